// Stand-in for datatransport's CctTransportBackend.HttpRequest (minified k3.c_2): url, body and optional API key.
package k3

import java.net.URL

class c_2(val a: URL, val b: Any?, val c: String?)
