// Stand-in for the Mobile Ads SDK's AdOverlayInfoParcel (not served here), with the parcel constructor that
// app.parcel.ParcelCreator kind 6 calls: what the SDK's overlay activity gets to show a full-screen ad.
package com.google.android.gms.ads.internal.overlay

import android.os.IBinder
import com.google.android.gms.internal.ads.cs
import options.ViewSettings
import overlay.PendingLink

/**
 * Not Parcelable here and has no CREATOR, unlike the SDK's safe-parcel class.
 */
class AdOverlayInfoParcel(
    val link: PendingLink?, val c: IBinder?, val token: IBinder?, val data: IBinder?, val request: IBinder?,
    val id: String?, val extra1: Boolean, val extra2: String?, val extra3: IBinder?, val startId: Int, val delay: Int,
    val trigger: String?, val innerLink: cs?, val action: String?, val view: ViewSettings?, val item: IBinder?,
    val compid: String?, val buyEl: IBinder?, val cmd: String?, val wid: String?, val sv: IBinder?,
    val vKeys: IBinder?, val extraBinder: IBinder?,
)
