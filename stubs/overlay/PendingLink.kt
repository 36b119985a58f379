// Stand-in for the Mobile Ads SDK's AdLauncherIntentInfoParcel (R8 renamed it overlay.PendingLink): the launch intent
// data that an AdOverlayInfoParcel carries, read by app.parcel.ParcelCreator kind 5.
package overlay

import android.content.Intent
import android.os.IBinder
import app.parcel.ParcelCreator

class PendingLink(
    val extra1: String?, val extra2: String?, val c: String?, val token: String?, val data: String?,
    val request: String?, val id: String?, val extra3: Intent?, val extra4: IBinder?, val extra5: Boolean,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(5)
    }
}
