// Stand-in for R8's merged callable n2.f_2; kind 2 is ConfigCacheClient.put's storage write (ConfigStorageClient):
// the configs' JSON goes to the cache's file.
package n2

import app.remoteconfig.d_2
import java.util.concurrent.Callable

class f_2(val target: Any, val kind: Int, val value: Any) : Callable<Any?> {
    override fun call(): Any? {
        (target as d_2).file.writeText(value.toString())
        return null
    }
}
