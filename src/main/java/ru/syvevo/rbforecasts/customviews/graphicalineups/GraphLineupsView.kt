/*
 * Shows the football starting lineups of a match as a card, with the layout inflated at
 * construction. setData fills in the team names and splits the started players into home and away
 * lists for the two tactics views. It also shows each side's formation text, taken from that
 * side's first player.
 */
package ru.syvevo.rbforecasts.customviews.graphicalineups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.domain.model.lineups.football
import ru.syvevo.rbforecasts.databinding.GraphLineupsLayoutBinding
import ru.syvevo.rbforecasts.extensions.show

class GraphLineupsView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0): MaterialCardView(context, attrs, defStyle) {

  private lateinit var binding: GraphLineupsLayoutBinding

  init {
    inflateView()
  }

  private fun inflateView() {
    binding = GraphLineupsLayoutBinding.inflate(LayoutInflater.from(context), this)
  }

  fun setData(ampEvent: UIEventModel, hideEmptyTactics: Boolean, teamHome: UITeamHomeAway, teamAway: UITeamHomeAway) {
    // A missing lineup becomes an empty UILineups, so the steps below run with no players.
    val lineups: UILineups = ampEvent.lineupsNew?.football() ?: UILineups()

    // Falls back to the English name when the Russian one is empty.
    val nameHomeFirstTeam = if (ampEvent.teamHome.nameRu.isEmpty()) ampEvent.teamHome.nameEn else ampEvent.teamHome.nameRu
    val nameAwayFirstTeam = if (ampEvent.teamAway.nameRu.isEmpty()) ampEvent.teamAway.nameEn else ampEvent.teamAway.nameRu

    binding.team1NameTv.text = nameHomeFirstTeam
    binding.team2NameTv.text = nameAwayFirstTeam

    val home = mutableListOf<UIParticipantModel>()
    // Players with no home side are skipped, and a null started list leaves home empty.
    lineups.started?.forEach { player -> player.home?.let { home.add(it) }}
    binding.tacticsTeam1.setData(home.toList(), "home", teamHome, teamAway)

    val away = mutableListOf<UIParticipantModel>()
    lineups.started?.forEach { player -> player.away?.let { away.add(it) }}
    binding.tacticsTeam2.setData(away.toList(), "away", teamHome, teamAway)

    // The formation is read from the first player only. An empty list sets the text to null.
    binding.team1TacticalTv.text = home.firstOrNull()?.tactical
    binding.team2TacticalTv.text = away.firstOrNull()?.tactical

    if (hideEmptyTactics) {
      // The card is visible unless both tactics views are empty. When hideEmptyTactics is false,
      // visibility is untouched.
      binding.root.show(!binding.tacticsTeam1.isEmpty() || !binding.tacticsTeam2.isEmpty())
    }
  }
}
