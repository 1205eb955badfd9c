/*
 * Models one participant's row in a contest listing: who they are, their bet and point totals,
 * their place and the total, and a set of perk flags. The id field overrides a key declared by
 * DiffUtilModel<Int>. Almost every field is nullable, so readers of an entry must handle missing
 * values. The perk flags default to false and contestType defaults to -1 when they are not passed.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.DiffUtilModel

/**
 * As a data class, equality covers every constructor field, so two entries with the same id but
 * different points are not equal; copy() can change one field and keep the rest.
 */
data class UiUserCompetitions(
    override val id: Int,
    val idUserCompetitions: String?,
    val firstName: String?,
    val lastName: String?,
    val thumbnailUri: String?,
    val initials: String?,
    val label: String?,
    val integrationId: String?,
    val isHandicapper: Boolean?,
    val userId: String?,
    val sumBets: Int?,
    val sumPoints: Int?,
    val competitionId: String?,
    val tournamentId: Long?,
    val createdAtcreatedAt: String?,
    val isCurrentUser: Boolean = false,
    val position: Int?,
    val total: Int?,
    val contestType: Int = -1,

    val haveDoublePoints: Boolean = false,
    val haveWeekBreakThrough: Boolean = false,
    val haveRegularRewards: Boolean = false,
    val haveTgSubscription: Boolean = false,
    val haveRefBonus: Boolean = false,
    val haveOneCorrectPrediction: Boolean = false,
    val haveAllDrawsPredicted: Boolean = false,
    val haveAdvantages: List<AdvantagesCompetitions>? = null,
    val competitionCount: Int? = null
) : DiffUtilModel<Int>()
