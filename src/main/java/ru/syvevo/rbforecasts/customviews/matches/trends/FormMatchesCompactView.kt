/*
 * Shows up to five small result markers for a team's recent matches, coloured by a result code.
 * The five views are collected in order when the layout is inflated, so index 0 maps to match1 and
 * index 4 to match5. setForms and setForm only set backgrounds and call show(true), and clearForms
 * is the one call that passes false to show for every slot.
 */
package ru.syvevo.rbforecasts.customviews.matches.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ViewCompactMatchesFormBinding
import ru.syvevo.rbforecasts.extensions.show

class FormMatchesCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewCompactMatchesFormBinding
    private val matches = mutableListOf<View>()

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = ViewCompactMatchesFormBinding.inflate(LayoutInflater.from(context), this, false)
        matches.add(binding.match1)
        matches.add(binding.match2)
        matches.add(binding.match3)
        matches.add(binding.match4)
        matches.add(binding.match5)
        addView(binding.root)
    }

    fun setForms(forms: List<Int?>) {
        // Entries past the fifth are dropped. Slots beyond a shorter list are not touched, so for
        // a list of three, slots 3 and 4 keep their previous state.
        forms.take(MAX_MATCHES_FORM).forEachIndexed { index: Int, form: Int? ->
            setForm(index, form)
        }
    }

    // form: 1 = win, 0 = draw, -1 = loss
    fun setForm(index: Int, form: Int?) {
        // Out-of-range indexes are ignored, which keeps matches[index] within the five collected
        // views.
        if (index in 0 until MAX_MATCHES_FORM) {
            val binding = matches[index]
            when (form) {
                1 -> {
                    binding.setBackgroundResource(R.drawable.bg_form_matches_compat_win)
                    binding.show(true)
                }
                0 -> {
                    binding.setBackgroundResource(R.drawable.bg_form_matches_compat_draw)
                    binding.show(true)
                }
                -1 -> {
                    binding.setBackgroundResource(R.drawable.bg_form_matches_compat_loss)
                    binding.show(true)
                }
                else -> {
                    // A null or unknown code calls show(true) without setting a background, so the
                    // slot keeps whichever background it had before.
                    binding.show(true)
                }
            }
        }
    }

    fun clearForms() {
        matches.forEach { view: View ->
            view.show(false)
        }
    }

    companion object {
        private const val MAX_MATCHES_FORM = 5
    }


}
