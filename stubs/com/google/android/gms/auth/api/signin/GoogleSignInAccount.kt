// Stand-in for play-services-auth's GoogleSignInAccount (not served here; the app has no sign-in), with the parcel
// constructor that app.parcel.ParcelCreator kind 11 calls and the creator kind 16 reads it with.
package com.google.android.gms.auth.api.signin

import android.net.Uri
import app.parcel.ParcelCreator
import com.google.android.gms.common.api.Scope

/**
 * Not Parcelable here, unlike the library class; only its CREATOR reads it.
 */
class GoogleSignInAccount(
    val version: Int, val authId: String?, val id: String?, val name: String?, val email: String?, val photo: Uri?,
    val serverAuthCode: String?, val expirationTime: Long, val accessToken: String?,
    val grantedScopes: ArrayList<Scope>?, val familyName: String?, val givenName: String?,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(11)
    }
}
