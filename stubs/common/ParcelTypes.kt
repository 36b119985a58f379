// Stand-ins for play-services-basement's safe-parcel types that R8 moved into common (ConnectionResult as ActionInfo,
// Feature as DataItem, the GoogleCertificates query/response parcels as SessionEvent, ConfigSignal and TokenInfo),
// read by app.parcel.ParcelCreator kinds 22-26. ActionInfo and DataItem write themselves in the layout those kinds read.
package common

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.google.android.gms.internal.measurement.v4_2

data class ActionInfo(val kind: Int, val code: Int, val intent: PendingIntent?, val data: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        val start = v4_2.N(p, 20293)
        v4_2.B(p, 1, kind)
        v4_2.B(p, 2, code)
        v4_2.G(p, 3, intent, flags)
        v4_2.H(p, 4, data)
        v4_2.W(p, start)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator(22)
    }
}

/** Constructor order (version, size, id) is the reader's; the fields are 1 id, 2 version, 3 size. */
data class DataItem(val version: Int, val size: Long, val id: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        val start = v4_2.N(p, 20293)
        v4_2.H(p, 1, id)
        v4_2.B(p, 2, version)
        p.writeInt(8 shl 16 or 3)
        p.writeLong(size)
        v4_2.W(p, start)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator(23)
    }
}

class SessionEvent(val action: String?, val f1: Boolean, val f2: Boolean, val data: IBinder?, val f3: Boolean)

class ConfigSignal(val flag: Boolean, val data: String?, val status: Int, val status2: Int)

class TokenInfo(val accessToken: String?, val serverVersion: IBinder?, val f1: Boolean, val f2: Boolean)
