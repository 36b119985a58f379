// Stand-in for AdMob's AdRequest (minified x3.e_2), built from its Builder (p8.j0_2).
package x3

class e_2(val builder: p8.j0_2)
