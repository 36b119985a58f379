// Stand-in for the Mobile Ads SDK's minified cs (VersionInfoParcel), which app.parcel.ParcelCreator kind 6 reads
// nested through its creator; that creator is not in the repo, so opaqueCreator stands for it.
package com.google.android.gms.internal.ads

import app.parcel.opaqueCreator

class cs {
    companion object {
        @JvmField val CREATOR = opaqueCreator(::cs)
    }
}
