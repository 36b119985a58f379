// Stand-in for datatransport's Uploader (minified r3.j_2): i = its client-metrics store.
package r3

class j_2(val i: Any)
