/*
 * Bundles odds items with a version; the private lists are unreadable outside but still count in
 * equals and hashCode.
 */
package ru.syvevo.domain.model.oddssfp

data class UIOddsList(
    private val uiMarketsTypeItems: List<UIMarketsTypeItem>,
    private val uiOutcomesTypeItems: List<UIOutcomesTypeItem>,
    val uiItems: List<UIOddsItem>,
    private val uiExternalRbList: List<UIExternalRb>,
    val version: Int
)
