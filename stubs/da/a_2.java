// Stand-in for the minified org.koin.core.component.KoinComponent (da.a_2): a sub-interface of the real KoinComponent
// whose minified getter b() gives the Koin wrapper o.c_2; getKoin() hands on to it, so Koin's inject()/get() work on
// these components too.
package da;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public interface a_2 extends KoinComponent {

    /** getKoin() under its minified name. */
    o.c_2 b();

    @Override
    default Koin getKoin() {
        return b().koin;
    }
}
