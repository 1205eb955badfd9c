/*
 * Adapts a per-item content-type function to the index-based form a lazy list expects, by looking
 * each item up in the stored list.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlin.jvm.internal.Lambda

class ParticipantItemsContentType(
    private val contentType: (item: Any?) -> Any?, private val items: List<Any?>,
) : Lambda<Any?>(
    1
), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must lie within the items list, or the lookup throws.
        return contentType(items[index])
    }
}
