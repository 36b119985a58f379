// Stand-in for the minified class v4_2 that R8 merged into play-services-measurement's package: here it is the base of
// the app's equalizer states (Placeholder, ErrorState) and holds kotlinx.coroutines' delay as f. The kind given to
// the constructor only tells the merged classes apart. Its other statics are play-services-basement's
// SafeParcelWriter, as app.parcel.ParcelCreator.writeToParcel writes a safe-parcel object with them.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.delay

open class v4_2(@JvmField val kind: Int) {
    companion object {
        /** delay(millis). */
        @JvmStatic
        suspend fun f(millis: Long) = delay(millis)

        /**
         * Opens a field (or, with id 20293, an object) whose size is not known yet: the header says "size in the
         * next int" and that int is left 0 for [W] to fill in. Returns where the data starts.
         */
        @JvmStatic
        fun N(p: Parcel, id: Int): Int {
            p.writeInt(-0x10000 or id)
            p.writeInt(0)
            return p.dataPosition()
        }

        /** Writes the size of the data written since [N] returned [start]. */
        @JvmStatic
        fun W(p: Parcel, start: Int) {
            val end = p.dataPosition()
            p.setDataPosition(start - 4)
            p.writeInt(end - start)
            p.setDataPosition(end)
        }

        /** A 4-byte field: the size goes in the header's high bits. */
        @JvmStatic
        fun B(p: Parcel, id: Int, value: Int) {
            p.writeInt(4 shl 16 or id)
            p.writeInt(value)
        }

        @JvmStatic
        fun w(p: Parcel, id: Int, value: Boolean) = B(p, id, if (value) 1 else 0)

        /** The variable-size fields are left out when null, so the reader keeps its default. */
        private inline fun <T> sized(p: Parcel, id: Int, value: T?, write: (T) -> Unit) {
            // The library's writers take a writeNull flag that writes a size-0 field for null;
            // this stub has no such flag and always leaves null out, as with writeNull false.
            if (value == null) return
            val start = N(p, id)
            write(value)
            W(p, start)
        }

        @JvmStatic
        fun H(p: Parcel, id: Int, value: String?) = sized(p, id, value, p::writeString)

        @JvmStatic
        fun A(p: Parcel, id: Int, value: IBinder?) = sized(p, id, value, p::writeStrongBinder)

        @JvmStatic
        fun x(p: Parcel, id: Int, value: Bundle?) = sized(p, id, value, p::writeBundle)

        @JvmStatic
        fun G(p: Parcel, id: Int, value: Parcelable?, flags: Int) = sized(p, id, value) { it.writeToParcel(p, flags) }

        /**
         * A typed array in the layout Parcel.createTypedArray reads: the count, then per item 0 for null or the
         * item's byte size (non-zero) followed by the item.
         */
        @JvmStatic
        fun K(p: Parcel, id: Int, items: Array<out Parcelable?>?, flags: Int) = sized(p, id, items) {
            p.writeInt(it.size)
            for (item in it) {
                if (item == null) {
                    p.writeInt(0)
                    continue
                }
                val sizeAt = p.dataPosition()
                p.writeInt(1)
                val start = p.dataPosition()
                item.writeToParcel(p, flags)
                val end = p.dataPosition()
                p.setDataPosition(sizeAt)
                p.writeInt(end - start)
                p.setDataPosition(end)
            }
        }
    }
}
