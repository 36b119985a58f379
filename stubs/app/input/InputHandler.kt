// Stand-in for androidx.privacysandbox's MeasurementManagerFutures implementation: its delegate is the Kotlin
// MeasurementManager (registerSource, getMeasurementApiStatus, registerTrigger), which is not served here.
package app.input

import android.net.Uri
import android.view.InputEvent

class InputHandler(val delegate: Delegate) {
    interface Delegate {
        suspend fun submitEvent(uri: Uri, event: InputEvent?)
        suspend fun fetchState(): Any?
        suspend fun submitUri(uri: Uri)
    }
}
