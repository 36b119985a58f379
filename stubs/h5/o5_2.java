// Stand-in for play-services-measurement's event listener (minified h5.o5_2): c is onEvent(origin, name, params).
package h5;

import android.os.Bundle;

public interface o5_2 {
    void c(String origin, String name, Bundle params);
}
