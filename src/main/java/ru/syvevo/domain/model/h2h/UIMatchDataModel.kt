/*
 * Parcelable head-to-head match record; only id lacks a default, and it overrides the
 * DiffUtilModel<Int> member.
 */
package ru.syvevo.domain.model.h2h

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel

/**
 * Parcelize derives parceling from the constructor properties, so the participants element type
 * must stay Parcelable.
 */
@Parcelize
data class UIMatchDataModel(
    override val id: Int,
    val scheduledTime: String = "",
    val statusId: Int = 0,
    val gameMinute: Int = 0,
    val winner: Long = 0,
    val participants: List<UIOddsParticipantsModel> = emptyList(),
    val sportId: Int = 0,
    val periodId: Int = 0,
    val firstTeamScore: Int = 0,
    val secondTeamScore: Int = 0,
    val selectedTeamId: Long = 0
) : DiffUtilModel<Int>(), Parcelable
