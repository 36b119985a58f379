// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20 (minified o0.s1_2), which is not public: hands on to
// the real WindowInsetsCompat.Builder, which picks the platform builder for the running SDK.
package o0;

import androidx.core.view.WindowInsetsCompat;

public class s1_2 {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
}
