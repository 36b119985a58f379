/*
 * One-element attribute array holding only the adSize attribute id.
 */
package app.ads;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {com.pelravel.equalizer.R.attr.adSize};
}
