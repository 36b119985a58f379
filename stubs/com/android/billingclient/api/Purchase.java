// Stand-in for Play Billing's Purchase with its minified members: c = the parsed purchase JSON,
// b() = getPurchaseState (1 PURCHASED, 2 PENDING: JSON purchaseState 4), c() = getPurchaseToken.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

    public final String a;

    public final JSONObject c;

    /**
     * The signature is dropped; Play Billing's Purchase keeps it for getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    public int b() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public String c() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}
