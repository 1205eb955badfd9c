/*
 * Renders one row of a match review timeline inside a RecyclerView. bind picks the home or away
 * variant from item.home. Each variant clears the row's container, fills the shared half/score
 * header, then inflates one event-specific layout (card, goal or substitution) into the container
 * according to item.event. The two variants follow the same per-event steps and differ mainly in
 * which mirrored layout family they inflate and in the side flag they pass on. setMinuteData,
 * setScoreData and setHeaderView are the shared helpers: setHeaderView writes into the holder's
 * own binding, while the other two write only into the views passed to them. Because a holder is
 * reused for different items, every bind rebuilds the container's children rather than updating
 * old ones.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.viewholders

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.AwayPlayerCardInfoBinding
import ru.syvevo.rbforecasts.databinding.AwayPlayerGoalInfoBinding
import ru.syvevo.rbforecasts.databinding.AwayPlayerSubstitutionInfoBinding
import ru.syvevo.rbforecasts.databinding.HomePlayerCardInfoBinding
import ru.syvevo.rbforecasts.databinding.HomePlayerGoalInfoBinding
import ru.syvevo.rbforecasts.databinding.HomePlayerSubstitutionInfoBinding
import ru.syvevo.rbforecasts.databinding.PlayerInfoBinding
import ru.syvevo.rbforecasts.extensions.personNameNew
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show

/**
 * Holds a single PlayerInfoBinding whose root, container, halfContainer, half and score views are
 * written on every bind; the holder keeps no other state between binds, so each bind must fully
 * reset what it shows.
 */
class PlayerViewHolder(
    private val binding: PlayerInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Calling bind again on a recycled holder replaces the previous content, because both branches
     * start by clearing the container and resetting the header.
     */
    fun bind(item: UIMatchReview) {
        // item.home selects the Home* layouts and left-side added-time spacing; false selects the
        // Away* layouts and right-side spacing.
        if (item.home) {
            setHomePlayerData(item)
        } else {
            setAwayPlayerData(item)
        }
    }

    /**
     * Builds the away-side row. Each handled event type inflates one Away* layout with
     * attachToRoot false and then attaches it with addView, so at most one child is added per
     * call. PENALTY_SHOOTOUT with a null isMissedPenalty adds nothing, and so does any event type
     * not listed in the when. In those cases the row shows only the header.
     */
    private fun setAwayPlayerData(item: UIMatchReview) {
        with(binding) {
            // The holder is recycled, so without this the event view of a previous item would stay
            // in the container and the new one would be stacked under it.
            container.removeAllViews()
            // The header is reset before the event view is built; it hides its score first and
            // shows it again only for valid data, so stale header state from an earlier item does
            // not survive.
            setHeaderView(item, root.context)
            when (item.event) {
                // Yellow card: yellow icon, minute and the booked player's name in a card layout.
                DicTimelineTypes.YELLOW_CARD -> {
                    AwayPlayerCardInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { cardBinding ->
                            cardBinding.card.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_y_card)
                            )
                            // item.home is false on this path, so when there is added time the
                            // minute margins go on the right side.
                            setMinuteData(
                                item.home,
                                cardBinding.minute,
                                cardBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            // The named player is the last participant in the list; an empty list
                            // or a participant without a person yields "--".
                            cardBinding.name.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            // Any non-null shouldShowLine hides the line, whether it is true or
                            // false; its Boolean value is not read. A null leaves the line as the
                            // inflated layout has it.
                            item.shouldShowLine?.let {
                                cardBinding.line.show(false)
                            }
                            container.addView(cardBinding.root)
                        }
                }
                // Red card: the same steps as the yellow card with the red icon; the name is set
                // before the minute, which does not change the result.
                DicTimelineTypes.RED_CARD -> {
                    AwayPlayerCardInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { cardBinding ->
                            cardBinding.card.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_r_card)
                            )
                            cardBinding.name.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            setMinuteData(
                                item.home,
                                cardBinding.minute,
                                cardBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                cardBinding.line.show(false)
                            }
                            container.addView(cardBinding.root)
                        }
                }
                // Second-yellow card: the same steps with the double-yellow icon.
                DicTimelineTypes.YELLOW_RED_CARD -> {
                    AwayPlayerCardInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also {  cardBinding ->
                            cardBinding.card.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_2y_card)
                            )
                            cardBinding.name.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            setMinuteData(
                                item.home,
                                cardBinding.minute,
                                cardBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                cardBinding.line.show(false)
                            }
                            container.addView(cardBinding.root)
                        }
                }
                // Goal: goal icon and the running score, with the scorer on the first line and the
                // assisting player on the second.
                DicTimelineTypes.SCORE_CHANGE -> {
                    AwayPlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_goal)
                            )
                            // The penalty marker is hidden because this is an open-play goal; only
                            // PENALTY_SCORE shows it.
                            goalBinding.penaltyOk.show(false)
                            // With zero or one participant there is no assist line, so the second
                            // line is hidden and the score gets a space_16 margin in the second
                            // (top) position. getDimension returns pixels as a float, and toInt
                            // truncates them.
                            if (item.participants.size <= 1) {
                                goalBinding.secondLineInfo.show(false)
                                goalBinding.score.setMargins(
                                    0,
                                    root.context.resources.getDimension(R.dimen.space_16).toInt(),
                                    0,
                                    0
                                )
                            }
                            // false makes setScoreData color the away side, putting the green span
                            // on the last score entry.
                            setScoreData(false, item.score, root.context, goalBinding.score)
                            // Participants are matched by timelineType, not by position. If
                            // several share a type, the last one wins, and a participant of
                            // neither type is skipped. Example: [Auxiliary B, Main A] puts A on
                            // the first line and goal_pass_from formatted with B on the second.
                            item.participants.forEach {
                                if (it.timelineType == UITimelineType.Main) {
                                    goalBinding.firstLineInfo.text = it.person?.personNameNew
                                }
                                if (it.timelineType == UITimelineType.Auxiliary) {
                                    goalBinding.secondLineInfo.text =
                                        root.context.getString(
                                            R.string.goal_pass_from,
                                            it.person?.personNameNew
                                        )
                                }
                            }
                            // The minute is written after the texts; the order does not matter
                            // because each step touches different views.
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            // The same line rule as for cards: any non-null shouldShowLine hides
                            // it.
                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                // Scored penalty: goal icon with the penalty marker shown and a fixed penalty
                // caption.
                DicTimelineTypes.PENALTY_SCORE -> {
                    AwayPlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_goal)
                            )
                            // Of the event branches, only this one shows penaltyOk; every other
                            // goal-layout branch hides it.
                            goalBinding.penaltyOk.show(true)
                            // The score is colored for the away side, as in the goal branch.
                            setScoreData(false, item.score, root.context, goalBinding.score)
                            // Each iteration overwrites both lines, so the last participant's name
                            // ends up on the first line. With an empty list neither line is
                            // written and both keep the layout's text.
                            item.participants.forEach {
                                goalBinding.firstLineInfo.text = it.person?.personNameNew
                                goalBinding.secondLineInfo.text =
                                    root.context.getString(R.string.penalty)
                            }
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                // Missed penalty: missed-penalty icon and caption. setScoreData is not called, so
                // the score view stays as inflated.
                DicTimelineTypes.PENALTY_MISSED -> {
                    AwayPlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_missed_penalty)
                            )
                            goalBinding.penaltyOk.show(false)
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            // The taker is the last participant, with "--" when the list is empty
                            // or the person is absent.
                            goalBinding.firstLineInfo.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            goalBinding.secondLineInfo.text = root.context.getString(R.string.penalty_missed)
                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                // Own goal: own-goal icon, the running score colored for the away side, the last
                // participant's name and the event's name as caption.
                DicTimelineTypes.OWN_SCORE -> {
                    AwayPlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_auto_goal)
                            )
                            goalBinding.penaltyOk.show(false)
                            setScoreData(false, item.score, root.context, goalBinding.score)
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            goalBinding.firstLineInfo.text =
                                item.participants.lastOrNull()?.person
                                    ?.personNameNew ?: "--"
                            // The caption is the name property of item.event, which in this branch
                            // is OWN_SCORE.
                            goalBinding.secondLineInfo.text = item.event?.name ?: ""
                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                // Shootout kick: rendered only when isMissedPenalty is non-null; a null flag adds
                // no child, so only the header remains.
                DicTimelineTypes.PENALTY_SHOOTOUT -> {
                    item.isMissedPenalty?.let { isMissedPenalty ->
                        AwayPlayerGoalInfoBinding
                            .inflate(LayoutInflater.from(root.context), container, false)
                            .also { goalBinding ->
                                with(goalBinding) {
                                    // setMinuteData runs first here, and the penalty marker is
                                    // hidden after it; the two touch different views.
                                    setMinuteData(
                                        item.home,
                                        minute,
                                        additionalMinute,
                                        item.time.toInt(),
                                        item.additionalTime,
                                        root.context
                                    )
                                    // The penalty marker is never shown for shootout kicks,
                                    // whether scored or missed.
                                    penaltyOk.show(false)
                                    // The kicker is the last participant, with "--" as the
                                    // fallback.
                                    firstLineInfo.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                                    // Missed kick: missed-penalty icon and caption. In this branch
                                    // the line and the score margin are left untouched.
                                    if (isMissedPenalty) {
                                        image.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                root.context,
                                                R.drawable.ic_graph_info_missed_penalty
                                            )
                                        )
                                        secondLineInfo.text =
                                            root.context.getString(R.string.graph_info_missed_penalty)
                                    }
                                    else {
                                        // Scored kick: goal icon, and the shouldShowLine rule is
                                        // applied only in this branch.
                                        image.setImageDrawable(
                                            ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_goal)
                                        )
                                        item.shouldShowLine?.let {
                                            goalBinding.line.show(false)
                                        }
                                        // The score view is not filled by setScoreData here; it
                                        // only gets a space_16 margin in the second (top)
                                        // position, and the second line is hidden so the name
                                        // stands alone.
                                        score.setMargins(
                                            0,
                                            root.context.resources.getDimension(R.dimen.space_16).toInt(),
                                            0,
                                            0
                                        )
                                        secondLineInfo.show(false)
                                    }
                                }
                                container.addView(goalBinding.root)
                            }
                    }
                }
                // Substitution: player-in and player-out names are taken from the first two
                // participants by position, and then ordered by the first participant's
                // timelineType.
                DicTimelineTypes.SUBSTITUTION -> {
                    AwayPlayerSubstitutionInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { substitutionBinding ->
                            val mainPlayer = item.participants.firstOrNull()
                            // getOrNull(1) returns null when there are fewer than two
                            // participants, which selects the single-player branch below.
                            val auxiliaryPlayer = item.participants.getOrNull(1)
                            // Both present: names default to "" when a person is absent.
                            if (mainPlayer != null && auxiliaryPlayer != null) {
                                val playerInStr = mainPlayer.person?.personNameNew ?: ""
                                val playerOutStr = auxiliaryPlayer.person?.personNameNew ?: ""
                                // When the first participant is Auxiliary, the names are swapped.
                                // Example: [A Auxiliary, B Main] gives playerIn B and playerOut A;
                                // [A Main, B Auxiliary] gives playerIn A and playerOut B.
                                if (mainPlayer.timelineType == UITimelineType.Auxiliary) {
                                    substitutionBinding.playerIn.text = playerOutStr
                                    substitutionBinding.playerOut.text = playerInStr
                                } else {
                                    substitutionBinding.playerIn.text = playerInStr
                                    substitutionBinding.playerOut.text = playerOutStr
                                }
                                // With two participants the player-out line is always made
                                // visible.
                                substitutionBinding.playerOut.show(true)
                            }
                            else if (mainPlayer != null) {
                                // Single participant: an Auxiliary one is shown only as player
                                // out, with an empty player in. Any other type is shown as player
                                // in, and player out is hidden.
                                val playerStr = mainPlayer.person?.personNameNew ?: ""
                                // With no participants at all neither branch runs, so both names
                                // keep the layout's text, while the minute and line rules below
                                // still apply.
                                if (mainPlayer.timelineType == UITimelineType.Auxiliary) {
                                    substitutionBinding.playerIn.text = ""
                                    substitutionBinding.playerOut.text = playerStr
                                    substitutionBinding.playerOut.show(true)
                                } else {
                                    substitutionBinding.playerIn.text = playerStr
                                    substitutionBinding.playerOut.text = ""
                                    substitutionBinding.playerOut.show(false)
                                }
                            }
                            // The minute is written for every substitution, including those with
                            // no participants.
                            setMinuteData(
                                item.home,
                                substitutionBinding.minute,
                                substitutionBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            // The same line rule as the other event views.
                            item.shouldShowLine?.let {
                                substitutionBinding.line.show(false)
                            }
                            container.addView(substitutionBinding.root)
                        }
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the home-side row with Home* layouts, following the same per-event steps as the away
     * side: clear the container, set the header, then inflate and add at most one event view.
     * item.home is true here, so added-time spacing goes on the left. SCORE_CHANGE and
     * PENALTY_SCORE pass true to setScoreData, which puts the green span on the home entry.
     */
    private fun setHomePlayerData(item: UIMatchReview) {
        with(binding) {
            // Clearing is required because the holder is reused; otherwise previous children stay
            // in the container.
            container.removeAllViews()
            setHeaderView(item, root.context)
            when(item.event) {
                DicTimelineTypes.YELLOW_CARD -> {
                    HomePlayerCardInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { cardBinding ->
                            cardBinding.card.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_y_card)
                            )

                            // With added time, setMinuteData applies the left-side margins because
                            // item.home is true on this path.
                            setMinuteData(
                                item.home,
                                cardBinding.minute,
                                cardBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            // The last participant is the booked player; "--" covers an empty list
                            // or a missing person.
                            cardBinding.name.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            // A non-null shouldShowLine hides the line regardless of its value.
                            item.shouldShowLine?.let {
                                cardBinding.line.show(false)
                            }
                            container.addView(cardBinding.root)
                        }
                }
                DicTimelineTypes.RED_CARD -> {
                    HomePlayerCardInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { cardBinding ->
                            cardBinding.card.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_r_card)
                            )

                            cardBinding.name.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            setMinuteData(
                                item.home,
                                cardBinding.minute,
                                cardBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                cardBinding.line.show(false)
                            }
                            container.addView(cardBinding.root)
                        }
                }
                DicTimelineTypes.YELLOW_RED_CARD -> {
                    HomePlayerCardInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also {  cardBinding ->
                            cardBinding.card.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_2y_card)
                            )

                            cardBinding.name.text = item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            setMinuteData(
                                item.home,
                                cardBinding.minute,
                                cardBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                cardBinding.line.show(false)
                            }
                            container.addView(cardBinding.root)
                        }
                }
                // Home goal: the same steps as the away goal, with true passed to setScoreData.
                DicTimelineTypes.SCORE_CHANGE -> {
                    HomePlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_goal)
                            )

                            goalBinding.penaltyOk.show(false)
                            // Zero or one participant means no assist line: it is hidden and the
                            // score is pushed down by space_16.
                            if (item.participants.size <= 1) {
                                goalBinding.secondLineInfo.show(false)
                                goalBinding.score.setMargins(
                                    0,
                                    root.context.resources.getDimension(R.dimen.space_16).toInt(),
                                    0,
                                    0
                                )
                            }
                            // true colors the second-to-last score entry green.
                            setScoreData(true, item.score, root.context, goalBinding.score)

                            // Matched by timelineType; with several participants of one type, the
                            // last one wins.
                            item.participants.forEach {
                                if (it.timelineType == UITimelineType.Main) {
                                    goalBinding.firstLineInfo.text =
                                        it.person?.personNameNew
                                }
                                if (it.timelineType == UITimelineType.Auxiliary) {
                                    goalBinding.secondLineInfo.text =
                                        root.context.getString(
                                            R.string.goal_pass_from,
                                            it.person?.personNameNew
                                        )
                                }
                            }
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                DicTimelineTypes.PENALTY_SCORE -> {
                    HomePlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_goal)
                            )

                            // The penalty marker is shown only for a scored penalty.
                            goalBinding.penaltyOk.show(true)
                            setScoreData(true, item.score, root.context, goalBinding.score)

                            // Each participant overwrites both lines, so the last one's name is
                            // shown; with an empty list neither line is written.
                            item.participants.forEach {
                                goalBinding.firstLineInfo.text = it.person?.personNameNew
                                goalBinding.secondLineInfo.text =
                                    root.context.getString(R.string.penalty)
                            }
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                DicTimelineTypes.PENALTY_MISSED -> {
                    HomePlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_missed_penalty)
                            )
                            // Missed penalty: no score is written, and the marker is hidden.
                            goalBinding.penaltyOk.show(false)

                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )

                            // The taker is the last participant, or "--".
                            goalBinding.firstLineInfo.text =
                                item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            goalBinding.secondLineInfo.text = root.context.getString(R.string.penalty_missed)

                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                DicTimelineTypes.OWN_SCORE -> {
                    HomePlayerGoalInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { goalBinding ->
                            goalBinding.image.setImageDrawable(
                                ContextCompat.getDrawable(root.context, R.drawable.ic_graph_info_auto_goal)
                            )

                            // Own goal on the home side.
                            goalBinding.penaltyOk.show(false)
                            setScoreData(false, item.score, root.context, goalBinding.score)
                            setMinuteData(
                                item.home,
                                goalBinding.minute,
                                goalBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )

                            goalBinding.firstLineInfo.text =
                                item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                            // The caption is the event's name property, which is OWN_SCORE in this
                            // branch.
                            goalBinding.secondLineInfo.text = item.event?.name ?: ""

                            item.shouldShowLine?.let {
                                goalBinding.line.show(false)
                            }
                            container.addView(goalBinding.root)
                        }
                }
                // The home substitution follows exactly the away rules for ordering by position
                // and timelineType.
                DicTimelineTypes.SUBSTITUTION -> {
                    HomePlayerSubstitutionInfoBinding
                        .inflate(LayoutInflater.from(root.context), container, false)
                        .also { substitutionBinding ->
                            val mainPlayer = item.participants.firstOrNull()
                            val auxiliaryPlayer = item.participants.getOrNull(1)
                            if (mainPlayer != null && auxiliaryPlayer != null) {
                                val playerInStr = mainPlayer.person?.personNameNew ?: ""
                                val playerOutStr = auxiliaryPlayer.person?.personNameNew ?: ""
                                // An Auxiliary first participant swaps the names, so the second
                                // participant becomes player in.
                                if (mainPlayer.timelineType == UITimelineType.Auxiliary) {
                                    substitutionBinding.playerIn.text = playerOutStr
                                    substitutionBinding.playerOut.text = playerInStr
                                } else {
                                    substitutionBinding.playerIn.text = playerInStr
                                    substitutionBinding.playerOut.text = playerOutStr
                                }
                                substitutionBinding.playerOut.show(true)
                            }
                            else if (mainPlayer != null) {
                                // One participant: Auxiliary goes to player out (shown), any other
                                // type to player in, with player out hidden.
                                val playerStr = mainPlayer.person?.personNameNew ?: ""
                                if (mainPlayer.timelineType == UITimelineType.Auxiliary) {
                                    substitutionBinding.playerIn.text = ""
                                    substitutionBinding.playerOut.text = playerStr
                                    substitutionBinding.playerOut.show(true)
                                } else {
                                    substitutionBinding.playerIn.text = playerStr
                                    substitutionBinding.playerOut.text = ""
                                    substitutionBinding.playerOut.show(false)
                                }
                            }
                            // The minute is written even when no participant was present.
                            setMinuteData(
                                item.home,
                                substitutionBinding.minute,
                                substitutionBinding.additionalMinute,
                                item.time.toInt(),
                                item.additionalTime,
                                root.context
                            )
                            item.shouldShowLine?.let {
                                substitutionBinding.line.show(false)
                            }
                            container.addView(substitutionBinding.root)
                        }
                }
                DicTimelineTypes.PENALTY_SHOOTOUT -> {
                    // Shootout kick: nothing is added when isMissedPenalty is null.
                    item.isMissedPenalty?.let { isMissedPenalty ->
                        HomePlayerGoalInfoBinding
                            .inflate(LayoutInflater.from(root.context), container, false)
                            .also { goalBinding ->
                                with(goalBinding) {
                                    // Here the marker is hidden before the minute is written; the
                                    // order has no effect on the result.
                                    penaltyOk.show(false)
                                    setMinuteData(
                                        item.home,
                                        minute,
                                        additionalMinute,
                                        item.time.toInt(),
                                        item.additionalTime,
                                        root.context
                                    )
                                    firstLineInfo.text =
                                        item.participants.lastOrNull()?.person?.personNameNew ?: "--"
                                    // Missed kick: icon and caption only; the line and margins
                                    // stay as inflated.
                                    if (isMissedPenalty) {
                                        image.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                root.context,
                                                R.drawable.ic_graph_info_missed_penalty
                                            )
                                        )
                                        secondLineInfo.text =
                                            root.context.getString(R.string.graph_info_missed_penalty)
                                    }
                                    else {
                                        image.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                root.context,
                                                R.drawable.ic_graph_info_goal
                                            )
                                        )

                                        // The line rule runs only for a scored kick, as on the
                                        // away side.
                                        item.shouldShowLine?.let {
                                            line.show(false)
                                        }
                                        // Only the score margin is set; the score text is not
                                        // filled in this branch.
                                        score.setMargins(
                                            0,
                                            root.context.resources.getDimension(R.dimen.space_16)
                                                .toInt(),
                                            0,
                                            0
                                        )
                                        secondLineInfo.show(false)
                                    }
                                }
                                container.addView(goalBinding.root)
                            }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Writes a two-number score into view and colors one side green. home is the second-to-last
     * entry and the away value is the last entry, so [0, 1, 2] gives "1" and "2"; a null entry
     * becomes "-". Both values are passed through the score_symbol format, and the span offsets
     * below assume a fixed layout of that formatted string. isHomePlayer chooses which of the two
     * numbers is colored green.
     */
    private fun setScoreData(
        isHomePlayer: Boolean,
        score: List<Int?>,
        context: Context,
        view: TextView
    ) {
        // Fewer than two entries hides the score entirely, so [] or [3] shows nothing.
        if (score.size < 2) {
            view.show(false)
        } else {
            (score[score.size - 2]?.toString() ?: "-").let { home ->
                val scoreStr = context.getString(R.string.score_symbol, home, score.lastOrNull() ?: "-")
                // The span ranges are fixed offsets into scoreStr. SpannableString.setSpan throws
                // when an end lies past the text length, so the score_symbol format must leave
                // room for them.
                SpannableString(scoreStr).apply {
                    // Home side, traced with home "2": gray over [0,1), green over [1,2), gray
                    // from index 3 to the end. Index 2 gets no span and keeps the view's own
                    // color. A two-character home such as "10" moves the green to [1,3) and the
                    // last gray start to 4.
                    if (isHomePlayer) {
                        setSpan(ForegroundColorSpan(context.getColor(R.color.gray_700)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(context.getColor(R.color.green_500)), 1, home.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(context.getColor(R.color.gray_700)), home.length + 2, scoreStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // Away side, traced with home "2": gray over [0,4), green from 4 up to the
                        // last character, and gray on the final character. A longer home value
                        // shifts the first boundary right by its extra length.
                        setSpan(ForegroundColorSpan(context.getColor(R.color.gray_700)), 0, home.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(context.getColor(R.color.green_500)), home.length + 3, scoreStr.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(context.getColor(R.color.gray_700)), scoreStr.length - 1, scoreStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Inside apply, this is the SpannableString, so the spans are kept when it is
                    // assigned as the text.
                    view.text = this
                }
            }
        }
    }

    /**
     * Fills the row's header from three nullable flags, checked in order: isFirstHalf, then
     * isFirstAddedTime, then isPenaltyShootType. Each let block ends in an if, so it returns Unit
     * rather than null, and the first non-null flag decides the header without the later ones
     * being consulted. When all three are null, the header container is hidden. The header score
     * uses the first and last score entries, unlike setScoreData, which uses the last two: [2, 1,
     * 3] shows "2" and "3" here but "1" and "3" in the row.
     */
    private fun setHeaderView(item: UIMatchReview, context: Context) {
        with(binding) {
            // Hiding first means a recycled header never keeps a previous item's score; each
            // branch shows it again only when the score data is complete.
            score.show(false)
            item.isFirstHalf?.let { isFirstHalf ->
                halfContainer.show(true)
                // true picks the first-half label and false picks the second-half label; both show
                // the container.
                if (item.isFirstHalf == true) {
                    half.text = context.getString(R.string.first_half)
                } else {
                    half.text = context.getString(R.string.second_half)
                }
                // The header score is shown only when both the first and the last entries are
                // present; otherwise the score view stays hidden.
                if (item.score.size >= 2 && item.score.first() != null && item.score.last() != null) {
                    score.show(true)
                    // For example, score [1, 0] formats half_score with "1" and "0".
                    score.text = context.getString(R.string.half_score, item.score.first().toString(), item.score.last().toString())
                }
            }
            ?: item.isFirstAddedTime?.let { _ ->
                halfContainer.show(true)
                // Added-time header: true selects the first-half added-time label and false the
                // second-half one, with the same score rule as above.
                if (item.isFirstAddedTime == true) {
                    half.text = context.getString(R.string.added_time_first_half)
                } else {
                    half.text = context.getString(R.string.added_time_second_half)
                }

                // Same completeness check as the half branch: at least two entries, with non-null
                // first and last.
                if (item.score.size >= 2 && item.score.first() != null && item.score.last() != null) {
                    score.show(true)
                    score.text = context.getString(R.string.half_score, item.score.first().toString(), item.score.last().toString())
                }
            }
            ?: item.isPenaltyShootType?.let { isPenaltyShootingType ->
                halfContainer.show(true)
                // Label and score are written only when the flag is true. A false flag still shows
                // the container but writes no label, so half keeps whatever text it already had.
                if (item.isPenaltyShootType == true) {
                    half.text = context.getString(R.string.penalty_shootout)
                    // The shootout header score also requires two or more entries with non-null
                    // first and last values.
                    if (item.score.size >= 2 && item.score.first() != null && item.score.last() != null) {
                        score.show(true)
                        score.text = context.getString(R.string.half_score, item.score.first().toString(), item.score.last().toString())
                    }
                }
            }
            ?: halfContainer.show(false)
        }
    }

    /**
     * Formats the event minute and, when present, the added-time suffix. isHomePlayer only decides
     * on which side the extra margins go. The helper only sets margins and shows the additional
     * view; it never clears them, so it relies on each bind inflating fresh event layouts.
     */
    private fun setMinuteData(
        isHomePlayer: Boolean,
        textViewMinute: TextView,
        textViewAdditionalMinute: TextView,
        time: Int?,
        additionalTime: Int?,
        context: Context
    ) {
        // A null or zero additionalTime writes only the minute; the margins and the
        // additional-minute view keep their inflated values.
        if (additionalTime == null || additionalTime == 0) {
            textViewMinute.text = context.getString(R.string.minute_symbol, time.toString())
        } else {
            // For example, additionalTime 3 formats plus_symbol with "3" for the additional-minute
            // view.
            val additionalTimeStr = context.getString(R.string.plus_symbol, additionalTime.toString())
            // Home rows get space_18 in the first margin position and space_9 in the second; away
            // rows get space_9 in the second and space_18 in the third, so the minute shifts
            // toward opposite sides.
            if (isHomePlayer) {
                textViewMinute.setMargins(
                    context.resources.getDimension(R.dimen.space_18).toInt(),
                    context.resources.getDimension(R.dimen.space_9).toInt(),
                    0,
                    0
                )
                textViewMinute.text = context.getString(R.string.minute_symbol, time.toString())
            } else {
                textViewMinute.setMargins(
                    0,
                    context.resources.getDimension(R.dimen.space_9).toInt(),
                    context.resources.getDimension(R.dimen.space_18).toInt(),
                    0
                )
            }
            // The minute text is written on both sides here, and then the added-time view is made
            // visible and filled.
            textViewMinute.text = context.getString(R.string.minute_symbol, time.toString())
            textViewAdditionalMinute.show(true)
            textViewAdditionalMinute.text = additionalTimeStr
        }
    }
}
