// Stand-in for koin-android's R8-merged lambda z9.b_2; kind 0 is the module body of androidContext(app), as
// koin-android writes it: the app's context, bound as Context and as Application.
package z9

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

class b_2(private val androidContext: Context, private val kind: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Unlike koin-android, binds Application even for a non-Application context.
        module.single { androidContext } binds arrayOf(Context::class, Application::class)
    }
}
