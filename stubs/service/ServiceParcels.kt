// Stand-ins for play-services-base's connection parcels that R8 moved into service (GetServiceRequest as
// ServiceRequest, TelemetryData, MethodInvocation, ResolveAccountRequest/Response, RootTelemetryConfiguration,
// ConnectionInfo, ConnectionTelemetryConfiguration), read by app.parcel.ParcelCreator kinds 14-21; ServiceRequest is
// also what ParcelCreator.writeToParcel writes.
package service

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import app.parcel.ParcelCreator
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import common.ActionInfo
import common.DataItem

class ListResponse(val maxPageSize: Int, val features: ArrayList<FeatureInfo>?)

class FeatureInfo(
    val version: Int, val cacheStatus: Int, val blockNumber: Int, val bitrate: Long, val length: Long, val id: String?,
    val category: String?, val blockLength: Int, val pageWidth: Int,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(15)
    }
}

class AccountRequest(val version: Int, val account: Account?, val accountType: Int, val googleAccount: GoogleSignInAccount?)

class ConnectionInfo(
    val version: Int, val full: IBinder?, val lite: ActionInfo?, val usesProto: Boolean, val supportsConnect: Boolean,
)

class VersionInfo(
    val version: Int, val authenticated: Boolean, val hasGmsCore: Boolean, val downloadFlags: Int, val flags: Int,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(18)
    }
}

class ExtraRequest(
    val config: Bundle?, val assets: Array<DataItem>?, val mismatchSource: Int, val vRequest: ValidationRequest?,
)

class ValidationRequest(
    val version: VersionInfo?, val hdrSupport: Boolean, val hdrCapabilityVideo: Boolean, val uvmEntries: IntArray?,
    val missingUvmPermission: Int, val invalidLayers: IntArray?,
) {
    companion object {
        @JvmField val CREATOR = ParcelCreator(20)
    }
}

/** The request a client sends when it binds a play-services service; ParcelCreator writes and reads its fields. */
class ServiceRequest(
    @JvmField val versionCode: Int, @JvmField val serviceId: Int, @JvmField val sessionId: Int,
    @JvmField val rootPackage: String?, @JvmField val binder: IBinder?, @JvmField val scopes: Array<Scope>?,
    @JvmField val extras: Bundle?, @JvmField val account: Account?, @JvmField val dataItems: Array<DataItem>?,
    @JvmField val otherItems: Array<DataItem>?, @JvmField val flagD: Boolean, @JvmField val intValue: Int,
    @JvmField val flagF: Boolean, @JvmField val accessToken: String?,
) {
    companion object {
        /** What a parcel without fields 6, 10 or 11 gives. */
        @JvmField val DEFAULT_SCOPES = arrayOf<Scope>()
        @JvmField val DEFAULT_DATA_ITEMS = arrayOf<DataItem>()
    }
}
