/*
 * Holds one goal row for the list: its number, both team logo URLs, and which side is marked
 * active.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore

import ru.syvevo.domain.model.DiffUtilModel

data class WhoScoreItem(
    override val id: Int,
    val goalNumber: Int,
    val urlHomeLogo: String,
    val urlAwayLogo: String,
    val isActiveHome: Boolean,
    val isActiveAway: Boolean
): DiffUtilModel<Int>()
