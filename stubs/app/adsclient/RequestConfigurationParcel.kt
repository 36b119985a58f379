// Stand-in for AdMob's zzff: the parcel form of a RequestConfiguration sent to the ads service.
package app.adsclient

class RequestConfigurationParcel(configuration: AdsSettingManager.RequestConfiguration) {
    val childDirectedTag = configuration.childDirectedTag
    val underAgeTag = configuration.underAgeTag
}
