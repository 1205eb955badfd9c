/*
 * Renders one lineup row that pairs a home participant with an away participant. bind first fills
 * each side's name, number and flag through the bindData extension. It then empties the two event
 * containers and refills them from each person's football timeline, so the row holds no views left
 * over from an earlier item. The home side always writes to the "first" views and the away side to
 * the "second" views. The two timeline methods hold the same checks in the same order, so the icon
 * order matches on both sides.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.viewholders

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.lineups.UILineupsPlayers
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.rbforecasts.databinding.GraphInfo2yCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoAutoGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoBeatenPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoEnterBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoExitBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoGoalPassBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoMissedPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoRCardBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoYCardBinding
import ru.syvevo.rbforecasts.databinding.LineupSinglePlayerItemBinding
import ru.syvevo.rbforecasts.extensions.getPersonNameNew
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.show

/**
 * Keeps one row binding for its whole life, and every bind call writes through it. Any view a bind
 * leaves untouched keeps whatever the previous item set.
 */
class LineupSingleItemViewHolder(
    private val binding: LineupSinglePlayerItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Either side of the item may be null. bindData takes a nullable receiver and the timeline
     * methods use safe calls, so a missing participant shows "--" and gets no event icons.
     */
    fun bind(item: UILineupsPlayers) {
        with(binding) {
            item.home.bindData(
                firstPlayerNameTv,
                firstPlayerNumberTv,
                firstPlayerFlag
            )
            item.away.bindData(
                secondPlayerNameTv,
                secondPlayerNumberTv,
                secondPlayerFlag
            )
            // Clearing is required because the holder is recycled: without it the icons of the
            // previously bound row would stay, and the new ones would be appended after them,
            // doubling the row.
            firstContainer.removeAllViews()
            secondContainer.removeAllViews()
            // Clearing must come before these calls, since both methods only ever add views.
            setHomeTimeLineInfo(binding, item)
            setAwayTimeLineInfo(binding, item)
        }
    }

    /**
     * Reads the away person's timeline and adds one inflated view per event that is present. The
     * checks are independent, so several icons can appear together. The adding order fixes the
     * on-screen order: yellow, red, second yellow, goalPass, beatenPenalty, enter, exit, goal,
     * autoGoal, missedPenalty. If the participant, person or timeline is null, every check is
     * false and the container stays empty.
     */
    private fun setAwayTimeLineInfo(binding: LineupSinglePlayerItemBinding, item: UILineupsPlayers) {
        val timelineInfoFootball = item.away?.person?.timelineInfoFootball
        if (timelineInfoFootball?.isYellowCard == true) {
            // Inflating with the container as parent but attachToRoot false lets the view take the
            // container's layout params, while addView does the attaching. Passing true would
            // attach it during inflation, and the later addView would then fail because the view
            // already has a parent.
            GraphInfoYCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.isRedCard == true) {
            GraphInfoRCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.isSecondYellowCard == true) {
            GraphInfo2yCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                binding.secondContainer.addView(it.root)
            }
        }
        // The unguarded reads of timelineInfoFootball.goalPass inside the block compile only
        // because the "== true" check smart-casts both values to non-null. The same pattern is
        // used in each event block below.
        if (timelineInfoFootball?.goalPass?.isAvailable() == true) {
            GraphInfoGoalPassBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                // Only the visibility depends on isCount(); the text is set either way. For
                // example, when isCount() is false, countText is still written but stays hidden.
                it.countTv.show(timelineInfoFootball.goalPass.isCount())
                it.countTv.text = timelineInfoFootball.goalPass.countText
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.beatenPenalty?.isAvailable() == true) {
            GraphInfoBeatenPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.beatenPenalty.isCount())
                it.countTv.text = timelineInfoFootball.beatenPenalty.countText
                binding.secondContainer.addView(it.root)
            }
        }
        // enter and exit use an isAvailable property rather than a function, and they show a
        // minutes text instead of a count.
        if (timelineInfoFootball?.enter?.isAvailable == true) {
            GraphInfoEnterBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                it.minutesTv.text = timelineInfoFootball.enter.timeText
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.exit?.isAvailable == true) {
            GraphInfoExitBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                it.minutesTv.text = timelineInfoFootball.exit.timeText
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.goal?.isAvailable() == true) {
            GraphInfoGoalBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.goal.isCount())
                it.countTv.text = timelineInfoFootball.goal.countText
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.autoGoal?.isAvailable() == true) {
            GraphInfoAutoGoalBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                // Here the visibility is toggled on countCard rather than on countTv, while the
                // text still goes into countTv.
                it.countCard.show(timelineInfoFootball.autoGoal.isCount())
                it.countTv.text = timelineInfoFootball.autoGoal.countText
                binding.secondContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.missedPenalty?.isAvailable() == true) {
            GraphInfoMissedPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.secondContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.missedPenalty.isCount())
                it.countTv.text = timelineInfoFootball.missedPenalty.countText
                binding.secondContainer.addView(it.root)
            }
        }
    }

    /**
     * Mirror of setAwayTimeLineInfo for the home participant, using firstContainer. A change to
     * one event block needs the same change here, or the two sides will render the same event
     * differently.
     */
    private fun setHomeTimeLineInfo(binding: LineupSinglePlayerItemBinding, item: UILineupsPlayers) {
        val timelineInfoFootball = item.home?.person?.timelineInfoFootball
        if (timelineInfoFootball?.isYellowCard == true) {
            GraphInfoYCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.isRedCard == true) {
            GraphInfoRCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.isSecondYellowCard == true) {
            GraphInfo2yCardBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.goalPass?.isAvailable() == true) {
            GraphInfoGoalPassBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.goalPass.isCount())
                it.countTv.text = timelineInfoFootball.goalPass.countText
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.beatenPenalty?.isAvailable() == true) {
            GraphInfoBeatenPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.beatenPenalty.isCount())
                it.countTv.text = timelineInfoFootball.beatenPenalty.countText
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.enter?.isAvailable == true) {
            GraphInfoEnterBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.minutesTv.text = timelineInfoFootball.enter.timeText
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.exit?.isAvailable == true) {
            GraphInfoExitBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.minutesTv.text = timelineInfoFootball.exit.timeText
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.goal?.isAvailable() == true) {
            GraphInfoGoalBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.goal.isCount())
                it.countTv.text = timelineInfoFootball.goal.countText
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.autoGoal?.isAvailable() == true) {
            GraphInfoAutoGoalBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.countCard.show(timelineInfoFootball.autoGoal.isCount())
                it.countTv.text = timelineInfoFootball.autoGoal.countText
                binding.firstContainer.addView(it.root)
            }
        }
        if (timelineInfoFootball?.missedPenalty?.isAvailable() == true) {
            GraphInfoMissedPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.firstContainer,
                false
            ).also {
                it.countTv.show(timelineInfoFootball.missedPenalty.isCount())
                it.countTv.text = timelineInfoFootball.missedPenalty.countText
                binding.firstContainer.addView(it.root)
            }
        }
    }

    /**
     * Fills one side's name, number and flag, or placeholders for that side. This is the only
     * place these three views are written.
     */
    private fun UIParticipantModel?.bindData(
        playerNameTv: AppCompatTextView,
        playerNumberTv: AppCompatTextView,
        playerFlag: AppCompatImageView
    ) {
        // With no participant, the name and number read "--" and the flag is hidden.
        if (this == null) {
            playerNameTv.text = "--"
            playerNumberTv.text = "--"
            playerFlag.show(false)
            return
        }
        // person is read without a null check once the participant itself is non-null.
        playerNameTv.text = this.person.getPersonNameNew()

        // The "--" placeholder is used only for a non-coach with no number. A COACH_FOOTBALL
        // participant gets its number as it stands. For example, a player with a null number shows
        // "--", while a coach with a null number gets null text, which a TextView shows as empty.
        playerNumberTv.text = if (number.isNullOrEmpty() && role != DicRoles.COACH_FOOTBALL) {
            "--"
        } else {
            number
        }
        // The flag is hidden and loading skipped only when imagePath is an empty string. A null
        // country or null path makes this check false, so the code goes on to load the elvis
        // fallback and shows the flag.
        if (person.country?.imagePath?.isEmpty() == true) {
            playerFlag.show(false)
            return
        }
        // Width and height are both 20 passed through getPx, and Scale.FILL asks the image loader
        // to fill that box.
        playerFlag.loadImageFromUrlWithSize(person.country?.imagePath ?: "", 20.getPx(), 20.getPx(), Scale.FILL)
        // The explicit show(true) matters on reuse: an earlier bind may have hidden this flag
        // through the null or empty-path branch.
        playerFlag.show(true)
    }
}
