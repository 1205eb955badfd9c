/*
 * Bundles market and outcome type lists with optional post odds.
 */
package ru.syvevo.entities.response.oddsEvents.sfp

data class SfpInfo(
    val marketsTypeItems: List<MarketsTypeItem>,
    val outcomesTypeItems: List<OutcomesTypeItem>,
    val postOdds: PostOdds?
)
