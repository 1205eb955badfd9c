/*
 * Adapts a per-item content-type function to an index-based lookup by reading the item at that
 * position.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
