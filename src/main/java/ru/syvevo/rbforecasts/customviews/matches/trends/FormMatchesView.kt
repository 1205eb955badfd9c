/*
 * Shows up to five result badges for a team's recent matches, each a text label whose background
 * and string come from a result code. Each badge is an item binding taken from the inflated layout
 * in slot order, match1 to match5, and only its name view is changed. setForms feeds setForm index
 * by index, and clearForms passes false to show for every badge.
 */
package ru.syvevo.rbforecasts.customviews.matches.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ViewMatchesFormBinding
import ru.syvevo.rbforecasts.databinding.ViewMatchesFormItemBinding
import ru.syvevo.rbforecasts.extensions.show

class FormMatchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewMatchesFormBinding
    /**
     * Item bindings in display order; setForm's index i addresses entry i.
     */
    private val matches = mutableListOf<ViewMatchesFormItemBinding>()

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = ViewMatchesFormBinding.inflate(LayoutInflater.from(context), this, false)
        matches.add(binding.match1)
        matches.add(binding.match2)
        matches.add(binding.match3)
        matches.add(binding.match4)
        matches.add(binding.match5)
        addView(binding.root)
    }

    fun setForms(forms: List<Int?>) {
        // Only the first five codes are used. Slots beyond a shorter list keep what they showed
        // before.
        forms.take(MAX_MATCHES_FORM).forEachIndexed { index: Int, form: Int? ->
            setForm(index, form)
        }
    }

    // form: 1 = win, 0 = draw, -1 = loss
    fun setForm(index: Int, form: Int?) {
        // Indexes outside 0 to 4 are skipped rather than throwing.
        if (index in 0 until MAX_MATCHES_FORM) {
            val binding = matches[index]
            when (form) {
                1 -> {
                    binding.name.setBackgroundResource(R.drawable.bg_form_matches_win)
                    binding.name.show(true)
                    binding.name.text = context.getString(R.string.wins_first)
                }
                0 -> {
                    binding.name.setBackgroundResource(R.drawable.bg_form_matches_draw)
                    binding.name.show(true)
                    binding.name.text = context.getString(R.string.draw_first)
                }
                -1 -> {
                    binding.name.show(true)
                    binding.name.setBackgroundResource(R.drawable.bg_form_matches_losses)
                    binding.name.text = context.getString(R.string.losses_first)
                }
                else -> {
                    // A null or unknown code passes false to show. For a list such as [1, null,
                    // -1], the badges in slots 0 and 2 get a background and string, and slot 1
                    // gets show(false).
                    binding.name.show(false)
                }
            }
        }
    }

    fun clearForms() {
        matches.forEach { binding: ViewMatchesFormItemBinding ->
            binding.name.show(false)
        }
    }

    companion object {
        private const val MAX_MATCHES_FORM = 5
    }


}
