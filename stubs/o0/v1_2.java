// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30 (minified o0.v1_2); see s1_2.
package o0;

public class v1_2 extends u1_2 {
}
