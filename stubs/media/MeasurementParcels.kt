// Stand-ins for Firebase measurement's safe-parcel types that R8 moved into media (ConditionalUserPropertyParcel as
// TrackDetails, EventParams as BundleWrapper, and a bundle parcel), read by app.parcel.ParcelCreator kinds 27, 28 and
// its default kind. MediaRef (UserAttributeParcel) and TimeValue (EventParcel) are only read nested, through creators
// that are not in the repo: opaqueCreator stands for those.
package media

import android.os.Bundle
import app.parcel.opaqueCreator

class TrackDetails(
    val vtitle: String?, val atitle: String?, val extra: MediaRef?, val vid: Long, val isExplicit: Boolean,
    val page: String?, val f1: TimeValue?, val aid: Long, val f2: TimeValue?, val playerTime: Long, val f3: TimeValue?,
)

class BundleData(val data: Bundle?)

class BundleWrapper(val data: Bundle?)

class MediaRef {
    companion object {
        @JvmField val CREATOR = opaqueCreator(::MediaRef)
    }
}

class TimeValue {
    companion object {
        @JvmField val CREATOR = opaqueCreator(::TimeValue)
    }
}
