// Stand-in for Firebase's Component under its minified name (b7.c_2): f is the factory that builds its instance.
package b7;

public final class c_2 {
    public final f_2 f;

    public c_2(f_2 factory) {
        this.f = factory;
    }
}
