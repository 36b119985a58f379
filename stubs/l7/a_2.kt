// Stand-in for Firebase Installations' InstallationTokenResult (minified l7.a_2): a = the auth token.
package l7

class a_2(val a: String)
