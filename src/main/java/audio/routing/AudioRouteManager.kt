/*
 * Works out whether audio currently goes to Bluetooth, headphones or the speaker and publishes
 * that through route, which holds UNKNOWN until the first result. The media-router checks need
 * router to be set first; while router is null the choice falls back to scanning output devices.
 * Each updateRoute call starts its own coroutine on the main thread, so calls that overlap each
 * emit, and the one that finishes last sets the value.
 */
package audio.routing

import android.content.Context
import android.content.res.Resources
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.text.TextUtils
import kotlinx.coroutines.delay
import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioRouteManager(val context: Context) {

    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var router: MediaRouter? = null
    val route: MutableStateFlow<RouteType> = MutableStateFlow(RouteType.UNKNOWN)

    val callback = RouteCallback(this)

    fun updateRoute() {
        CoroutineScope(Dispatchers.Main).launch {
            // Wait briefly before reading the selected route
            delay(600L)
            val selected = if (router != null) {
                router?.selectedRoute
            } else {
                null
            }
            val isBluetooth = if (selected != null) {
                // This is an identity check: the selection must be the very bluetoothRoute object,
                // so a null bluetoothRoute never matches a non-null selection.
                router?.bluetoothRoute === selected
            } else {
                false
            }
            val type = if (isBluetooth) {
                RouteType.BLUETOOTH
            } else {
                val isDefault = if (selected != null) {
                    val identifier = Resources.getSystem().getIdentifier("default_audio_route_name", "string", "android")
                    val defaultRoute = router?.defaultRoute
                        ?: throw IllegalStateException("There is no default route.  The media router has not yet been fully initialized.")
                    // For example, if the selection is the default route and its name equals the
                    // system default_audio_route_name text, the result is SPEAKER and no devices
                    // are checked.
                    defaultRoute === selected && TextUtils.equals(Resources.getSystem().getText(identifier), selected.name)
                } else {
                    false
                }
                if (!isDefault) {
                    // Only output devices are listed, so input devices are never matched.
                    val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    // Wired headset/headphones, line-out and USB outputs
                    val headphones = devices?.firstOrNull {
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                            it.type == AudioDeviceInfo.TYPE_LINE_ANALOG || it.type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                            it.type == AudioDeviceInfo.TYPE_USB_DEVICE
                    }
                    // For example, a USB headset in the output list gives HEADPHONES even when the
                    // built-in speaker is listed too, because one match is enough.
                    if (headphones != null) RouteType.HEADPHONES else RouteType.SPEAKER
                } else {
                    RouteType.SPEAKER
                }
            }
            // A StateFlow ignores a value equal to the one it holds, so collectors see only
            // changes of route.
            route.emit(type)
        }
    }
}
