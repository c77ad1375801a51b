/*
 * Sorts an iterable into a list by copying it to an array and running java.util.Arrays.sort,
 * copies a collection into a new ArrayList, and puts each pair of an iterable into a map the
 * caller supplies.
 */
package app.collections

fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    val collection = this as? Collection<T> ?: toList()
    if (collection.size <= 1) {
        return when (collection.size) {
            0 -> emptyList()
            1 -> listOf(collection.iterator().next())
            else -> collection.toMutableList()
        }
    }
    @Suppress("UNCHECKED_CAST")
    val sortedArray = collection.toTypedArray<Any?>() as Array<T>
    if (sortedArray.size > 1) {
        java.util.Arrays.sort(sortedArray, comparator)
    }
    return sortedArray.asList()
}

fun <T> Collection<T>.toMutableList() : MutableList<T> =
        java.util.ArrayList(this)


fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(destination: M): M {
    for (element in this) {
        // A repeated key keeps the value of its last pair.
        destination.put(element.first, element.second)
    }
    return destination
}
