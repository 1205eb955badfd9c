/*
 * Shows one hockey line of a match as a card. The layout is inflated at construction. setLine
 * chooses which of the four lines to show. setData reads the event's hockey lineups, writes the
 * team names, splits the chosen line's players into home and away lists and passes each list to
 * its tactics view. setLine must come before setData to take effect, because the line number is
 * read only inside setData. When hideEmptyTactics is set, the card's visibility depends on whether
 * either tactics view has players.
 */
package ru.syvevo.rbforecasts.customviews.graphicalineups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.lineups.UILineupsHockey
import ru.syvevo.domain.model.lineups.UILineupsPlayers
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.domain.model.lineups.hockey
import ru.syvevo.rbforecasts.databinding.GraphLineupsHockeyLayoutBinding
import ru.syvevo.rbforecasts.extensions.show

class GraphLineupsHockeyView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0): MaterialCardView(context, attrs, defStyle) {

  private lateinit var binding: GraphLineupsHockeyLayoutBinding
  /**
   * Defaults to 1, so setData shows line1 until setLine is called with 2, 3 or 4.
   */
  private var linePlayer =  1

  init {
    inflateView()
  }

  /**
   * Only stores the number and redraws nothing, so call setData afterwards to apply it.
   */
  fun setLine(line: Int) {
    linePlayer = line
  }

  private fun inflateView() {
    binding = GraphLineupsHockeyLayoutBinding.inflate(LayoutInflater.from(context), this)
  }

  fun setData(ampEvent: UIEventModel, hideEmptyTactics: Boolean, teamHome: UITeamHomeAway, teamAway: UITeamHomeAway) {
    // A missing lineup becomes an empty UILineupsHockey, so the line lookup below still runs.
    val lineups: UILineupsHockey = ampEvent.lineupsNew?.hockey() ?: UILineupsHockey()

    // The Russian name is preferred, and an empty one falls back to the English name.
    val nameHomeFirstTeam = if (ampEvent.teamHome.nameRu.isEmpty()) ampEvent.teamHome.nameEn else ampEvent.teamHome.nameRu
    val nameAwayFirstTeam = if (ampEvent.teamAway.nameRu.isEmpty()) ampEvent.teamAway.nameEn else ampEvent.teamAway.nameRu

    binding.team1NameTv.text = nameHomeFirstTeam
    binding.team2NameTv.text = nameAwayFirstTeam

    val home = mutableListOf<UIParticipantModel>()
    val away = mutableListOf<UIParticipantModel>()

    // Unknown line numbers fall back to the first line
    val lineupStarted: List<UILineupsPlayers>? = when (linePlayer) {
      2 -> lineups.line2
      3 -> lineups.line3
      4 -> lineups.line4
      else -> lineups.line1
    }

    // Entries with a null home or away side are skipped, so the two lists can differ in length. A
    // null line leaves both lists empty.
    lineupStarted?.forEach { player -> player.home?.let { home.add(it) }}
    lineupStarted?.forEach { player -> player.away?.let { away.add(it) }}

    binding.tacticsTeam1.setData(home.toList(), "home", teamHome, teamAway)
    binding.tacticsTeam2.setData(away.toList(), "away", teamHome, teamAway)

    if (hideEmptyTactics) {
      // Passes true when at least one tactics view is not empty. When hideEmptyTactics is false,
      // visibility is left unchanged.
      binding.root.show(!(binding.tacticsTeam1.isEmpty() && binding.tacticsTeam2.isEmpty()))
    }
  }
}
