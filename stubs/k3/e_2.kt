// Stand-in for datatransport's CctTransportBackend (minified k3.e_2): the JSON encoder of upload bodies (a) and
// the read timeout in ms (g) that the upload (MultiTaskHandler kind 3) uses.
package k3

class e_2(val a: e7.a_2, val g: Int)
