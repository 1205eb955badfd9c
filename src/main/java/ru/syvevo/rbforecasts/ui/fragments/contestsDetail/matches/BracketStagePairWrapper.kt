/*
 * Pairs two bracket matches with an optional stage date so they can be shown as one diffable list
 * item.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.contests.BracketStageInfoPair

data class BracketStagePairWrapper(
    val stageDate: String?,
    val firstMatch: BracketStageInfoPair,
    val secondMatch: BracketStageInfoPair?,
): DiffUtilModel<String>() {
    /**
     * The id joins both match ids with an underscore; with no second match it ends in "null", so
     * first id 5 gives "5_null".
     */
    override val id: String get() = "${firstMatch.id}_${secondMatch?.id}"
}
