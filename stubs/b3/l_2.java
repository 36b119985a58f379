// Stand-in for Play Billing's BillingResult (minified b3.l_2): a = the response code (0 OK, 1 USER_CANCELED).
package b3;

public final class l_2 {

    public final int a;

    public l_2(int responseCode) {
        this.a = responseCode;
    }
}
