/*
 * Awaits each billing call in turn on one provider, so a call that throws ends invoke and skips
 * every later step.
 */
package app.premium

import app.purchase.SwitchLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work started once billing is ready (t0_2 kind 3 launches it on its own scope): purchases are
 * restored first, so that the query after it sees them; then the offer goes into the provider's
 * state for the paywall, and the queried purchase state is published and saved (SwitchLambda kind 1).
 *
 * [completion] is the slot the compiled coroutine had; each launch starts this body afresh, so it is
 * not kept.
 */
class ProviderSetupCoroutine(
    val manager: PremiumManager,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The provider is read once, so all three calls go to the same provider object.
        val provider = manager.provider
        provider.refreshPurchases()
        provider.state.e(provider.queryProductDetails())
        // A new SwitchLambda is built on each run and called once.
        SwitchLambda(1, manager)(provider.queryPurchases())
    }
}
