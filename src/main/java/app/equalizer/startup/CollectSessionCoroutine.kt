/*
 * Compares each repository state with Placeholder.blank by identity. Both searching-media views
 * are shown while the state differs and hidden once it is that object.
 */
package app.equalizer.startup

import android.view.View
import app.equalizer2.Placeholder
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the searching-media state (animation and text) until the effects are attached to an
 * audio session, i.e. until the repository's state is the initialised one.
 */
internal class CollectSessionCoroutine(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.repository.state.collect { state ->
            val searching = state !== Placeholder.blank
            val visibility = if (searching) View.VISIBLE else View.GONE
            activity.searchingMediaAnimation?.apply {
                this.visibility = visibility
                // The animation plays only while it is visible and is cancelled when hidden, so it
                // does not keep running behind a gone view.
                if (searching) playAnimation() else cancelAnimation()
            }
            activity.searchingMediaTextView?.visibility = visibility
        }
    }
}
