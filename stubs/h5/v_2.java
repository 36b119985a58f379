// Stand-in for a play-services-measurement config flag (minified h5.v_2): a long setting with its default; T is the
// interval after which a stored page-event URL is due for refresh.
package h5;

public final class v_2 {
    public static final v_2 T = new v_2(86_400_000L);

    public final long a;

    public v_2(long defaultValue) {
        this.a = defaultValue;
    }
}
