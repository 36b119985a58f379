// Stand-in for androidx.core's ViewGroup children iterator (minified o0.y0_2, ViewGroupKt.iterator); kind 0 is
// the children of [group].
package o0

import android.view.View
import android.view.ViewGroup

class y0_2(val kind: Int, val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        group.removeViewAt(--index)
    }
}
