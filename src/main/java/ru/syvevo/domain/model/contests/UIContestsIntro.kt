/*
 * Bundles contest models with an active count and a new flag, defaulting to empty.
 */
package ru.syvevo.domain.model.contests

data class UIContestsIntro(

    val uiContestListModel: List<UIContestsModel> = emptyList(),
    val activeCount: Int = 0,
    val isNew: Boolean = false
)
