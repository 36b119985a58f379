// Stand-in for androidx.lifecycle.Observer under its minified name (j = onChanged); the real observe() takes it.
package androidx.lifecycle;

public interface f0_2 extends Observer<Object> {

    void j(Object value);

    @Override
    default void onChanged(Object value) {
        j(value);
    }
}
