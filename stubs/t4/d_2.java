// Stand-in for the play-services connection callbacks (minified t4.d_2) that u4.b_2 hands on to.
package t4;

public interface d_2 {
    void onConnected();

    void d0(int cause);
}
