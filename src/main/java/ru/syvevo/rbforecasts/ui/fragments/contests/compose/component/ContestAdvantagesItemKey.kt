/*
 * Turns an item-based key function into an index-based one for a lazy list.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages

internal class ContestAdvantagesItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Pair<Advantages, AdvantageResponse?>>
) : (Int) -> Any {
    /**
     * The key comes from the pair stored at the index.
     */
    override fun invoke(index: Int) = key.invoke(items[index])
}
