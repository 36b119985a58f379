// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under its minified name (B = the instance, y = its
// registry, a = addObserver); it hands on to the real ProcessLifecycleOwner.
package androidx.lifecycle;

public final class l0_2 {

    public static final l0_2 B = new l0_2();

    public final Registry y = new Registry();

    public static final class Registry {

        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
