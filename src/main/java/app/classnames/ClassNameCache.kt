/*
 * Memoizes each class's Java name in a shared concurrent map, filling an entry on first lookup.
 */
package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val nameCache: ConcurrentHashMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.javaName(): String {
    var name = nameCache[this]
    if (name == null) {
        name = this.java.name
        nameCache[this] = name
    }
    return name
}
