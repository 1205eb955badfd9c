/*
 * Adapts a per-item content-type function to index-based lookup by reading the pair stored at that
 * index.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages

internal class ContestAdvantagesItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Pair<Advantages, AdvantageResponse?>>
) : (Int) -> Any? {
    /**
     * Throws if the index is outside items.
     */
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
