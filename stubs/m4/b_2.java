// Stand-in for GMA's signal generator (minified m4.b_2): G and y are the reporter and the request data that its CSI
// pings (c3.a_2.Q) name.
package m4;

public class b_2 {
    public Object G;
    public Object y;
}
