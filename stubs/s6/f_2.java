// Stand-in for a crypto thread-local initializer (minified s6.f_2): o gives a new engine.
package s6;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface f_2 {
    Object o() throws NoSuchAlgorithmException, NoSuchPaddingException;
}
