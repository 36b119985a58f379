// Stand-in for RevenueCat's BillingWrapper (com.revenuecat.purchases.google): k = its handler of a billing answer,
// which hands the answer on to the waiting listener.
package com.revenuecat.purchases.google

import b3.u
import java.util.Date

class BillingWrapper {
    companion object {
        @JvmStatic
        fun k(wrapper: BillingWrapper, type: String, time: Date, listener: u, extra: kotlin.jvm.internal.l_2, result: b3.l_2, list: List<*>?) =
            listener.b(result, list)
    }
}
