/*
 * Adapts a per-item key function to index-based lookup over the stored items list.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlin.jvm.internal.Lambda

class ParticipantItemsKey(
    private val key: (item: Any?) -> Any?, private val items: List<Any?>,
) : Lambda<Any?>(
    1
), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
