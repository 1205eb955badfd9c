/*
 * Binds one lineup participant into a RecyclerView row: name, number, role, country flag and
 * photo, followed by a strip of badges in firstContainer. bind fills the text and images through
 * bindData, then rebuilds the badge strip in setTimeLineInfo. Each badge is inflated from its own
 * layout binding, given the same margins and appended, so the on-screen order follows the order of
 * the checks: yellow card, red card, second yellow, goal pass, beaten penalty, enter, exit, goal,
 * auto goal, missed penalty, and finally one rating badge.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.viewholders

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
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
import ru.syvevo.rbforecasts.databinding.LineupSinglePlayerAmpItemBinding
import ru.syvevo.rbforecasts.extensions.getPersonNameNew
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show

class LineupSingleAmpItemViewHolder(private val binding: LineupSinglePlayerAmpItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindData only touches the name, number, position, flag and photo views, and setTimeLineInfo
     * only touches firstContainer, so swapping these two calls would not change the result.
     */
    fun bind(item: UIParticipantModel) {
        bindData(item)
        setTimeLineInfo(binding, item)
    }

    /**
     * The binding parameter shadows the property of the same name; bind passes that property in,
     * so both refer to the same object.
     */
    private fun setTimeLineInfo(binding: LineupSinglePlayerAmpItemBinding, item: UIParticipantModel) {
        // The holder is recycled across participants, so old badges must be removed first; without
        // this each rebind would append another set of badges to the previous ones.
        binding.firstContainer.removeAllViews()
        // When timelineInfoFootball is null, every event block is skipped and only the rating
        // badge is added. The blocks are independent, so one player can get several badges, e.g.
        // both a yellow card and a second-yellow badge.
        item.person.timelineInfoFootball?.let {
            if (it.isYellowCard) {
                GraphInfoYCardBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    // Every badge in this method uses these same margins, which keeps spacing in
                    // the strip uniform.
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.isRedCard) {
                GraphInfoRCardBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.isSecondYellowCard) {
                GraphInfo2yCardBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            // The `== true` comparison treats a null goalPass like an unavailable one; inside the
            // branch goalPass is smart-cast to non-null, so no further null checks are needed.
            if (it.goalPass?.isAvailable() == true) {
                GraphInfoGoalPassBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    // The count label is shown only when isCount() holds, but its text is assigned
                    // either way.
                    countTv.show(it.goalPass.isCount())
                    countTv.text = it.goalPass.countText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.beatenPenalty?.isAvailable() == true) {
                GraphInfoBeatenPenaltyBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    countTv.show(it.beatenPenalty.isCount())
                    countTv.text = it.beatenPenalty.countText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            // Enter and exit use an isAvailable property rather than a function and carry a time
            // text instead of a count, shown in minutesTv.
            if (it.enter?.isAvailable == true) {
                GraphInfoEnterBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    minutesTv.text = it.enter.timeText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.exit?.isAvailable == true) {
                GraphInfoExitBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    minutesTv.text = it.exit.timeText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.goal?.isAvailable() == true) {
                GraphInfoGoalBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    countTv.show(it.goal.isCount())
                    countTv.text = it.goal.countText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.autoGoal?.isAvailable() == true) {
                GraphInfoAutoGoalBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    // Unlike the other counted badges, visibility here is toggled on countCard
                    // rather than countTv, so the whole count container is shown or hidden.
                    countCard.show(it.autoGoal.isCount())
                    countTv.text = it.autoGoal.countText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        item.person.timelineInfoFootball?.let {
            if (it.missedPenalty?.isAvailable() == true) {
                GraphInfoMissedPenaltyBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                    countTv.show(it.missedPenalty.isCount())
                    countTv.text = it.missedPenalty.countText
                    root.setMargins(15, 5, 15, 5)
                    binding.firstContainer.addView(root)
                }
            }
        }
        // Leaders get the blue badge; everyone else is coloured by rating range
        if (!item.person.lider) {
            // Ranges are closed, so boundary values pick the higher-looking colour only at their
            // own start: 6.0 goes to yellow and 7.0 to green, while 5.9 stays red. Ratings below
            // 3.0, including 0.0, and above 10.0 reach the else branch.
            when (item.person.rating) {
                in 3.0..5.9 -> {
                    GraphInfoRedRatingBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                        rating.text = if (item.person.rating != 0.0) item.person.rating.toString() else "-"
                        root.setMargins(15, 5, 15, 5)
                        binding.firstContainer.addView(root)
                    }
                }

                in 6.0..6.9 -> {
                    GraphInfoYellowRatingBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                        rating.text = if (item.person.rating != 0.0) item.person.rating.toString() else "-"
                        root.setMargins(15, 5, 15, 5)
                        binding.firstContainer.addView(root)
                    }
                }

                in 7.0..10.0 -> {
                    GraphInfoGreenRatingBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                        rating.text = if (item.person.rating != 0.0) item.person.rating.toString() else "-"
                        root.setMargins(15, 5, 15, 5)
                        binding.firstContainer.addView(root)
                    }
                }

                else -> {
                    // This neutral badge is where an unset rating of 0.0 lands, and it then shows
                    // "-" instead of the number.
                    GraphInfoRatingBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                        rating.text = if (item.person.rating != 0.0) item.person.rating.toString() else "-"
                        root.setMargins(15, 5, 15, 5)
                        binding.firstContainer.addView(root)
                    }
                }
            }
        }
        else{
            // Leaders get this badge whatever their rating; a rating of 0.0 still shows "-".
            GraphInfoBlueRatingBinding.inflate(LayoutInflater.from(binding.root.context), binding.firstContainer, false).apply {
                rating.text = if (item.person.rating != 0.0) item.person.rating.toString() else "-"
                root.setMargins(15, 5, 15, 5)
                binding.firstContainer.addView(root)
            }
        }
    }

    /**
     * With a null participant, the name shows "--" and both the photo and the flag are hidden.
     */
    private fun bindData(participant: UIParticipantModel?) {
        if (participant == null) {
            binding.nameCoach.text = "--"
            binding.coachPhoto.show(false)
            binding.coachFlag.show(false)
        } else {
            binding.nameCoach.text = participant.person.getPersonNameNew()
            // The number is shown when it is non-empty, or for a COACH_FOOTBALL role even if it is
            // null or empty; e.g. a player with an empty number gets "--", while a coach with an
            // empty number gets the empty text.
            binding.coachNumber.text = if (!participant.number.isNullOrEmpty() || participant.role == DicRoles.COACH_FOOTBALL) participant.number else "--"
            binding.namePosition.text = participant.role.name

            // The flag is hidden only when imagePath is non-null and empty; a null country or null
            // imagePath goes to the else branch, which passes an empty string to the loader.
            if (participant.person.country?.imagePath != null && participant.person.country?.imagePath?.isEmpty() == true)
                binding.coachFlag.show(false)
            else {
                // The flag is requested at 12 by 12 through getPx with Coil's Scale.FILL, so the
                // image fills that box, cropping if the aspect ratio differs.
                binding.coachFlag.loadImageFromUrlWithSize(participant.person.country?.imagePath ?: "", 12.getPx(), 12.getPx(), Scale.FILL)
                binding.coachFlag.show(true)
            }
            // The photo is loaded at 32 by 32 in the same way, and a null photo path is replaced
            // by an empty string before loading.
            binding.coachPhoto.loadImageFromUrlWithSize(participant.person.photo ?: "", 32.getPx(), 32.getPx(), Scale.FILL)
        }
    }
}
