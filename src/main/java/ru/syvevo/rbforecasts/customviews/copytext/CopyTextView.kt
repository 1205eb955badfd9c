/*
 * Displays a promo code and, when the code container or the copy icon is tapped, copies it to the
 * clipboard, plays feedback and reports the tap with its ButtonType. Three animator sets run in a
 * chain, each one started from the previous set's end listener: the first resets the default look,
 * the second shows the "copied" header with a check icon, and the third reverts the header and
 * icon after a delay. setData must supply the code before taps are useful.
 */
package ru.syvevo.rbforecasts.customviews.copytext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.CopyTextLayoutBinding
import ru.syvevo.rbforecasts.extensions.copyTextToClipboard

class CopyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: CopyTextLayoutBinding
    /**
     * Empty until setData is called, so a tap before that copies and reports an empty string.
     */
    private var promoCode = ""

    /**
     * Receives BUTTON for a tap on the container and ICON for a tap on the copy button, along with
     * the copied code.
     */
    var onCopyClick: ((ButtonType, String) -> Unit) = {_, _ ->}

    init {
        inflateView()
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        binding = CopyTextLayoutBinding.inflate(inflater, this, false)

        // The copy runs before the callback, so the callback sees the clipboard already updated.
        binding.promocodeContainer.setOnClickListener {
            copyClick(promoCode)
            onCopyClick(ButtonType.BUTTON, promoCode)
        }

        binding.copyButton.setOnClickListener {
            copyClick(promoCode)
            onCopyClick(ButtonType.ICON, promoCode)
        }

        addView(binding.root)
    }

    /**
     * Keeps the stored code and the displayed text in sync.
     */
    fun setData(copyText: String) = with(binding) {
        promoCode = copyText
        promoCodeTv.text = promoCode
    }


    private fun copyClick(text: String) {
        context.copyTextToClipboard(text)
        animateTextAndIcon()

    }

    /**
     * The animators change alpha from 1 to 1, so nothing visibly fades; the sets act only as
     * timers. Setting the duration on the set overrides each child's 50 ms. Timeline after a tap:
     * default look at 0.5 s, "copied" state at 1.0 s, reverted header and icon at about 4.5 s.
     * Every call builds new animators, so a tap during a running sequence starts a second chain
     * next to the first.
     */
    private fun animateTextAndIcon() {
        val copyTextHeader = binding.copyTextHeader
        val copyButton = binding.copyButton
        val promocodeContainer = binding.promocodeContainer

        // Resets opacity so that every sequence starts from fully visible views.
        copyTextHeader.alpha = 1f
        copyButton.alpha = 1f

        val fadeInText = ObjectAnimator.ofFloat(copyTextHeader, "alpha", 1f, 1f).apply {
            duration = 50
        }
        val fadeInButton = ObjectAnimator.ofFloat(copyButton, "alpha", 1f, 1f).apply {
            duration = 50
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fadeInText, fadeInButton)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 500

        // Clones are taken before listeners are attached, so each set gets only its own listener
        val animatorCopied = animatorSet.clone()
        val animatorDelayed = animatorSet.clone().apply {
            // Keeps the "copied" state on screen for the 3000 ms delay plus the 500 ms run.
            startDelay = 3000
        }

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                copyTextHeader.text = context.getString(R.string.promocode)
                copyButton.setBackgroundResource(R.drawable.bg_yellow_600_radius_8)
                promocodeContainer.setBackgroundResource(R.drawable.bg_yellow_600_radius_8)
                copyButton.setImageResource(R.drawable.ic_copy)
                animatorCopied.start()
            }
        })

        animatorCopied.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                copyTextHeader.text = context.getString(R.string.copied_promocode)
                promocodeContainer.setBackgroundResource(R.drawable.bg_yellow200_radius_8)
                copyButton.setBackgroundResource(R.drawable.bg_yellow200_radius_8)
                copyButton.setImageResource(R.drawable.ic_check)
                copyTextHeader.alpha = 1f
                copyButton.alpha = 1f
                animatorDelayed.start()
            }
        })

        animatorDelayed.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The final state restores the header text and copy icon but keeps the lighter
                // yellow backgrounds from the "copied" step.
                copyTextHeader.text = context.getString(R.string.promocode)
                copyButton.setBackgroundResource(R.drawable.bg_yellow200_radius_8)
                promocodeContainer.setBackgroundResource(R.drawable.bg_yellow200_radius_8)
                copyButton.setImageResource(R.drawable.ic_copy)
            }
        })

        animatorSet.start()

    }
}
