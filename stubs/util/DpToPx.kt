// Stand-in for the premium SDK's dp-to-pixel extension, on the system display density.
package util

import android.content.res.Resources

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
