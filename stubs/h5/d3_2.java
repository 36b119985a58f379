// Stand-in for play-services-measurement's worker scheduler (minified h5.d3_2): t checks that the caller runs on the
// measurement worker; this stand-in runs everything on the caller's thread, so there is nothing to check.
package h5;

public class d3_2 {
    public void t() {
    }
}
