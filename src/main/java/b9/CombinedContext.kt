/*
 * Holds a coroutine context as a chain: each node adds one element to a left context, and the
 * chain ends in a plain element or another kind of context. Lookups walk from the newest element
 * to the oldest, while fold and toString visit the oldest first. minusKey rebuilds only the nodes
 * in front of the removed element. Equality and hashing ignore the order of the elements.
 */
package b9

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context made of a [left] context and one [element] added to it.
 */
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {
    /**
     * Combines this context with [context].
     */
    public override operator fun plus(context: CoroutineContext): CoroutineContext {
        // The stdlib default applies: elements of the added context replace those with the same
        // key.
        return super.plus(context)
    }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public override infix fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If the key matches the element, dropping it leaves just the left part.
        this.element.get(key = key)?.let { return this.left }

        // key not in this element: remove it from the left part
        val newLeft = this.left.minusKey(key = key)
        // Removing B from CombinedContext(C, CombinedContext(B, A)): C lacks the key, the left
        // part returns A, and the result is CombinedContext(C, A).
        return when {
            // When nothing was removed, the same instance is returned, so callers can compare by
            // identity.
            newLeft === this.left -> this
            // An empty left part is not wrapped; the element stands alone.
            newLeft === EmptyCoroutineContext -> this.element
            else -> CombinedContext(element = this.element, left = newLeft)
        }
    }

    /**
     * Returns the element with the given [key] from this context,
     * or `null` if there is no such element.
     */
    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // The walk is a loop rather than recursion, so long chains use no extra stack depth.
        var cur = this
        while (true) {
            // An element answers get only for its own key, so the first hit is the newest element
            // with that key.
            cur.element.get(key = key)
                ?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost part ends the search itself and gives null when nothing matches.
                return next.get(key = key)
            }
        }
    }

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // The left part is folded first, so elements are visited in the order they were added.
        return operation(this.left.fold(initial = initial, operation = operation), this.element)
    }

    /**
     * Order is ignored: the sizes match and every element here is found in the other context.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Recursion through left adds up every element's hash, and addition ignores order, so chains
     * that equals treats as equal get equal hashes.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Fold starts at the innermost element, so CombinedContext(C, CombinedContext(B, A)) prints as
     * [A, B, C].
     */
    override fun toString(): String = "[" + this.fold(initial = "") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    // the number of elements in this chain, counting the innermost left context as one
    private fun size(): Int {
        var cur = this
        // Starts at 2 for this element plus its left part. For example,
        // CombinedContext(C, CombinedContext(B, A)) has size 3.
        var size = 2
        while (true) {
            // as? yields null at the innermost part, which ends the count.
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * An element with the same key but a different value counts as absent.
     */
    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            // Stops at the first element not found here; together with the size check in equals,
            // finding every element means both chains hold the same elements.
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left part must be a single element; the cast throws otherwise.
                return contains(next as CoroutineContext.Element)
            }
        }
    }
}
