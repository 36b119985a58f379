// Stand-in for a Play Billing response listener (minified b3.u) that RevenueCat's BillingWrapper answers through:
// b = the answer (result and list).
package b3;

import java.util.List;

public interface u {
    void b(l_2 result, List<?> list);
}
