// Stand-in for the minified org.koin.core.logger.Logger (ia.a_2): wraps the real logger; b is isAt(level).
package ia

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class a_2(@JvmField val logger: Logger) {
    fun b(level: Level): Boolean = logger.isAt(level)
}
