// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29 (minified o0.u1_2); see s1_2.
package o0;

public class u1_2 extends s1_2 {
}
