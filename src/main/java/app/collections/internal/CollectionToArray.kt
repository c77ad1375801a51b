/*
 * Copies a collection's elements into an array by walking its iterator, not by trusting size
 * alone, so a collection that yields fewer or more elements than it reported still comes out
 * complete. Both versions share one loop: fill, trim when the iterator ends early, and grow by
 * about half when it runs past the end.
 */
package app.collections.internal

object CollectionToArray {
    @JvmField
    val EMPTY: Array<Any?> = arrayOfNulls(0)

    // Largest size a grown copy may reach
    private const val MAX_SIZE = Int.MAX_VALUE - 2

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Empty collections share one zero-length array instead of allocating.
        if (size == 0) return EMPTY

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY

        var index = 0
        var result = arrayOfNulls<Any?>(size)
        while (true) {
            result[index++] = iterator.next()
            if (index < result.size) {
                if (!iterator.hasNext()) {
                    // The iterator ended before size, so the array is trimmed: size 5 with 3
                    // elements gives a length-3 copy.
                    return java.util.Arrays.copyOf(result, index)
                }
            } else {
                if (!iterator.hasNext()) return result

                // Grows by about half: index 10 gives (31 ushr 1) = 15. Because ushr reads an
                // overflowed product as unsigned, newSize only falls to index or below once the
                // product passes 32 bits, and then it is capped at MAX_SIZE.
                var newSize = (index * 3 + 1).ushr(1)
                if (newSize <= index) {
                    if (index >= MAX_SIZE) throw OutOfMemoryError()
                    newSize = MAX_SIZE
                }
                result = java.util.Arrays.copyOf(result, newSize)
            }
        }
    }

    /**
     * Copies the collection into [array], or into a new array of the same component type
     * when [array] is too small; the slot after the copied elements is set to null.
     */
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        var index = 0
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        while (true) {
            result[index++] = iterator.next()
            if (index < result.size) {
                if (!iterator.hasNext()) {
                    if (result === array) {
                        // The null after the last element marks where the contents end inside a
                        // caller's array that is longer than they are.
                        result[index] = null
                        return result
                    } else {
                        return java.util.Arrays.copyOf(result, index)
                    }
                }
            } else {
                if (!iterator.hasNext()) return result

                var newSize = (index * 3 + 1).ushr(1)
                if (newSize <= index) {
                    if (index >= MAX_SIZE) throw OutOfMemoryError()
                    newSize = MAX_SIZE
                }
                result = java.util.Arrays.copyOf(result, newSize)
            }
        }
    }
}
