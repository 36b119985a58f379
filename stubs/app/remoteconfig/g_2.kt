// Stand-in for Firebase Remote Config's ConfigFetchHandler.FetchResponse (minified g_2): a = status
// (0 = fetched from the backend), b = the fetched configs.
package app.remoteconfig

class g_2(val a: Int, val b: e_2)
