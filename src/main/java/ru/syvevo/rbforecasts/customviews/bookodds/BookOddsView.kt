/*
 * Shows a bookmaker logo loaded from a URL-like string next to an odds value, inside one inflated
 * layout that is added to this view in init. setData starts the logo download through Coil and
 * sets the odds text at once.
 */
package ru.syvevo.rbforecasts.customviews.bookodds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.rbforecasts.databinding.BookmakerOddsLayoutBinding

class BookOddsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var binding: BookmakerOddsLayoutBinding
    var onClick: () -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = BookmakerOddsLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setData(logo: String, odds: Double) {
        val view: ImageView = binding.bookmakerLogo
        // enqueue returns immediately; Coil loads the image in the background and sets it on the
        // ImageView when done, so the logo may appear after the text.
        Coil.imageLoader(view.context)
            .enqueue(ImageRequest.Builder(view.context).data(logo).target(view).build())
        // Uses Double.toString, so 2.0 is shown as "2.0" and 1.85 as "1.85".
        binding.oddsTv.text = odds.toString()
    }
}
