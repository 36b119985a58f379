// Stand-in for Play Billing's ProductDetailsResponseListener (minified b3.t_2): a = onProductDetailsResponse.
package b3;

import java.util.List;

public interface t_2 {

    void a(l_2 billingResult, List productDetails);
}
