/*
 * Draws one team's hockey lineup as horizontal rows of player cards. setData reads each player's
 * tactical string to get a row number and an in-row position, groups the players by row, and
 * inflates one constraint row per group into the inner root. Rows run ascending for "home" and
 * descending otherwise, and within a row higher position values come first. Each player is added
 * as an anchor view plus a card constrained to sit on it. Once a row is full, chainConstraints
 * spreads the anchors across the row width, and the cards follow them.
 */
package ru.syvevo.rbforecasts.customviews.graphicalineups.tactics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import coil.size.Scale
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyAssistBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyMissedPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsLayoutBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsLineLayoutBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsPlayerAnchorViewBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsPlayerHockeyAwayItemBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsPlayerHockeyHomeItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.show

/**
 * Holds a single child, the inflated tactics layout, whose root receives the rows; every setData
 * call rebuilds those rows from scratch.
 */
class GraphHockeyTacticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inner layout root; rows are added to and cleared from binding.root, not from this view
     * itself.
     */
    private lateinit var binding: GraphTacticsLayoutBinding
    /**
     * Shared inflater for rows, cards and anchors; init assigns it before any setData call can
     * run, so the lateinit is always set when used.
     */
    private lateinit var inflater: LayoutInflater

    init {
        inflateView()
    }

    private fun inflateView() {
        inflater = LayoutInflater.from(context)
        // attachToRoot is false and the root is added on the next line, so the inflated view
        // becomes a direct child of this LinearLayout exactly once.
        binding = GraphTacticsLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    /**
     * teamOrder must be "home" or "away", or the first player reached throws. A null or empty
     * list, or one where no tactical string has an integer second field, adds no rows, which
     * isEmpty then reports.
     */
    fun setData(
        lineupsPlayers: List<UIParticipantModel>?,
        teamOrder: String,
        teamHome: UITeamHomeAway,
        teamAway: UITeamHomeAway
    ) {

        // Drops rows from a previous call; without this, repeated calls would stack rows.
        binding.root.removeAllViews()

        if (!lineupsPlayers.isNullOrEmpty()) {
            val lineupsPlayersList = lineupsPlayers.toMutableList()
            val playersWithTactical: MutableList<Pair<Int, UIParticipantModel>> =
                mutableListOf()
            // The row number is the second comma-separated field of tactical, trimmed, so " 3, 2"
            // gives row 2. A null tactical, a single field or a non-integer second field drops the
            // player, and that player is never shown.
            lineupsPlayersList.forEach { player ->
                val numLine = player.tactical?.split(",")?.getOrNull(1)?.trim()?.toIntOrNull()
                if (numLine != null) {
                    playersWithTactical.add(numLine to player)
                }
            }
            // Maps each row number to its players, keeping their original list order within a row.
            val grouped = playersWithTactical.groupBy({ it.first }, { it.second })

            // For rows {1, 2, 3}, home renders 1, 2, 3 and any other order renders 3, 2, 1.
            val sortedKeys = if (teamOrder == "home") grouped.toSortedMap(compareBy<Int> { it })
            else grouped.toSortedMap(compareByDescending<Int> { it })

            // Within a row, players sort by the first tactical field descending, and a missing or
            // non-integer value counts as 0. For example, "1,2", "3,2", "x,2" render as 3, 1, x.
            // The sort is stable, so ties keep list order.
            sortedKeys.forEach { (_, players) ->

                val sortedPairs = players.sortedByDescending { player ->
                    player.tactical?.split(",")?.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
                }

                // Inflating with binding.root as parent but not attached gives the row layout
                // params generated by that parent, which the constraint helpers later cast and
                // change. The row itself is only added after all its players.
                val lineBinding = GraphTacticsLineLayoutBinding.inflate(inflater, binding.root, false)
                val lineCt = lineBinding.root
                val anchorViewIds = mutableListOf<Int>()
                // Used only by chainConstraints, after every player of the row has been added.
                val constraintSet = ConstraintSet()

                // An unknown teamOrder throws only here, on the first player of the first row.
                sortedPairs.forEach { player ->
                    when(teamOrder) {
                        "home" -> setHomePlayersOnView(lineBinding, player, anchorViewIds)
                        "away" -> setAwayPlayersOnView(lineBinding, player, anchorViewIds)
                        else -> throw Exception("teamOrder: $teamOrder not found")
                    }
                }

                // Must follow the player loop, because clone snapshots the row's current children
                // and the chain needs every anchor id.
                chainConstraints(constraintSet, anchorViewIds, lineBinding)
                binding.root.addView(lineCt)
            }
        }
    }

    /**
     * With two or more anchors, builds a spread chain from the parent's left to its right, so
     * three anchors sit in evenly spaced slots. A single anchor is centered by tying all four of
     * its sides to the parent. An empty list leaves the row unchanged.
     */
    private fun chainConstraints(constraintSet: ConstraintSet, anchorViewIds: List<Int>, lineBinding: GraphTacticsLineLayoutBinding) {
        if (anchorViewIds.size > 1) {
            // Cloning the row picks up the constraints that the per-player calls already applied,
            // so applyTo keeps them while adding the chain.
            constraintSet.clone(lineBinding.root)
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                anchorViewIds.toIntArray(), null, ConstraintSet.CHAIN_SPREAD
            )
            constraintSet.applyTo(lineBinding.root)
        } else if (anchorViewIds.size == 1) {
            // The anchor got a generated id before it was added to this row, so the lookup finds
            // it.
            val anchorView = lineBinding.root.findViewById<View>(anchorViewIds[0])
            constraintSet.clone(lineBinding.root)
            constraintSet.connect(
                anchorView.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
            )
            constraintSet.connect(
                anchorView.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
            )
            constraintSet.connect(
                anchorView.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START, 0
            )
            constraintSet.connect(
                anchorView.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END, 0
            )
            constraintSet.applyTo(lineBinding.root)
        }
    }

    /**
     * Pins the away card to the full row height and centers it horizontally on its anchor by tying
     * both its start and end to the anchor's. Unlike createHomeConstraints, this gives the anchor
     * itself no vertical constraints.
     */
    private fun createAwayConstraints(
        lineBinding: GraphTacticsLineLayoutBinding,
        anchorBinding: GraphTacticsPlayerAnchorViewBinding,
        playerBinding: GraphTacticsPlayerHockeyAwayItemBinding
    ) {
        val constraintSet = ConstraintSet()
        // ConstraintSet.clone rejects children without ids, which is why setAwayPlayersOnView
        // assigns ids before calling this.
        constraintSet.clone(lineBinding.root)

        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
        )
        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
        )

        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.START,
            anchorBinding.root.id, ConstraintSet.START, 0
        )
        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.END,
            anchorBinding.root.id, ConstraintSet.END, 0
        )

        constraintSet.applyTo(lineBinding.root)
        // The cast relies on the params the row received at inflation. The -40 is in raw pixels,
        // not converted with px, and the same values are set again for every player of the row.
        val layoutParams = lineBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = -40
        layoutParams.leftMargin = -40
        lineBinding.root.layoutParams = layoutParams

    }

    /**
     * Builds one home card and its anchor from playerData, adds both to the row, and records the
     * anchor id so chainConstraints can place it.
     */
    private fun setHomePlayersOnView(
        lineBinding: GraphTacticsLineLayoutBinding,
        playerData: UIParticipantModel,
        anchorViewIds: MutableList<Int>
    ) {

        val playerBinding =
            GraphTacticsPlayerHockeyHomeItemBinding.inflate(inflater, lineBinding.root, false)
        val anchorBinding =
            GraphTacticsPlayerAnchorViewBinding.inflate(inflater, lineBinding.root, false)

        val person = playerData.person

        playerBinding.playerNameTv.text = person.firstName?.trim() ?: "--"

        // With a photo, the number text is emptied and the image is loaded at 32.px square with
        // Scale.FILL. Without one, the number or "--" is shown and any previous drawable is
        // cleared.
        if (!person.photo.isNullOrEmpty()) {
            playerBinding.playerNumberTv.text = ""
            playerBinding.playerPhoto.loadImageFromUrlWithSize(
                person.photo ?: "",
                32.px, 32.px, Scale.FILL
            )
        } else {
            playerBinding.playerNumberTv.text = playerData.number ?: "--"
            playerBinding.playerPhoto.setImageDrawable(null)
        }

        //События
        person.timelineInfoHockey?.let {
            // Assist and penalty badges go into result1, in that order, and goal and missed
            // penalty into result2. A badge is inflated only when its entry is non-null and
            // isAvailable, and the !! calls below depend on that same check.
            if (it.assist?.isAvailable() == true) {
                val assistBinding =
                    GraphInfoHockeyAssistBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result1,
                        false
                    )
                // show gets the isCount result for the count label, and countText is set whatever
                // that result is.
                assistBinding.countTv.show(it.assist!!.isCount())
                assistBinding.countTv.text = it.assist!!.countText
                playerBinding.result1.addView(assistBinding.root)
            }
        }

        person.timelineInfoHockey?.let {
            if (it.penalty?.isAvailable() == true) {
                val penaltyBinding =
                    GraphInfoHockeyPenaltyBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result1,
                        false
                    )
                penaltyBinding.countTv.show(it.penalty!!.isCount())
                penaltyBinding.countTv.text = it.penalty!!.countText
                playerBinding.result1.addView(penaltyBinding.root)
            }
        }

        person.timelineInfoHockey?.let {
            if (it.goal?.isAvailable() == true) {
                val goalBinding =
                    GraphInfoHockeyGoalBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result2,
                        false
                    )
                goalBinding.countTv.show(it.goal!!.isCount())
                goalBinding.countTv.text = it.goal!!.countText
                playerBinding.result2.addView(goalBinding.root)
            }
        }

        person.timelineInfoHockey?.let {
            if (it.missedPenalty?.isAvailable() == true) {
                val missedPenaltyBinding =
                    GraphInfoHockeyMissedPenaltyBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result2,
                        false
                    )
                missedPenaltyBinding.countTv.show(it.missedPenalty!!.isCount())
                missedPenaltyBinding.countTv.text = it.missedPenalty!!.countText
                playerBinding.result2.addView(missedPenaltyBinding.root)
            }
        }

        //Конец события

        val generateView = anchorBinding.anchorView
        // Ids are generated before the views are added and before any clone, because clone rejects
        // children without ids and the connect calls address views by id.
        generateView.id = View.generateViewId()
        playerBinding.playerContainer.id = View.generateViewId()
        lineBinding.root.addView(generateView)
        lineBinding.root.addView(playerBinding.playerContainer)
        // Only the anchor id is recorded; the chain moves the anchors, and each card follows its
        // anchor.
        anchorViewIds.add(generateView.id)
        createHomeConstraints(lineBinding, anchorBinding, playerBinding)
    }

    /**
     * Same steps as setHomePlayersOnView but with the away card layout, ending with
     * createAwayConstraints.
     */
    private fun setAwayPlayersOnView(
        lineBinding: GraphTacticsLineLayoutBinding,
        playerData: UIParticipantModel,
        anchorViewIds: MutableList<Int>
    ) {

        val playerBinding =
            GraphTacticsPlayerHockeyAwayItemBinding.inflate(inflater, lineBinding.root, false)
        val anchorBinding =
            GraphTacticsPlayerAnchorViewBinding.inflate(inflater, lineBinding.root, false)

        val person = playerData.person

        playerBinding.playerNameTv.text = person.firstName?.trim() ?: "--"

        if (!person.photo.isNullOrEmpty()) {
            playerBinding.playerNumberTv.text = ""
            playerBinding.playerPhoto.loadImageFromUrlWithSize(
                person.photo ?: "",
                32.px, 32.px, Scale.FILL
            )
        } else {
            playerBinding.playerNumberTv.text = playerData.number ?: "--"
            playerBinding.playerPhoto.setImageDrawable(null)
        }

        //События
        person.timelineInfoHockey?.let {
            // Badge placement matches the home card: result1 holds assist then penalty, and
            // result2 holds goal then missed penalty.
            if (it.assist?.isAvailable() == true) {
                val assistBinding =
                    GraphInfoHockeyAssistBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result1,
                        false
                    )
                assistBinding.countTv.show(it.assist!!.isCount())
                assistBinding.countTv.text = it.assist!!.countText
                playerBinding.result1.addView(assistBinding.root)
            }
        }

        person.timelineInfoHockey?.let {
            if (it.penalty?.isAvailable() == true) {
                val penaltyBinding =
                    GraphInfoHockeyPenaltyBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result1,
                        false
                    )
                penaltyBinding.countTv.show(it.penalty!!.isCount())
                penaltyBinding.countTv.text = it.penalty!!.countText
                playerBinding.result1.addView(penaltyBinding.root)
            }
        }

        person.timelineInfoHockey?.let {
            if (it.goal?.isAvailable() == true) {
                val goalBinding =
                    GraphInfoHockeyGoalBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result2,
                        false
                    )
                goalBinding.countTv.show(it.goal!!.isCount())
                goalBinding.countTv.text = it.goal!!.countText
                playerBinding.result2.addView(goalBinding.root)
            }
        }

        person.timelineInfoHockey?.let {
            if (it.missedPenalty?.isAvailable() == true) {
                val missedPenaltyBinding =
                    GraphInfoHockeyMissedPenaltyBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context),
                        playerBinding.result2,
                        false
                    )
                missedPenaltyBinding.countTv.show(it.missedPenalty!!.isCount())
                missedPenaltyBinding.countTv.text = it.missedPenalty!!.countText
                playerBinding.result2.addView(missedPenaltyBinding.root)
            }
        }

        //Конец события

        val generateView = anchorBinding.anchorView
        // Same order as the home card: ids are set before addView and before the clone in
        // createAwayConstraints.
        generateView.id = View.generateViewId()
        playerBinding.playerContainer.id = View.generateViewId()
        lineBinding.root.addView(generateView)
        lineBinding.root.addView(playerBinding.playerContainer)
        anchorViewIds.add(generateView.id)
        createAwayConstraints(lineBinding, anchorBinding, playerBinding)
    }

    /**
     * Pins both the anchor and the home card to the full row height and centers the card on its
     * anchor, so the anchor's chain slot alone sets where the card lands horizontally.
     */
    private fun createHomeConstraints(
        lineBinding: GraphTacticsLineLayoutBinding,
        anchorBinding: GraphTacticsPlayerAnchorViewBinding,
        playerBinding: GraphTacticsPlayerHockeyHomeItemBinding
    ) {
        val constraintSet = ConstraintSet()
        // Each call clones the row afresh, so constraints applied for earlier players of the row
        // carry over.
        constraintSet.clone(lineBinding.root)

        constraintSet.connect(
            anchorBinding.root.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
        )
        constraintSet.connect(
            anchorBinding.root.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
        )

        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
        )
        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
        )

        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.START,
            anchorBinding.root.id, ConstraintSet.START, 0
        )
        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.END,
            anchorBinding.root.id, ConstraintSet.END, 0
        )

        constraintSet.applyTo(lineBinding.root)
        // Same -40 raw-pixel side margins as the away rows, reset for every home player.
        val layoutParams = lineBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = -40
        layoutParams.leftMargin = -40
        lineBinding.root.layoutParams = layoutParams
    }

    /**
     * True before any setData call, after a null or empty list, or when no player had an integer
     * row number; in each case no row was added.
     */
    fun isEmpty(): Boolean {
        return binding.root.childCount == 0
    }

}
