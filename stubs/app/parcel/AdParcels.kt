// Stand-ins for the Mobile Ads SDK's safe-parcel types that R8 moved into app.parcel (request, ad size, page, response
// info and count parcels) and that app.parcel.ParcelCreator builds; they keep what was read. WebRequest, CacheConfig
// and ExternalRef are only read nested, through creators that are not in the repo: opaqueCreator stands for those.
package app.parcel

import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.o0_2

class RequestParams(
    val version: Int, val timestamp: Long, val bundle1: Bundle?, val cid: Int, val formatCodes: ArrayList<String>?,
    val flag1: Boolean, val cacheUsage: Int, val isCellReq: Boolean, val rrid: String?, val request: WebRequest?,
    val location: Location?, val cidStr: String?, val paths: Bundle?, val emailHash: Bundle?,
    val jsonKeys: ArrayList<String>?, val nid: String?, val version2: String?, val flag2: Boolean,
    val cacheConfig: CacheConfig?, val fcod: Int, val asKey: String?, val cons: ArrayList<String>?, val mexd: Int,
    val packId: String?,
)

class SettingsOptions(
    val key: String?, val w: Int, val h: Int, val flag1: Boolean, val p1: Int, val p2: Int,
    val opts: Array<SettingsOptions>?, val f3: Boolean, val f4: Boolean, val f5: Boolean, val f6: Boolean,
    val f7: Boolean, val f8: Boolean, val f9: Boolean, val f10: Boolean,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(1)
    }
}

class PageData(val w: Int, val h: Int, val size: Long, val path: String?)

class LinkData(
    val uri: String?, val vid: Long, val ref: ExternalRef?, val topLink: Bundle?, val id: String?,
    val original: String?, val app: String?, val vgOrigin: String?,
)

class CountData(val scope: Int)

class WebRequest {
    companion object {
        @JvmField val CREATOR = opaqueCreator(::WebRequest)
    }
}

class CacheConfig {
    companion object {
        @JvmField val CREATOR = opaqueCreator(::CacheConfig)
    }
}

class ExternalRef {
    companion object {
        @JvmField val CREATOR = opaqueCreator(::ExternalRef)
    }
}

/**
 * Creator of a type whose fields no code here reads: it passes over the whole safe-parcel object, so the fields after
 * it are read in place, and gives an empty instance.
 */
inline fun <reified T> opaqueCreator(crossinline make: () -> T): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(p: Parcel): T {
        p.setDataPosition(o0_2.a0(p))
        return make()
    }

    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
