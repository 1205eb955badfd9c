/*
 * Shows a team's crest in one slot, chosen in priority order: the logo string is loaded, otherwise
 * the placeholder drawable is used, otherwise the first letter of the name is shown as text. The
 * image and letter views share the slot, so each branch calls show(true) on one of them and
 * invisible() on the other.
 */
package ru.syvevo.rbforecasts.customviews.matches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.rbforecasts.databinding.MatchLogoLayoutBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show

class MatchLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: MatchLogoLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = MatchLogoLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * An empty logo string counts as absent. So logo "" with placeholder null falls through to the
     * letter branch, and a null name then sets the letter text to null.
     */
    fun setTeamInfo(logo: String?, name: String?, placeholder: Int? = null) {
        if (!logo.isNullOrEmpty()) {
            binding.teamLogoText.invisible()

            binding.teamLogo.show(true)
            binding.teamLogo.loadImageOrSvg(logo)
        } else if (placeholder != null) {
            binding.teamLogoText.invisible()

            binding.teamLogo.show(true)
            binding.teamLogo.setImageResource(placeholder)
        } else {
            binding.teamLogoText.show(true)

            binding.teamLogo.invisible()
            binding.teamLogoText.text = name?.getFirstLetter()
        }
    }
}
