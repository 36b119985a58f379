// Stand-in for R8's merged builder class p8.j0_2; kind 11 is AdMob's AdRequest.Builder, which carries no settings
// here.
package p8

class j0_2(val kind: Int)
