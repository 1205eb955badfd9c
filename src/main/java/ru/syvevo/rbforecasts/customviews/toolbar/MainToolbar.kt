/*
 * Shows the main toolbar: a title, an optional first action icon, a games icon and a bonus icon
 * that can be swapped once for an animated version after a delay. Screens install click lambdas
 * through the setters and drive the bonus icon with changeBonusBadge and animateBonusItem. The
 * delay coroutine behind animateBonusItem is cancelled on detach and restarted on reattach.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.utils.DELAY_5000
import ru.syvevo.rbforecasts.databinding.ToolbarMainBinding
import ru.syvevo.rbforecasts.extensions.correctColor
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show

class MainToolbar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : CustomToolbar(context, attributeSet) {

    private var firstItemClick: () -> Unit = {}
    private var gamesItemClick: () -> Unit = {}
    private var bonusItemClick: () -> Unit = {}
    private var onAnimationEnd: (Animator) -> Unit = {}
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    private lateinit var binding: ToolbarMainBinding

    /**
     * Set to true as soon as playback starts and never reset, so the bonus animation plays at most
     * once per view.
     */
    private var isAnimationEnd = false
    private var isBadgeBonus = false

    /**
     * bonusJob is the running delay coroutine; isBonusPending records that a detach cancelled it
     * before it finished.
     */
    private var bonusJob: Job? = null
    private var isBonusPending = false

    init {
        val arr =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar, 0, 0)
        customFirstItem = arr.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = arr.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)

        arr.recycle()
        createToolbar()
    }

    override fun createToolbar() {
        binding = ToolbarMainBinding.inflate(LayoutInflater.from(context), this, false)

        binding.title.text = customTitle
        binding.title.setTextViewColorInt(customTitleColor.correctColor(context, R.color.black))

        customFirstItem?.let {
            binding.firstItem.visibility = View.VISIBLE
            binding.firstItem.setImageDrawable(it)
        }
        binding.firstItem.setOnClickListener {
            firstItemClick()
        }

        // The static and the animated bonus views call the same handler, so a tap works whichever
        // one is visible at the moment.
        binding.bonusItem.setOnClickListener(1000L) {
            bonusItemClick()
        }

        binding.bonusItemAnimation.setOnClickListener(1000L) {
            bonusItemClick()
        }

        binding.gamesItem.setOnClickListener {
            gamesItemClick()
        }

        // Registered only once; it forwards to the onAnimationEnd field, so animateBonusItem can
        // change the reaction without adding another listener.
        binding.bonusItemAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        this.addView(binding.root)
    }

    override fun setTitleText(text: String) {
        binding.title.text = text
    }

    fun setOnFirstItemClickListener(firstItemClick: () -> Unit) {
        this.firstItemClick = firstItemClick
    }

    fun setOnBonusItemClickListener(bonusItemClick: () -> Unit) {
        this.bonusItemClick = bonusItemClick
    }

    fun setOnGamesItemClickListener(gamesItemClick: () -> Unit) {
        this.gamesItemClick = gamesItemClick
    }

    /**
     * True sets the badge-less icon and clears isBadgeBonus; false sets ic_get_bonus and sets
     * isBadgeBonus, the only state in which animateBonusItem plays the animation.
     */
    fun changeBonusBadge(isShown: Boolean) {
        if (isShown) {
            binding.bonusItem.setImageResource(R.drawable.ic_get_bonus_without_badge)
            isBadgeBonus = false
        } else {
            binding.bonusItem.setImageResource(R.drawable.ic_get_bonus)
            isBadgeBonus = true
        }

    }

    fun showGamesItem(isShown: Boolean) {
        binding.gamesItem.show(isShown)
    }

    fun animateBonusItem() {
        // A call while the delay is still running is ignored, so repeated calls do not stack
        // coroutines.
        if (bonusJob?.isActive == true) return
        bonusJob = MainScope().launch {
            delay(DELAY_5000)
            // Checked only after the delay, so a changeBonusBadge(true) during the wait prevents
            // the animation.
            if (isBadgeBonus && !isAnimationEnd) {
                onAnimationEnd = {
                    binding.bonusItem.visibility = View.VISIBLE
                    binding.bonusItemAnimation.visibility = View.GONE
                }

                binding.bonusItem.visibility = View.GONE
                binding.bonusItemAnimation.visibility = View.VISIBLE
                binding.bonusItemAnimation.playAnimation()

                isAnimationEnd = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isBonusPending) {
            isBonusPending = false
            animateBonusItem()
        }
    }

    /**
     * Only an active job is cancelled and marked pending. On reattach animateBonusItem starts over
     * with a full DELAY_5000 wait, so a detach partway through the wait leads to a new, complete
     * wait.
     */
    override fun onDetachedFromWindow() {
        if (bonusJob?.isActive == true) {
            bonusJob?.cancel()
            isBonusPending = true
        }
        super.onDetachedFromWindow()
    }

    /**
     * After animateBonusItem has swapped the views, this stays true until the end callback hides
     * the animated view again.
     */
    fun isBonusItemAnimationVisible(): Boolean {
        return binding.bonusItemAnimation.isVisible
    }
}
