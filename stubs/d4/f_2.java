// Stand-in for a GMA component with a latency recorder (minified d4.f_2): A.d records that an action type took a
// time, A.e that it failed after a time with a message. Records are kept as lines in A.records.
package d4;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Recorder A = new Recorder();

    public static final class Recorder {
        public final List<String> records = new ArrayList<>();

        public void d(int type, long elapsedMillis) {
            records.add(type + " " + elapsedMillis);
        }

        public void e(int type, long elapsedMillis, Object code, Object extra, String message) {
            records.add(type + " " + elapsedMillis + " " + message);
        }
    }
}
