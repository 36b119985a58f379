// Stand-in for datatransport's EventInternal metadata pair (minified s3.j_2): one name and value of an event.
package s3

data class j_2(val name: String, val value: String)
