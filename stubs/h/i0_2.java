// Stand-in for the R8-merged builder class h.i0_2: kind 9 is Play Billing's QueryProductDetailsParams.Builder
// (f = setProductList), kind 8 its AcknowledgePurchaseParams.Builder (u = the purchase token), kind 7 Room's
// FrameworkSQLiteOpenHelper.DBRefHolder (u = the wrapped database).
package h;

import java.util.List;

public final class i0_2 {

    public final int kind;

    public Object u;

    /**
     * Ignores payload; Room's DBRefHolder stores its database.
     */
    public i0_2(int kind, Object payload) {
        this.kind = kind;
    }

    public void f(List productList) {
        u = productList;
    }
}
