/*
 * Builds the Koin module that wires the equalizer app. It declares singletons for preferences,
 * effect processing, the Room database and its preset DAO, the repository, the per-effect state
 * models and controllers, and the session and routing managers. It also declares a view model
 * whose constructor receives nine resolved dependencies.
 */
package app.di

import androidx.room.Room
import app.equalizer.EqualizerController
import app.equalizer.startup.EqualizerViewModel
import app.equalizer2.AudioContextHolder
import app.equalizer2.BassStateModel
import app.equalizer2.EqualizerPreferences
import app.equalizer2.EqualizerRepository
import app.equalizer2.LoudnessController
import app.equalizer2.MultiHolder
import app.equalizer2.ReverbController
import app.equalizer2.SessionManager
import app.equalizer2.VirtualizerStateModel
import app.equalizer2.EffectHolder
import audio.routing.AudioRouteManager
import com.pelravel.equalizer.data.persistence.AppDatabase
import effects.EffectProcessor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** App's Koin start (SwitchLambda kind 4) reads the module under this name. */
object ModuleDefinitions {
    /**
     * The getter returns the top-level appModule value, so every read yields the same module
     * instance.
     */
    val appModule get() = app.di.appModule
}

val appModule = module {

    single { EqualizerPreferences(androidContext()) }

    single { EffectProcessor() }
    single { EffectHolder(get()) }
    single { EqualizerController() }
    // One database, built on the application context and stored in a file named "AppDatabase", is
    // shared by everything that resolves it.
    single { Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "AppDatabase").build() }
    // The DAO comes from the single database above, so all preset access goes through that one
    // database.
    single { get<AppDatabase>().presetDao() }
    single { EqualizerRepository(get()) }
    single { BassStateModel(get()) }
    single { VirtualizerStateModel(get()) }
    single { LoudnessController(get()) }
    single { ReverbController(get()) }
    // The explicit type argument makes Koin resolve the EqualizerPreferences singleton, whatever
    // the constructor's parameter type is.
    single { MultiHolder(get<EqualizerPreferences>()) }
    single { AudioContextHolder(androidContext()) }
    single { SessionManager(androidContext(),get()) }
    single { AudioRouteManager(androidContext()) }
    // Each get() is resolved by the type of the constructor parameter in its position. If any of
    // those types has no definition in this module, creating the view model fails.
    viewModel {
        EqualizerViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )


    }


}
