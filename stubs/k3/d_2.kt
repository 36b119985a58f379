// Stand-in for datatransport's CctTransportBackend.HttpResponse (minified k3.d_2): status code, redirect URL and
// the server's next-request wait in ms.
package k3

import java.net.URL

class d_2(val a: Int, val b: URL?, val c: Long)
