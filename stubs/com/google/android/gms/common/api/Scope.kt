// Stand-ins for play-services-basement's Scope and Status (not served here), with the parcel constructors that
// app.parcel.ParcelCreator kinds 12 and 13 call. Scope writes itself in the layout kind 12 reads, as a
// GetServiceRequest (service.ServiceRequest) carries its scopes.
package com.google.android.gms.common.api

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.google.android.gms.internal.measurement.v4_2
import common.ActionInfo

data class Scope(val version: Int, val id: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        val start = v4_2.N(p, 20293)
        v4_2.B(p, 1, version)
        v4_2.H(p, 2, id)
        v4_2.W(p, start)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator(12)
    }
}

/**
 * A plain class here, unlike the library's Status, which is Parcelable and a Result.
 */
class Status(val version: Int, val code: Int, val message: String?, val intent: PendingIntent?, val result: ActionInfo?)
