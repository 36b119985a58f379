// Stand-in for the GMA SDK-core initialization result (minified m4.h_2); its callers only receive it.
package m4;

public final class h_2 {
}
