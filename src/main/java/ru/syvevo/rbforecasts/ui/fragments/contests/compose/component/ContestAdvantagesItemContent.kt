/*
 * Renders one row of an advantages lazy list. The invoked index picks an Advantages/response pair
 * from items, and that pair, together with the contest settings and callbacks shared by every row,
 * is handed to AdvantageItem.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages

/**
 * Every row shares the same flags, callbacks and bestResultCount; only the list entry differs per
 * index.
 */
internal class ContestAdvantagesItemContent(
    private val items: List<Pair<Advantages, AdvantageResponse?>>,
    private val contestType: String,
    private val haveTGSubscription: Boolean,
    private val lastUpdateId: Long,
    private val isActiveTour: Boolean,
    private val onShowRefDetails: () -> Unit,
    private val onShowTgDetails: () -> Unit,
    private val onFlexClick: (String) -> Unit,
    private val bestResultCount: Int,
    private val onShowDetails: (
        mAdv: Advantages,
        cardTitle: String,
        tooltip: String
    ) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, otherwise the list lookup throws.
        val itemPair = items[index]
        val mAdv = itemPair.first
        val response = itemPair.second
        AdvantageItem(
            advantage = mAdv,
            contestType = contestType,
            haveTGSubscription = haveTGSubscription,
            response = response,
            lastUpdateId = lastUpdateId,
            isActiveTour = isActiveTour,
            onShowDetails = {
                if (response != null) {
                    // With a response, the card title and tooltip come from its attributes, each
                    // falling back to an empty string when attributes or the field is null;
                    // without a response, both are empty.
                    onShowDetails.invoke(
                        mAdv,
                        response.attributes?.cardTitle ?: "",
                        response.attributes?.tooltip.orEmpty()
                    )
                } else onShowDetails.invoke(mAdv, "", "")
            },
            onShowRefDetails = onShowRefDetails,
            onShowTgDetails = onShowTgDetails,
            onFlexClick = onFlexClick,
            count = bestResultCount
        )
    }
}
