/*
 * Fills two logo slots for a match, the first team on one side and the second on the other. Each
 * slot either loads a non-empty logo URL into the image and hides the letter text, or shows the
 * first letter of the team name and hides the image. The three public setters apply this same rule
 * to different inputs: a participant list, home and away models, or plain strings. Every call
 * rewrites both slots, except setTeamsLogos with an empty list, which changes nothing.
 */
package ru.syvevo.rbforecasts.customviews.topmatches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.matches.UIAway
import ru.syvevo.domain.model.matches.UIHome
import ru.syvevo.rbforecasts.databinding.TopMatchLogosSmallLayoutBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show

class TopMatchesLogosSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: TopMatchLogosSmallLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = TopMatchLogosSmallLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }


    /**
     * Uses the first and last participants, so a one-item list puts the same team in both slots.
     * An empty list leaves the slots as they were.
     */
    fun setTeamsLogos(participants: List<UIParticipantModel>) {
        if (participants.isNotEmpty()) {
            // A null or empty logo falls to the letter branch.
            if (participants.firstOrNull()?.logo?.isNotEmpty() == true) {
                binding.firstTeamLogoText.invisible()
                binding.firstTeamLogo.show(true)
                participants.firstOrNull()?.logo?.let { binding.firstTeamLogo.loadImageOrSvg(it) }
            } else {
                binding.firstTeamLogoText.show(true)
                binding.firstTeamLogo.invisible()
                // A null name gives a null letter, which clears the text.
                binding.firstTeamLogoText.text = participants.firstOrNull()?.name?.getFirstLetter()
            }

            if (participants.lastOrNull()?.logo?.isNotEmpty() == true) {
                binding.secondTeamLogoText.invisible()
                binding.secondTeamLogo.show(true)
                participants.lastOrNull()?.logo?.let { binding.secondTeamLogo.loadImageOrSvg(it) }
            } else {
                binding.secondTeamLogoText.show(true)
                binding.secondTeamLogo.invisible()
                binding.secondTeamLogoText.text = participants.lastOrNull()?.name?.getFirstLetter()
            }

        }
    }

    /**
     * Both models may be null; a null model takes the letter branch, and getFirstLetter accepts a
     * nullable receiver, so a null nameRu is passed through as is.
     */
    fun setTeamsLogoNews(home: UIHome?, away: UIAway?) {
        if (home?.logo?.isNotEmpty() == true) {
            binding.firstTeamLogoText.invisible()
            binding.firstTeamLogo.show(true)
            // The smart cast covers home but not its logo, so the let guards logo again.
            home.logo?.let { binding.firstTeamLogo.loadImageOrSvg(it) }
        } else {
            binding.firstTeamLogoText.show(true)
            binding.firstTeamLogo.invisible()
            binding.firstTeamLogoText.text = home?.nameRu.getFirstLetter()
        }

        if (away?.logo?.isNotEmpty() == true) {
            binding.secondTeamLogoText.invisible()
            binding.secondTeamLogo.show(true)
            away.logo?.let { binding.secondTeamLogo.loadImageOrSvg(it) }
        } else {
            binding.secondTeamLogoText.show(true)
            binding.secondTeamLogo.invisible()
            binding.secondTeamLogoText.text = away?.nameRu.getFirstLetter()
        }

    }

    /**
     * Same rule as the other setters, with visibility set directly; a null or empty URL shows the
     * first letter of the matching name.
     */
    fun setTeamsLogos(
        firstTeamNameText: String?,
        firstTeamLogoUrl: String?,
        secondTeamNameText: String?,
        secondTeamLogoUrl: String?
    ) {
        if (firstTeamLogoUrl?.isNotEmpty() == true) {
            binding.firstTeamLogoText.visibility = INVISIBLE
            binding.firstTeamLogo.visibility = VISIBLE
            binding.firstTeamLogo.loadImageOrSvg(firstTeamLogoUrl)
        } else {
            binding.firstTeamLogoText.visibility = VISIBLE
            binding.firstTeamLogo.visibility = INVISIBLE
            binding.firstTeamLogoText.text = firstTeamNameText.getFirstLetter()
        }

        if (secondTeamLogoUrl?.isNotEmpty() == true) {
            binding.secondTeamLogoText.visibility = INVISIBLE
            binding.secondTeamLogo.visibility = VISIBLE
            binding.secondTeamLogo.loadImageOrSvg(secondTeamLogoUrl)
        } else {
            binding.secondTeamLogoText.visibility = VISIBLE
            binding.secondTeamLogo.visibility = INVISIBLE
            binding.secondTeamLogoText.text = secondTeamNameText.getFirstLetter()
        }
    }
}
