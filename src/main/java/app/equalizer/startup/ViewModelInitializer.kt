/*
 * A factory lambda that returns the activity's view model each time it is called. Repeated calls
 * in one activity return the same stored instance.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Makes MainActivity's view model on first read: Koin builds it from `appModule` and keeps it in
 * the activity's ViewModelStore, so it outlives configuration changes.
 */
internal class ViewModelInitializer(
    private val activity: MainActivity,
) : () -> EqualizerViewModel {
    override fun invoke(): EqualizerViewModel = activity.getViewModel()
}
