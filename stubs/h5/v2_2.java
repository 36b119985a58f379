// Stand-in for play-services-measurement's stored values (minified h5.v2_2): R is the stored page-event URL, S the time
// it was stored (0 when none).
package h5;

public class v2_2 {
    public final StringValue R = new StringValue();
    public final LongValue S = new LongValue();

    public static final class StringValue {
        public String value;

        public void f(String text) {
            value = text;
        }
    }

    public static final class LongValue {
        private long value;

        public void d(long number) {
            value = number;
        }

        public long a_3() {
            return value;
        }
    }
}
