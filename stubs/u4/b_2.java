// Stand-in for play-services-basement's connection callbacks (minified u4.b_2): onConnected, d0 = onConnectionSuspended.
package u4;

public interface b_2 {
    void onConnected();

    void d0(int cause);
}
