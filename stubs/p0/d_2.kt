// Stand-in for a minified callback interface (p0.d_2) that MultiTaskHandler implements; none of its members is
// called by the app, so none is declared.
package p0

interface d_2
