/*
 * Draws one team's formation as rows of player cards inside a custom LinearLayout. setData takes
 * the formation from the first player's tactical string, adds a one-player goalkeeper row in
 * front, orders the players, and then builds each row. For each row it inflates a line layout and
 * fills it with cards through the home or away builder, then spreads the row's anchor views with a
 * horizontal chain. Each builder inflates a card and an anchor, adds event icons and a rating
 * badge to the card, and centres the card on the anchor with a ConstraintSet. Per-card constraints
 * are applied first, and chainConstraints runs only after every card of the row exists, because
 * each step clones the row's current constraints.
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
import ru.syvevo.rbforecasts.databinding.GraphInfo2yCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoAutoGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoBeatenPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoBlueRatingBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoEnterBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoExitBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGoalPassBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGreenRatingBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoMissedPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoRCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoRatingBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoRedRatingBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoYCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoYellowRatingBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsLayoutBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsLineLayoutBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsPlayerAnchorViewBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsPlayerAwayItemBinding
import ru.syvevo.rbforecasts.databinding.GraphTacticsPlayerHomeItemBinding
import ru.syvevo.rbforecasts.extensions.getPersonNameShort
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show

class GraphTacticsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Used by setData and both player builders to inflate row and card layouts; inflateView
     * assigns it, so it must not be read before init has run.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Its root is the container that gets one child per formation row; setData empties it first,
     * and isEmpty reads its child count.
     */
    private lateinit var binding: GraphTacticsLayoutBinding

    init {
        inflateView()
    }

    /**
     * Inflates with attachToRoot false and then adds the root explicitly, so the layout gets
     * layout params from this parent but is attached only once.
     */
    private fun inflateView() {
        inflater = LayoutInflater.from(context)
        binding = GraphTacticsLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    /**
     * Rebuilds the whole formation on every call. teamOrder must be "home" or "away"; any other
     * value throws as soon as a row has a player to place. A null list or a missing formation
     * leaves the view cleared and empty, which isEmpty then reports.
     */
    fun setData(
        lineupsPlayers: List<UIParticipantModel>?,
        teamOrder: String,
        teamHome: UITeamHomeAway,
        teamAway: UITeamHomeAway
    ) {
        with(binding) {
            // Inside with(binding), root means binding.root, not this view, so this removes the
            // rows of an earlier call and keeps repeated calls from stacking.
            root.removeAllViews()

            // Works on a mutable copy, so the sort and reverse below never reorder the caller's
            // list; a null list returns right after the clear.
            val data = lineupsPlayers?.toMutableList() ?: return

            // The formation comes only from the first player's tactical string, split on "-"; for
            // example "4-4-2" gives ["4","4","2"].
            val tactica: MutableList<String>? = data.firstOrNull()?.tactical?.split("-")
                ?.toMutableList()

            // split never returns an empty list, so this stops only when the player list is empty
            // or the first player's tactical is null.
            if (tactica.isNullOrEmpty()) return

            //Добавляем еще одного игрока - вратаря
            tactica.add(0, "1")

            //Сортируем массив с игроками по номеру горизонтальной линии. Чтобы построить тактику правильно от вратаря до крайних на флангах
            if (data.size > 1) {
                // Orders players ascending by the second comma-separated integer of their tactical
                // string, so "2,3" sorts by 3; a missing or unparseable value counts as 0, so such
                // players come before all rows keyed 1 or higher. sortWith is stable, so players
                // with equal keys keep their input order.
                data.sortWith { o1, o2 ->
                    val tacticalNumber1 =
                        o1.tactical?.split(",")?.map { it.trim().toIntOrNull() }?.getOrNull(1) ?: 0
                    val tacticalNumber2 =
                        o2.tactical?.split(",")?.map { it.trim().toIntOrNull() }?.getOrNull(1) ?: 0
                    compareValues(
                        tacticalNumber1, tacticalNumber2
                    )
                }
            }

            //Если эта юайка для выездной команды, то тактику нужно развернуть и создать вьюху перевернутой
            if (teamOrder == "away") {
                // Reversing both lists together keeps them paired. With "4-4-2" the rows become
                // [2,4,4,1]: the two entries with the highest row keys fill the first row, and the
                // goalkeeper row is drawn last.
                tactica.reverse()
                data.reverse()
            }

            // Index of the last slot taken from data. It starts at -1 so the first row begins at
            // index 0, and it moves once per slot in the repeat below, even when a slot has no
            // player.
            var iterator = -1

            tactica.forEachIndexed { index, _ ->
                val itemLineBinding = GraphTacticsLineLayoutBinding.inflate(
                    inflater, root, false
                )

                val anchorViewIds = mutableListOf<Int>()
                // A non-numeric part counts as 0 and gives a row with no slots. That row layout is
                // still added, but it holds no card, and chainConstraints leaves it untouched. For
                // example "4--2" gives ["1","4","","2"], and its third row is empty.
                val lineUpsLineNumber = tactica[index].toIntOrNull() ?: 0

                //Вконце потоком сортируем горизонтальную линию игроков по вертикальной линии. Чтобы расставить игроков правильно
                val lineUpsLastIndex = iterator + 1
                // When the formation counts more players than the list holds, the range is cut at
                // the list's end and the missing slots stay empty. The copy is sorted descending
                // by the first comma-separated number, and entries without a number end up last
                // because compareValues ranks null lowest.
                val playersOnLine = data.toList()
                    .subList(
                        lineUpsLastIndex.coerceAtMost(data.size),
                        (lineUpsLastIndex + lineUpsLineNumber).coerceAtMost(data.size)
                    ).sortedWith { o2, o1 ->
                        val tacticalNumber1 =
                            o1.tactical?.split(",")?.map { it.trim().toIntOrNull() }?.firstOrNull()
                        val tacticalNumber2 =
                            o2.tactical?.split(",")?.map { it.trim().toIntOrNull() }?.firstOrNull()
                        compareValues(tacticalNumber1, tacticalNumber2)
                    }

                // A fresh set for each row; chainConstraints clones the row's current constraints
                // into it, so the per-card connections made earlier survive when the chain is
                // applied.
                val constraintSet = ConstraintSet()

                // Slot it of the row takes playersOnLine[it]. With ["1","4","4","2"] the rows read
                // data indexes 0, 1..4, 5..8 and 9..10, because iterator moves once per slot and
                // the next row starts right after it.
                repeat(lineUpsLineNumber) {
                    iterator++
                    val playerData = playersOnLine.getOrNull(it)

                    // Slots past the end of data get no card and no anchor, so such a row chains
                    // fewer anchors than the formation asks for.
                    if (playerData != null) {
                        // The side decides which card layout is inflated and how the card is tied
                        // to its anchor; an unknown side throws only here, after the row layout
                        // has already been inflated.
                        if (teamOrder == "home") setHomePlayersOnView(
                            lineBinding = itemLineBinding,
                            playerData = playerData,
                            anchorViewIds = anchorViewIds,
                        )
                        else if (teamOrder == "away") setAwayPlayersOnView(
                            lineBinding = itemLineBinding,
                            playerData = playerData,
                            anchorViewIds = anchorViewIds,
                        ) else throw Exception("teamOrder: $teamOrder not found")
                    }
                }

                // Runs after all cards of the row exist, because the chain needs every anchor id
                // to be present in the row layout.
                chainConstraints(
                    constraintSet = constraintSet,
                    anchorViewIds = anchorViewIds,
                    lineBinding = itemLineBinding
                )

                // Rows are added in tactica order, so the home view draws the goalkeeper row first
                // and the away view draws it last.
                root.addView(itemLineBinding.root)
            }
        }
    }

    /**
     * Spreads the row's anchors. Two or more are joined in a spread horizontal chain across the
     * parent, a single one is centred in the parent on all four sides, and an empty list leaves
     * the row as it is.
     */
    private fun chainConstraints(
        constraintSet: ConstraintSet,
        anchorViewIds: MutableList<Int>,
        lineBinding: GraphTacticsLineLayoutBinding
    ) {
        if (anchorViewIds.size > 1) {
            constraintSet.clone(lineBinding.root)
            // Id 0 is ConstraintSet.PARENT_ID, so the chain runs from the parent's left edge to
            // its right edge; the anchors keep the order in which the builders added them, and
            // null weights give no chain weights.
            constraintSet.createHorizontalChain(
                0,
                ConstraintSet.LEFT,
                0,
                ConstraintSet.RIGHT,
                anchorViewIds.toIntArray(),
                null,
                ConstraintSet.CHAIN_SPREAD
            )
            constraintSet.applyTo(lineBinding.root)
        } else if (anchorViewIds.size == 1) {
            // The id was added to this same row by a player builder, so the lookup finds the
            // anchor; the non-null assertion throws only if the anchor is missing from the row.
            val player = lineBinding.root.findViewById<View>(anchorViewIds[0])!!
            constraintSet.clone(lineBinding.root)
            constraintSet.connect(
                player.id,
                ConstraintSet.TOP,
                0,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                player.id,
                ConstraintSet.BOTTOM,
                0,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                player.id, ConstraintSet.START, 0,
                ConstraintSet.START, 0
            )
            constraintSet.connect(
                player.id, ConstraintSet.END, 0,
                ConstraintSet.END, 0
            )
            constraintSet.applyTo(lineBinding.root)
        }
    }

    /**
     * Centres an away card horizontally on its anchor and pins the card to the row's top and
     * bottom; unlike the home variant, it gives the anchor itself no vertical constraint.
     */
    private fun createAwayConstraints(
        lineBinding: GraphTacticsLineLayoutBinding,
        anchorBinding: GraphTacticsPlayerAnchorViewBinding,
        playerBinding: GraphTacticsPlayerAwayItemBinding
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(lineBinding.root)
        constraintSet.connect(
            playerBinding.root.id,
            ConstraintSet.TOP,
            0,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            playerBinding.root.id,
            ConstraintSet.BOTTOM,
            0,
            ConstraintSet.BOTTOM,
            0
        )

        // Binding start to start and end to end on the anchor centres the card over it. The chain
        // holds only anchors, so card width plays no part in the row's spacing.
        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.START,
            anchorBinding.root.id, ConstraintSet.START, 0
        )

        constraintSet.connect(
            playerBinding.root.id, ConstraintSet.END,
            anchorBinding.root.id, ConstraintSet.END, 0
        )
        constraintSet.applyTo(lineBinding.root)

        // MarginLayoutParams margins are in pixels, so the row reaches 40 px past its container on
        // each side. The same values are written again for every card in the row. The cast relies
        // on the row already carrying margin params from being inflated with a parent.
        val params = (lineBinding.root.layoutParams as ViewGroup.MarginLayoutParams)
        params.rightMargin = -40
        params.leftMargin = -40
        lineBinding.root.layoutParams = params
    }

    /**
     * Builds one home card for playerData inside the row, adds its icons, records its anchor id in
     * anchorViewIds for the later chain, and ties the card to the anchor.
     */
    private fun setHomePlayersOnView(
        lineBinding: GraphTacticsLineLayoutBinding, playerData: UIParticipantModel,
        anchorViewIds: MutableList<Int>
    ) {

        // Card and anchor are inflated against the row to get its layout params but are not
        // attached; they are added further down, only after they get generated ids.
        val playerBinding = GraphTacticsPlayerHomeItemBinding.inflate(
            inflater, lineBinding.root, false
        )

        val anchorBinding = GraphTacticsPlayerAnchorViewBinding.inflate(
            inflater, lineBinding.root, false
        )

        // With a non-empty photo URL the photo is loaded and the number text stays as inflated;
        // otherwise the shirt number is shown, or "--" when it is null.
        val person = playerData.person

        //Имя игрока
        playerBinding.playerNameTv.text = person.getPersonNameShort() ?: "--"

        //Ссылка на фото
        val photoUrl = person.photo

        //Фото игрока
        if (photoUrl.isNullOrEmpty() == false) playerBinding.playerPhoto.loadImageFromUrlWithSize(
            person.photo ?: "", 20.getPx(), 20.getPx(), Scale.FILL
        )
        else playerBinding.playerNumberTv.text = playerData.number ?: "--"


        // Every icon below is optional. A null timeline adds no card, goal or substitution icons,
        // but the rating badge is still added because it reads only person. Cards go to result5,
        // assists to result3, goals and penalties to result4, and rating and substitutions to
        // result6.
        val timeline = person.timelineInfoFootball

        //Желтая карточка
        if (timeline?.isYellowCard == true) {
            // Card icons go into result5 in the order yellow, red, second yellow, so a player with
            // several flags shows them in that order.
            val yCardIcon = GraphInfoYCardBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result5, false
            )
            playerBinding.result5.addView(yCardIcon.root)
        }

        //Красная карточка
        if (timeline?.isRedCard == true) {
            val rCardIcon = GraphInfoRCardBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result5, false
            )
            playerBinding.result5.addView(rCardIcon.root)
        }

        //2 желтая карточка
        if (timeline?.isSecondYellowCard == true) {
            val yCard2Icon = GraphInfo2yCardBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result5, false
            )
            playerBinding.result5.addView(yCard2Icon.root)
        }

        //Пас на гол
        timeline?.goalPass?.apply {
            // isAvailable decides whether the icon is added at all; isCount only shows or hides
            // the count label, and countText is written to it either way.
            if (isAvailable()) {
                val goalPassIcon = GraphInfoGoalPassBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result3, false
                )
                goalPassIcon.countTv.show(isCount())
                goalPassIcon.countTv.text = countText
                playerBinding.result3.addView(goalPassIcon.root)
            }
        }

        //Забитый пенальти
        timeline?.beatenPenalty?.apply {
            if (isAvailable()) {
                val beatenPenaltyIcon = GraphInfoBeatenPenaltyBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                beatenPenaltyIcon.countTv.show(isCount())
                beatenPenaltyIcon.countTv.text = countText
                playerBinding.result4.addView(beatenPenaltyIcon.root)
            }
        }

        //Рейтинг
        if (person.lider == false) {
            // Maps the rating to a band: 3.0..5.9 red, 6.0..6.9 yellow, 7.0..10.0 green, and
            // anything else the plain badge. The ranges are closed and leave gaps, so 5.95 or 6.95
            // matches no band and gets the plain badge, as do values under 3.0 or above 10.0.
            when (person.rating) {
                in 3.0..5.9 -> {
                    val rating = GraphInfoRedRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    // Inside a coloured band the rating is never 0.0, so the "-" text can appear
                    // only on the plain badge or the blue badge.
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }

                in 6.0..6.9 -> {
                    val rating = GraphInfoYellowRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }

                in 7.00..10.0 -> {
                    val rating = GraphInfoGreenRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }

                else -> {
                    val rating = GraphInfoRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }
            }
        } else {
            // Any lider value other than false gets the blue badge, whatever the rating.
            val rating = GraphInfoBlueRatingBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
            )
            rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
            playerBinding.result6.addView(rating.root)
        }

        //Замена
        timeline?.enter?.apply {
            // Substitution icons follow the rating badge in result6, entry before exit, each
            // showing its minute from timeText.
            if (isAvailable) {
                val enterIcon = GraphInfoEnterBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                )
                enterIcon.root.setMargins(10, 0, 0, 0)
                enterIcon.minutesTv.text = timeText
                playerBinding.result6.addView(enterIcon.root)
            }
        }

        //Замена
        timeline?.exit?.apply {
            if (isAvailable) {
                val exitIcon = GraphInfoExitBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                )
                exitIcon.root.setMargins(10, 0, 0, 0)
                exitIcon.minutesTv.text = timeText
                playerBinding.result6.addView(exitIcon.root)
            }
        }

        //Забитый гол
        timeline?.goal?.apply {
            // Goal icons are added in a fixed order, so result4 always reads converted penalty,
            // goal, own goal, missed penalty.
            if (isAvailable()) {
                val goalIcon = GraphInfoGoalBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                goalIcon.countTv.show(isCount())
                goalIcon.countTv.text = countText
                playerBinding.result4.addView(goalIcon.root)
            }
        }

        //Автогол
        timeline?.autoGoal?.apply {
            if (isAvailable()) {
                val autoGoalIcon = GraphInfoAutoGoalBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                // Unlike the other counted icons, the own-goal icon shows or hides countCard,
                // while the text goes into countTv.
                autoGoalIcon.countCard.show(isCount())
                autoGoalIcon.countTv.text = countText
                playerBinding.result4.addView(autoGoalIcon.root)
            }
        }

        //Пропущеный пенальти
        timeline?.missedPenalty?.apply {
            if (isAvailable()) {
                val missedPenaltyIcon = GraphInfoMissedPenaltyBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                missedPenaltyIcon.countTv.show(isCount())
                missedPenaltyIcon.countTv.text = countText
                playerBinding.result4.addView(missedPenaltyIcon.root)
            }
        }

        // ConstraintSet refers to views by id, so each anchor and card gets a fresh id that stays
        // unique across repeated inflations of the same layouts in one row.
        anchorBinding.anchorView.id = View.generateViewId()
        playerBinding.playerContainer.id = View.generateViewId()

        // The anchor is added before the card, so the card is drawn above it in the row.
        lineBinding.root.addView(anchorBinding.anchorView)
        lineBinding.root.addView(playerBinding.playerContainer)

        // Only anchor ids are collected; cards never join the chain.
        anchorViewIds.add(anchorBinding.anchorView.id)

        // Must run after both views are in the row, because clone copies the constraints of the
        // row's current children before the new connections are applied.
        createHomeConstraints(
            lineBinding = lineBinding,
            anchorBinding = anchorBinding,
            playerBinding = playerBinding
        )
    }

    /**
     * Same icons and badge logic as setHomePlayersOnView but with the away card layout and
     * createAwayConstraints, so any change to icons or rating bands has to be made in both
     * builders.
     */
    private fun setAwayPlayersOnView(
        lineBinding: GraphTacticsLineLayoutBinding, playerData: UIParticipantModel,
        anchorViewIds: MutableList<Int>
    ) {
        val playerBinding = GraphTacticsPlayerAwayItemBinding.inflate(
            inflater, lineBinding.root, false
        )

        val anchorBinding = GraphTacticsPlayerAnchorViewBinding.inflate(
            inflater, lineBinding.root, false
        )

        val person = playerData.person

        //Имя игрока
        playerBinding.playerNameTv.text = person.getPersonNameShort() ?: "--"

        //Ссылка на фото
        val photoUrl = person.photo

        //Фото игрока
        if (photoUrl.isNullOrEmpty() == false) playerBinding.playerPhoto.loadImageFromUrlWithSize(
            person.photo ?: "", 20.getPx(), 20.getPx(), Scale.FILL
        )
        else playerBinding.playerNumberTv.text = playerData.number ?: "--"


        val timeline = person.timelineInfoFootball

        //Желтая карточка
        if (timeline?.isYellowCard == true) {
            val yCardIcon = GraphInfoYCardBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result5, false
            )
            playerBinding.result5.addView(yCardIcon.root)
        }

        //Красная карточка
        if (timeline?.isRedCard == true) {
            val rCardIcon = GraphInfoRCardBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result5, false
            )
            playerBinding.result5.addView(rCardIcon.root)
        }

        //2 желтая карточка
        if (timeline?.isSecondYellowCard == true) {
            val yCard2Icon = GraphInfo2yCardBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result5, false
            )
            playerBinding.result5.addView(yCard2Icon.root)
        }

        //Пас на гол
        timeline?.goalPass?.apply {
            if (isAvailable()) {
                val goalPassIcon = GraphInfoGoalPassBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result3, false
                )
                goalPassIcon.countTv.show(isCount())
                goalPassIcon.countTv.text = countText
                playerBinding.result3.addView(goalPassIcon.root)
            }
        }

        //Забитый пенальти
        timeline?.beatenPenalty?.apply {
            if (isAvailable()) {
                val beatenPenaltyIcon = GraphInfoBeatenPenaltyBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                beatenPenaltyIcon.countTv.show(isCount())
                beatenPenaltyIcon.countTv.text = countText
                playerBinding.result4.addView(beatenPenaltyIcon.root)
            }
        }

        //Рейтинг
        if (person.lider == false) {
            // Same bands and gaps as in the home builder.
            when (person.rating) {
                in 3.0..5.9 -> {
                    val rating = GraphInfoRedRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }

                in 6.0..6.9 -> {
                    val rating = GraphInfoYellowRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }

                in 7.00..10.0 -> {
                    val rating = GraphInfoGreenRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }

                else -> {
                    val rating = GraphInfoRatingBinding.inflate(
                        LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                    )
                    rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
                    playerBinding.result6.addView(rating.root)
                }
            }
        } else {
            val rating = GraphInfoBlueRatingBinding.inflate(
                LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
            )
            rating.rating.text = if (person.rating != 0.0) person.rating.toString() else "-"
            playerBinding.result6.addView(rating.root)
        }

        //Замена
        timeline?.enter?.apply {
            if (isAvailable) {
                val enterIcon = GraphInfoEnterBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                )
                enterIcon.root.setMargins(10, 0, 0, 0)
                enterIcon.minutesTv.text = timeText
                playerBinding.result6.addView(enterIcon.root)
            }
        }

        //Замена
        timeline?.exit?.apply {
            if (isAvailable) {
                val exitIcon = GraphInfoExitBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result6, false
                )
                exitIcon.root.setMargins(10, 0, 0, 0)
                exitIcon.minutesTv.text = timeText
                playerBinding.result6.addView(exitIcon.root)
            }
        }

        //Забитый гол
        timeline?.goal?.apply {
            if (isAvailable()) {
                val goalIcon = GraphInfoGoalBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                goalIcon.countTv.show(isCount())
                goalIcon.countTv.text = countText
                playerBinding.result4.addView(goalIcon.root)
            }
        }

        //Автогол
        timeline?.autoGoal?.apply {
            if (isAvailable()) {
                val autoGoalIcon = GraphInfoAutoGoalBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                autoGoalIcon.countCard.show(isCount())
                autoGoalIcon.countTv.text = countText
                playerBinding.result4.addView(autoGoalIcon.root)
            }
        }

        //Пропущеный пенальти
        timeline?.missedPenalty?.apply {
            if (isAvailable()) {
                val missedPenaltyIcon = GraphInfoMissedPenaltyBinding.inflate(
                    LayoutInflater.from(playerBinding.root.context), playerBinding.result4, false
                )
                missedPenaltyIcon.countTv.show(isCount())
                missedPenaltyIcon.countTv.text = countText
                playerBinding.result4.addView(missedPenaltyIcon.root)
            }
        }

        anchorBinding.anchorView.id = View.generateViewId()
        playerBinding.playerContainer.id = View.generateViewId()

        lineBinding.root.addView(anchorBinding.anchorView)
        lineBinding.root.addView(playerBinding.playerContainer)

        anchorViewIds.add(anchorBinding.anchorView.id)

        // As with the home builder, the anchor and card are already in the row when the
        // constraints are cloned and applied.
        createAwayConstraints(
            lineBinding = lineBinding,
            anchorBinding = anchorBinding,
            playerBinding = playerBinding
        )
    }

    /**
     * Pins both the anchor and the card to the row's top and bottom, then centres the card on the
     * anchor; chainConstraints sets the anchor's horizontal position later.
     */
    private fun createHomeConstraints(
        lineBinding: GraphTacticsLineLayoutBinding,
        anchorBinding: GraphTacticsPlayerAnchorViewBinding,
        playerBinding: GraphTacticsPlayerHomeItemBinding
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(lineBinding.root)
        constraintSet.connect(
            anchorBinding.root.id,
            ConstraintSet.TOP,
            0,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            anchorBinding.root.id,
            ConstraintSet.BOTTOM,
            0,
            ConstraintSet.BOTTOM,
            0
        )

        constraintSet.connect(
            playerBinding.root.id,
            ConstraintSet.TOP,
            0,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            playerBinding.root.id,
            ConstraintSet.BOTTOM,
            0,
            ConstraintSet.BOTTOM,
            0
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

        // Same -40 px side margins as the away variant, written again for every home card in the
        // row.
        val params = (lineBinding.root.layoutParams as ViewGroup.MarginLayoutParams)
        params.rightMargin = -40
        params.leftMargin = -40
        lineBinding.root.layoutParams = params
    }

    /**
     * True before any build and after setData stopped at a null list or a missing formation. Any
     * formation that reaches the row loop adds at least the goalkeeper row, so false does not
     * guarantee that a player was placed.
     */
    fun isEmpty() = binding.root.childCount == 0

}
