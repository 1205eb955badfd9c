/*
 * Flattens the post-odds tree of an SfpInfo into one list of UI coefficient items, walking odds
 * items, then outcomes, then coefficients, so output order follows that nesting. Each item is
 * joined to the external bookmaker list by id, and its value also gets a two-decimal text form.
 */
package ru.syvevo.data.mapper.oddssfp

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddssfp.UICoefficientItem
import ru.syvevo.entities.response.oddsEvents.sfp.SfpInfo
import java.util.Locale

@Single
class SfpUICoefficientItemMapper :
    Mapper<SfpInfo?, List<UICoefficientItem>> {

    override fun transform(data: SfpInfo?): List<UICoefficientItem> {
        val oddsList = data?.postOdds?.oddsList
        val listUIOddsItem = mutableListOf<UICoefficientItem>()
        val externalRbList = data?.postOdds?.externalRbList.orEmpty()
        oddsList?.items.orEmpty().forEach { sfpOddsItem ->
            sfpOddsItem.outcomeItems.forEach { sfpOutcomeItem ->
                sfpOutcomeItem.coefficientItems.orEmpty().forEach { coefficient ->
                    listUIOddsItem.add(
                        UICoefficientItem(
                            bookmakerId = coefficient.bookmakerId,
                            bookmakerRbId = externalRbList.firstOrNull { it.providerId == coefficient.bookmakerId }?.rbId,
                            coefficientValueFormat = coefficient.coefficientValue.formatCoefficient(),
                            coefficientValue = coefficient.coefficientValue,
                            trendDirection = coefficient.trendDirection
                        )
                    )
                }
            }
        }
        return listUIOddsItem
    }

    /**
     * Rounds to two decimals, so 1.756 becomes "1.76", and swaps a locale comma for a dot so the
     * text is the same in any locale. Null stays null.
     */
    private fun Double?.formatCoefficient(): String? {
        return this?.let { String.format(Locale.getDefault(), "%.2f", it).replace(",", ".") }
    }
}
