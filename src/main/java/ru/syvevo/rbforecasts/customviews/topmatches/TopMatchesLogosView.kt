/*
 * Shows two team badges, a first and a second slot, each as either a loaded logo image or a text
 * view holding the first letter of the team name. The layout is inflated once at construction, and
 * the binding is kept. The three setters only switch the visibility and content of the same four
 * child views. They differ in where they take the data from, but each applies the same rule per
 * slot: a null or empty logo address shows the letter, and anything else shows the image.
 */
package ru.syvevo.rbforecasts.customviews.topmatches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.rbforecasts.databinding.TopMatchLogosLayoutBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

class TopMatchesLogosView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned in init through inflateView, so it is ready before any setter can run.
     */
    lateinit var binding: TopMatchLogosLayoutBinding
    init {
        inflateView()
    }

    private fun inflateView() {
        // attachToRoot is false, so the layout root comes back unattached, and the addView below
        // attaches it once as this view's child.
        binding = TopMatchLogosLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * The first slot takes the list's first participant and the second slot its last one. A
     * one-item list therefore shows the same team in both slots, and middle items are ignored. An
     * empty list passes null to both blocks, which then take the letter branch with a null name.
     */
    fun setTeamsLogos(participants: List<UIParticipantModel>) {
        participants.firstOrNull().let {
            // Both branches set both views on every call, so state left by an earlier call is
            // overwritten. The hidden view is INVISIBLE rather than GONE, so the slot keeps its
            // size.
            if (it?.logo.isNullOrEmpty()) {
                binding.apply {
                    firstTeamLogoText.visibility = VISIBLE
                    firstTeamLogo.visibility = INVISIBLE
                    firstTeamLogoText.text = it?.name.getFirstLetter()
                }
            } else {
                binding.apply {
                    firstTeamLogoText.visibility = INVISIBLE
                    firstTeamLogo.visibility = VISIBLE
                }
                // it cannot be null here, because a null participant has a null logo and takes the
                // branch above; orEmpty only satisfies the type.
                binding.firstTeamLogo.loadImageOrSvg(it?.logo.orEmpty() )
            }
        }
        participants.lastOrNull().let {
            if (it?.logo.isNullOrEmpty()) {
                binding.apply {
                    secondTeamLogoText.visibility = VISIBLE
                    secondTeamLogo.visibility = INVISIBLE
                    secondTeamLogoText.text = it?.name?.getFirstLetter()
                }
            } else {
                binding.apply {
                    secondTeamLogoText.visibility = INVISIBLE
                    secondTeamLogo.visibility = VISIBLE
                }
                binding.secondTeamLogo.loadImageOrSvg(it?.logo.orEmpty())
            }
        }
    }

    /**
     * The home side fills the first slot and the away side the second, and nameRu supplies the
     * fallback letter.
     */
    fun setTeamsLogosNew(uiMatch: UIMatch) {
        uiMatch.home.logo.let {
            if (it.isNullOrEmpty()) {
                binding.apply {
                    firstTeamLogoText.visibility = VISIBLE
                    firstTeamLogo.visibility = INVISIBLE
                    firstTeamLogoText.text = uiMatch.home.nameRu.getFirstLetter()
                }
            } else {
                binding.apply {
                    firstTeamLogoText.visibility = INVISIBLE
                    firstTeamLogo.visibility = VISIBLE
                }
                binding.firstTeamLogo.loadImageOrSvg(it)
            }
        }
        uiMatch.away.logo.let {
            if (it.isNullOrEmpty()) {
                binding.apply {
                    secondTeamLogoText.visibility = VISIBLE
                    secondTeamLogo.visibility = INVISIBLE
                    secondTeamLogoText.text = uiMatch.away.nameRu.getFirstLetter()
                }
            } else {
                binding.apply {
                    secondTeamLogoText.visibility = INVISIBLE
                    secondTeamLogo.visibility = VISIBLE
                }
                binding.secondTeamLogo.loadImageOrSvg(it)
            }
        }
    }

    /**
     * Applies the same per-slot rule to names and addresses passed in directly; a name is used
     * only when its address is null or empty.
     */
    fun setTeamsLogos(firstTeamNameText: String?,
                      firstTeamLogoUrl: String?,
                      secondTeamNameText: String?,
                      secondTeamLogoUrl: String?) {
        if (firstTeamLogoUrl.isNullOrEmpty()) {
            binding.apply {
                firstTeamLogoText.visibility = VISIBLE
                firstTeamLogo.visibility = INVISIBLE
                firstTeamLogoText.text = firstTeamNameText.getFirstLetter()
            }
        } else {
            binding.apply {
                firstTeamLogoText.visibility = INVISIBLE
                firstTeamLogo.visibility = VISIBLE
            }
            binding.firstTeamLogo.loadImageOrSvg(firstTeamLogoUrl)
        }
        if (secondTeamLogoUrl.isNullOrEmpty()) {
            binding.apply {
                secondTeamLogoText.visibility = VISIBLE
                secondTeamLogo.visibility = INVISIBLE
                secondTeamLogoText.text = secondTeamNameText.getFirstLetter()
            }
        } else {
            binding.apply {
                secondTeamLogoText.visibility = INVISIBLE
                secondTeamLogo.visibility = VISIBLE
            }
            binding.secondTeamLogo.loadImageOrSvg(secondTeamLogoUrl)
        }
    }
}
