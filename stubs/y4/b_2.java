// Stand-in for play-services' Clock (minified y4.b_2); its callers read System.currentTimeMillis() themselves.
package y4;

public final class b_2 {
}
