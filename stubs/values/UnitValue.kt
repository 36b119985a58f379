// Stand-in for kotlin.Unit under its outlined name: the result of the Java coroutine bodies.
package values

object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
