// Stand-in for datatransport's LogResponse (minified l3.n_2): a = nextRequestWaitMillis, read from the upload's
// JSON answer.
package l3

import java.io.Reader
import org.json.JSONObject

class n_2(val a: Long) {
    companion object {
        /** fromJson: a missing field means no wait. */
        @JvmStatic
        fun a(reader: Reader): n_2 {
            val text = reader.readText()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            // A missing or unparsable value gives 0; datatransport throws instead.
            return n_2(json.optString("nextRequestWaitMillis", "0").toLongOrNull() ?: 0L)
        }
    }
}
