// Stand-in for datatransport's EventStoreConfig (minified s3.a_2): d = eventCleanUpAge in ms.
package s3

class a_2(val d: Long)
