// Stand-in for AdMob's initialisation-status callback (zzeg): hands the client's status on to the setting manager.
package app.adsclient

class InitStatusCallback(val manager: AdsSettingManager) {
    fun onInitialized(status: Map<String, String>) {
        manager.onInitialized(status)
    }
}
