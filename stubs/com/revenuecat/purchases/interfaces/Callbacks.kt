// Stand-in for RevenueCat's callback interfaces (com.revenuecat.purchases.interfaces) that the premium code uses.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}

interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}
