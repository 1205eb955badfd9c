/*
 * Shows an error message with a close icon in a ConstraintLayout, built from a view-binding layout
 * and set up from XML attributes. Every constructor leads to the three-argument one. It inflates
 * the layout first and reads attributes second, because reading attributes writes into the
 * binding. Close-icon clicks go to the replaceable onClosClick callback, and setErrorText changes
 * the message later.
 */
package ru.syvevo.rbforecasts.customviews.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.TopErrorLayoutBinding

class TopErrorView : ConstraintLayout {

    lateinit var binding: TopErrorLayoutBinding

    var onClosClick: () -> Unit = {}

    @JvmName("setOnClosClickBlock")
    fun setOnClosClick(onClosClick: () -> Unit) {
        this.onClosClick = onClosClick
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        inflateView()
        inflateAttributes(attrs)
    }

    private fun inflateView() {
        binding = TopErrorLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        // The lambda reads onClosClick at click time, so a callback assigned after construction is
        // still used.
        binding.closeIcon.setOnClickListener {
            onClosClick()
        }
        addView(binding.root)
    }

    private fun inflateAttributes(attrs: AttributeSet?) {
        val attributesArray =
            context.obtainStyledAttributes(attrs, R.styleable.TopErrorView, 0, 0)
        binding.errorText.text = attributesArray.getString(R.styleable.TopErrorView_topErrorText)
        // When the attribute is absent, the icon falls back to ic_close_error.
        binding.closeIcon.setImageResource(
            attributesArray.getResourceId(
                R.styleable.TopErrorView_topErrorCloseIcon,
                ru.syvevo.rbforecasts.R.drawable.ic_close_error
            )
        )
        attributesArray.recycle()
    }

    fun setErrorText(error: String) {
        binding.errorText.text = error
    }
}
