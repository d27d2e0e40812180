/*
 * Keeps reusable instances in a fixed-capacity array used as a stack. release pushes onto the end
 * and acquire pops the most recently released instance, so reuse is last-in, first-out. Capacity
 * is set at construction and defaults to 256. When the pool is full, extra releases are dropped.
 */
package app.util.pool

open class SimplePool<T : Any> {
    /**
     * Slots 0 until size hold pooled instances, and the rest are null.
     */
    private var size = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    constructor() {
        items = arrayOfNulls<Any>(256)
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T
            // Nulling the slot keeps the pool from referencing an instance it has handed out.
            items[lastPooledIndex] = null
            size--
            instance
        } else null
    }

    open fun release(instance: T) {
        // A full pool silently drops the instance. For example, with maxPoolSize 2 and two pooled,
        // a third release is ignored.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * The scan compares references (===), not equals. It throws on a duplicate and returns false
     * when the pool is full.
     */
    open fun releaseChecked(instance: T): Boolean {
        // Check to see if we already have the instance in the pool. If we do, then something
        // is wrong.
        for (i in 0 until size) {
            if (items[i] === instance) {
                val message = "Already in the pool!"
                throw IllegalStateException(message)
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private val items: Array<Any?>
}
