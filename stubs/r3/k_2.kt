// Stand-in for datatransport's WorkInitializer (minified r3.k_2): b = event store, c = work scheduler.
package r3

class k_2(val b: Any, val c: Any)
