/*
 * Binds one lineup row that pairs a home hockey participant with an away one. For each side it
 * fills the name, number and country flag. It then builds a strip of event icons (assist, penalty,
 * goal, missed penalty) from that participant's hockey timeline info. Home data always goes to the
 * first views and firstContainer, and away data to the second.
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
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyAssistBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyGoalBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyMissedPenaltyBinding
import ru.syvevo.rbforecasts.databinding.GraphInfoHockeyPenaltyBinding
import ru.syvevo.rbforecasts.databinding.LineupSinglePlayerItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithSize
import ru.syvevo.rbforecasts.extensions.personNameNew
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.show

class LineupHockeyItemViewHolder(
    private val binding: LineupSinglePlayerItemBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * The containers are cleared before the timeline helpers run because the helpers only append.
     * Without that, a recycled holder would keep icons from its previous row.
     */
    fun bind(item: UILineupsPlayers) {
        binding.run {
            bindData(
                item.home,
                firstPlayerNameTv,
                firstPlayerNumberTv,
                firstPlayerFlag
            )
            bindData(
                item.away,
                secondPlayerNameTv,
                secondPlayerNumberTv,
                secondPlayerFlag
            )
            // Cleared even when the new row has no timeline info, so a side with nothing to show
            // ends up with an empty strip.
            firstContainer.removeAllViews()
            secondContainer.removeAllViews()
            setHomeTimeLineInfo(this, item)
            setAwayTimeLineInfo(this, item)
        }
    }

    /**
     * Appends to secondContainer in a fixed order: assist, penalty, goal, missed penalty. Each
     * icon is added at most once, and only when its entry exists and isAvailable() returns true.
     */
    private fun setAwayTimeLineInfo(
        binding: LineupSinglePlayerItemBinding,
        item: UILineupsPlayers
    ) {
        // This is null when the away participant, its person or its hockey info is missing; every
        // check below then compares null with true and adds nothing.
        val timeLineInfo = item.away?.person?.timelineInfoHockey

        // Inflating with attachToRoot false returns a detached view, which addView then attaches.
        // The count text is assigned whether or not isCount() makes it visible.
        if (timeLineInfo?.assist?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyAssistBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.secondContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.assist.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.assist.countText
            binding.secondContainer.addView(graphHockeyBinding.root)
        }

        // The penalty icon follows the assist, so with both available the strip reads assist, then
        // penalty.
        if (timeLineInfo?.penalty?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.secondContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.penalty.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.penalty.countText
            binding.secondContainer.addView(graphHockeyBinding.root)
        }

        if (timeLineInfo?.goal?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyGoalBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.secondContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.goal.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.goal.countText
            binding.secondContainer.addView(graphHockeyBinding.root)
        }

        if (timeLineInfo?.missedPenalty?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyMissedPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.secondContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.missedPenalty.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.missedPenalty.countText
            binding.secondContainer.addView(graphHockeyBinding.root)
        }
    }

    /**
     * Same four checks and order as the away side, but it reads item.home and fills
     * firstContainer.
     */
    private fun setHomeTimeLineInfo(
        binding: LineupSinglePlayerItemBinding,
        item: UILineupsPlayers
    ) {
        val timeLineInfo = item.home?.person?.timelineInfoHockey

        if (timeLineInfo?.assist?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyAssistBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.firstContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.assist.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.assist.countText
            binding.firstContainer.addView(graphHockeyBinding.root)
        }

        if (timeLineInfo?.penalty?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.firstContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.penalty.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.penalty.countText
            binding.firstContainer.addView(graphHockeyBinding.root)
        }

        if (timeLineInfo?.goal?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyGoalBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.firstContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.goal.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.goal.countText
            binding.firstContainer.addView(graphHockeyBinding.root)
        }

        if (timeLineInfo?.missedPenalty?.isAvailable() == true) {
            val graphHockeyBinding = GraphInfoHockeyMissedPenaltyBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.firstContainer, false
            )
            graphHockeyBinding.countTv.show(timeLineInfo.missedPenalty.isCount())
            graphHockeyBinding.countTv.text = timeLineInfo.missedPenalty.countText
            binding.firstContainer.addView(graphHockeyBinding.root)
        }

    }

    /**
     * Fills one side's name, number and flag. A null participant takes the early placeholder path,
     * and every other case sets all three views.
     */
    private fun bindData(
        participant: UIParticipantModel?,
        playerNameTv: AppCompatTextView,
        playerNumberTv: AppCompatTextView,
        playerFlag: AppCompatImageView
    ) {

        // A missing player shows "--" as the name and the number, and no flag.
        if (participant == null) {
            playerNameTv.text = "--"
            playerNumberTv.text = "--"
            playerFlag.show(false)
            return
        }

        // person is read without a safe call, so a non-null participant is expected to carry one.
        playerNameTv.text = participant.person.personNameNew

        // A coach keeps an empty number instead of the "--" placeholder
        playerNumberTv.text = if (participant.number.isNullOrEmpty() &&
            participant.role != DicRoles.COACH_FOOTBALL
        ) {
            "--"
        } else {
            // Example: number "17" shows "17" for any role, while a null or empty number for any
            // role other than COACH_FOOTBALL shows "--".
            participant.number
        }

        // The flag is hidden only when imagePath is present and empty. A null country or null path
        // makes the comparison differ from true, so loading is attempted with the empty string
        // from the elvis.
        if (participant.person.country?.imagePath?.isEmpty() != true) {
            playerFlag.loadImageFromUrlWithSize(
                participant.person.country?.imagePath ?: "",
                20.px, 20.px, Scale.FILL
            )
            // Visibility is set in both branches because a recycled view may still hold the
            // previous row's state.
            playerFlag.show(true)

        } else {
            playerFlag.show(false)
        }
    }
}
