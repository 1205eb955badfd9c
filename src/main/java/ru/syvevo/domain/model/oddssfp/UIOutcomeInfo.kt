/*
 * Pairs an outcome type with an outcome item; either may be null.
 */
package ru.syvevo.domain.model.oddssfp

data class UIOutcomeInfo(
    val uiType: UIOutcomesTypeItem?,
    val uiItem: UIOutcomeItem?
)
