/*
 * Immutable record of one contest as shown to a user: title, participant count, type and id.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest

import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

data class ContestDataForUser(
  val title: String,
  val participantCount: Int,
  val contestType: ContestType,
  val contestId: String,
)
