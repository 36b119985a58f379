/*
 * Writes safe-parcel objects into an Android Parcel, rewinds it and reads them back through
 * ParcelCreator of a given kind code. The tests cover a full round trip of every field, kind codes
 * for three smaller types, skipping of field ids the reader doesn't know, and the end check that
 * rejects an object whose declared length is too short. The plain Application in @Config keeps the
 * app's own Application from starting for these tests.
 */
package app.parcel

import android.accounts.Account
import android.app.Application
import android.os.BadParcelableException
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.measurement.v4_2
import common.ActionInfo
import common.DataItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import service.ServiceRequest

/** Safe-parcel objects written into a real Parcel read back through ParcelCreator's kinds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelCreatorTest {

    private fun readBack(kind: Int, write: (Parcel) -> Unit): Any {
        val p = Parcel.obtain()
        write(p)
        // Writing leaves the position at the end, so it must go back to 0 before the creator
        // reads.
        p.setDataPosition(0)
        return ParcelCreator(kind).createFromParcel(p)
    }

    @Test
    fun serviceRequestReadsBackWithItsScopesAndDataItems() {
        val binder = Binder()
        val sent = ServiceRequest(
            6, 93, 17, "com.pelravel.equalizer", binder, arrayOf(Scope(1, "email"), Scope(1, "profile")),
            Bundle().apply { putString("k", "v") }, Account("a@b.c", "com.google"), arrayOf(DataItem(2, 5L, "f")),
            arrayOf(DataItem(1, -1L, "g")), true, 3, false, "token",
        )
        // Kind 21 reads a ServiceRequest, including the binder, account, bundle extras and both
        // DataItem arrays.
        val got = readBack(21) { ParcelCreator.writeToParcel(sent, it, 0) } as ServiceRequest
        assertEquals(
            listOf(6, 93, 17, "com.pelravel.equalizer", binder, sent.account, "v", true, 3, false, "token"),
            listOf(got.versionCode, got.serviceId, got.sessionId, got.rootPackage, got.binder, got.account,
                got.extras!!.getString("k"), got.flagD, got.intValue, got.flagF, got.accessToken),
        )
        // assertArrayEquals compares the arrays element by element with equals, so each Scope and
        // DataItem must survive the round trip.
        assertArrayEquals(sent.scopes, got.scopes)
        assertArrayEquals(sent.dataItems, got.dataItems)
        assertArrayEquals(sent.otherItems, got.otherItems)
    }

    @Test
    fun scopeActionInfoAndDataItemReadBackByTheirKinds() {
        // Each type reads back by its own kind code: 12 for Scope, 22 for ActionInfo, 23 for
        // DataItem.
        for ((kind, sent) in listOf(12 to Scope(1, "email"), 22 to ActionInfo(1, 4, null, "x"), 23 to DataItem(2, 7L, "f"))) {
            assertEquals(sent, readBack(kind) { sent.writeToParcel(it, 0) })
        }
    }

    @Test
    fun unknownFieldsAreSkipped() {
        val got = readBack(12) {
            val start = v4_2.N(it, 20293)
            // Fields 9 and 10 are written among the two fields Scope reads, and the reader must
            // pass over them, still yielding Scope(1, "email").
            v4_2.H(it, 9, "from a newer writer")
            v4_2.B(it, 1, 1)
            v4_2.B(it, 10, 5)
            v4_2.H(it, 2, "email")
            v4_2.W(it, start)
        }
        assertEquals(Scope(1, "email"), got)
    }

    @Test
    fun objectShorterThanItsFieldsFailsTheEndCheck() {
        assertThrows(BadParcelableException::class.java) {
            readBack(12) {
                Scope(1, "email").writeToParcel(it, 0)
                // Rewrites the int at offset 4 so the declared length falls short of the fields
                // that follow; the reader's end check must then throw BadParcelableException.
                it.setDataPosition(4)
                it.writeInt(it.dataSize() - 12)
            }
        }
    }
}
