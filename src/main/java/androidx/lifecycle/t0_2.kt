package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import app.premium.PremiumManager
import app.premium.ProviderSetupCoroutine
import app.provider.ModelProvider
import java.io.File
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Zero-argument lambdas merged into a single class: [kind] selects the body that runs
 * and [payload] is the value that body captured.
 */
class t0_2(
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val owner = payload as ViewModelStoreOwner
            ModelProvider(owner, s0_2()).get(v0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as v0_2
        }

        // compiles the statement's SQL on the database's writable connection
        1 -> {
            val statement = payload as l.d_2
            val sql = statement.m()
            val database = statement.a
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }

        // a named database asked to avoid backups lives in the no-backup files directory
        2 -> {
            val holder = payload as t1.g_2
            // The no-backup directory is used only when there is a name and w is set.
            val helper: SQLiteOpenHelper = if (holder.u != null && holder.w) {
                val file = File(holder.t.noBackupFilesDir, holder.u)
                // The absolute path, not the bare name, becomes the database name.
                t1.f_2(holder.t, file.absolutePath, h.i0_2(7, null), holder.v, holder.x)
            } else {
                t1.f_2(holder.t, holder.u, h.i0_2(7, null), holder.v, holder.x)
            }
            // Write-ahead logging is set on either branch.
            helper.setWriteAheadLoggingEnabled(holder.z)
            helper
        }

        3 -> {
            val scope = CoroutineScope(Dispatchers.IO)
            // Setup runs in a newly created scope, so the caller does not wait for it.
            scope.launch(block = ProviderSetupCoroutine(payload as PremiumManager, null))
            Unit
        }

        // Kind 4 returns the captured parameters unchanged.
        4 -> payload as AndroidParametersHolder

        else -> "| >> parameters ${payload as ParametersHolder} "
    }
}
