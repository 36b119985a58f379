// Stand-in for play-services-measurement's core (minified h5.i3_2): C the worker scheduler, A the stored values, G the
// clock, z the config; g tells that collection is disabled. d and e check that a component was created.
package h5;

public class i3_2 {
    public final d3_2 C = new d3_2();
    public final v2_2 A = new v2_2();
    public final y4.b_2 G = new y4.b_2();
    public final Config z = new Config();
    public boolean collectionDisabled;

    public static void d(v2_2 storage) {
        if (storage == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void e(d3_2 scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean g() {
        return collectionDisabled;
    }

    /** checkOnWorkerThread; see d3_2.t. */
    public void t() {
        C.t();
    }

    /** Config values: no remote config is served, so each flag gives its default. */
    public static final class Config {
        public long z(String appId, v_2 flag) {
            return flag.a;
        }
    }
}
