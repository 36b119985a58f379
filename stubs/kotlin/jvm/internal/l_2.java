// Stand-in for a minified class in kotlin.jvm.internal (l_2) that RevenueCat's BillingWrapper callback carries
// along unread; nothing of it is called.
package kotlin.jvm.internal;

public class l_2 {
}
