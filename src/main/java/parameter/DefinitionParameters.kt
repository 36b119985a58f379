package parameter

import kotlin.reflect.KClass

/**
 * DefinitionParameters - parameters holder class
 * wrap parameter values into List<Any?>
 *
 * @param _values
 *
 */
open class DefinitionParameters(_values: ArrayList<Any?> = ArrayList()) {

    val values: List<Any?> = _values

    /**
     * Cursor shared across calls, so the order of getOrNull calls decides which value each type
     * receives.
     */
    private var index: Int = 0
    /**
     * Always null, so getOrNull always tries takeNext first, then findFirst.
     */
    private val firstOnly: Boolean? = null

    /**
     * Find first parameter by type
     *
     * @return first parameter of the given type or null
     */
    private fun findFirst(clazz: KClass<*>): Any? = values.firstOrNull { clazz.isInstance(it) }

    /**
     * Take next parameter by type
     *
     * @return parameter at the current index if it has the given type, else null
     */
    private fun takeNext(clazz: KClass<*>): Any? {
        // Safe to index here because getOrNull returns early on an empty list and index never
        // passes lastIndex.
        val item = values[index]
        return if (clazz.isInstance(item)) {
            // The cursor stops at the last item. For [1, "a"], Int gives 1, then String gives "a",
            // and String again gives "a".
            if (index < values.lastIndex) index++
            item
        } else {
            null
        }
    }


    /**
     * Take Parameter by type
     * falls back to the first parameter of that type
     *
     * @return Parameter of the given type or null
     */
    open fun getOrNull(clazz: KClass<*>): Any? {
        return when {
            values.isEmpty() -> null
            firstOnly == null -> {
                takeNext(clazz) ?: findFirst(clazz)
            }
            firstOnly == true -> {
                takeNext(clazz)
            }
            else -> findFirst(clazz)
        }
    }

    override fun toString(): String = "DefinitionParameters${values.toList()}"

}
