/*
 * Turns an item-to-key function into an index-to-key function, and indexes outside the list throw.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
