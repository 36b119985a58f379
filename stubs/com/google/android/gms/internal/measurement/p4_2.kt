// Stand-in for play-services-tasks' Tasks statics (merged into minified p4_2): m = forResult.
package com.google.android.gms.internal.measurement

import k5.p_2

object p4_2 {
    @JvmStatic
    fun m(result: Any?): p_2 = p_2().apply { setResult(result) }
}
