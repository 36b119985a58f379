// Stand-in for a crypto engine factory (minified s6.h_2) for one transformation: d gives a javax.crypto Cipher for it,
// from the named provider or from the first one that has it when provider is null.
package s6;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class h_2 {
    private final String transformation;

    public h_2(String transformation) {
        this.transformation = transformation;
    }

    public Object d(String provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        try {
            return Cipher.getInstance(transformation, provider);
        } catch (NoSuchProviderException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }
}
