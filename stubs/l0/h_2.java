// Stand-in for androidx.core's FontsContractCompat.FontInfo (minified l0.h_2): the real FontInfo, with its weight as c
// and its italic flag as d.
package l0;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public class h_2 extends FontsContractCompat.FontInfo {
    public final int c;
    public final boolean d;

    public h_2(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.c = weight;
        this.d = italic;
    }
}
