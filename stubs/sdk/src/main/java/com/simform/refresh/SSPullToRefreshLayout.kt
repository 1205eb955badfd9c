// Stand-in for the SSPullToRefresh library (com.simform.refresh), which no registry serves: a pull-to-refresh container
// on androidx SwipeRefreshLayout whose indicator, once an animation is set, is a Lottie animation from the app's assets.
package com.simform.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

/**
 * Holds one scrolling child, like SwipeRefreshLayout. The Lottie animation is drawn where the
 * spinner stands (the spinner itself is made invisible), follows it while the user pulls, and plays
 * with [repeatMode] and [repeatCount] while refreshing.
 */
class SSPullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    enum class RepeatMode(internal val lottieMode: Int) {
        REPEAT(LottieDrawable.RESTART),
    }

    enum class RepeatCount(internal val lottieCount: Int) {
        INFINITE(LottieDrawable.INFINITE),
    }

    // SwipeRefreshLayout adds its spinner while it is constructed, as its only child then.
    private val spinner: View = getChildAt(0)
    private val lottie = LottieDrawable()
    private var hasAnimation = false

    var repeatMode: RepeatMode = RepeatMode.REPEAT
        @JvmName("repeatModeValue") get
        @JvmName("assignRepeatMode") set(value) {
            field = value
            lottie.repeatMode = value.lottieMode
        }

    var repeatCount: RepeatCount = RepeatCount.INFINITE
        @JvmName("repeatCountValue") get
        @JvmName("assignRepeatCount") set(value) {
            field = value
            lottie.repeatCount = value.lottieCount
        }

    init {
        lottie.callback = this
        lottie.repeatMode = repeatMode.lottieMode
        lottie.repeatCount = repeatCount.lottieCount
    }

    fun setRepeatMode(mode: RepeatMode) {
        repeatMode = mode
    }

    fun setRepeatCount(count: RepeatCount) {
        repeatCount = count
    }

    /** Uses the Lottie file assets/[lottieString] as the indicator; a missing or broken file keeps the spinner. */
    fun setLottieAnimation(lottieString: String) {
        val result = LottieCompositionFactory.fromAssetSync(context, lottieString)
        val composition = result.value
        if (composition == null) {
            Log.w(TAG, "no Lottie animation in assets/$lottieString", result.exception)
            return
        }
        lottie.setComposition(composition)
        val size = progressCircleDiameter
        lottie.setBounds(0, 0, size, size)
        if (!hasAnimation) {
            hasAnimation = true
            setColorSchemeColors(Color.TRANSPARENT)
            setProgressBackgroundColorSchemeColor(Color.TRANSPARENT)
            spinner.elevation = 0f
        }
        showRefreshing(isRefreshing)
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        showRefreshing(refreshing)
    }

    // A pull that reaches the threshold starts refreshing without setRefreshing, so the listener starts the animation.
    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener?.let {
            OnRefreshListener {
                showRefreshing(true)
                it.onRefresh()
            }
        })
    }

    private fun showRefreshing(refreshing: Boolean) {
        if (!hasAnimation) return
        if (refreshing) {
            if (!lottie.isAnimating) lottie.playAnimation()
        } else {
            lottie.pauseAnimation()
            lottie.progress = 0f
        }
        invalidate()
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === lottie || super.verifyDrawable(who)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!hasAnimation || spinner.visibility != View.VISIBLE || spinner.bottom <= 0) return
        val size = progressCircleDiameter
        val saved = canvas.save()
        canvas.translate(spinner.left + (spinner.width - size) / 2f, spinner.top + (spinner.height - size) / 2f)
        canvas.scale(spinner.scaleX, spinner.scaleY, size / 2f, size / 2f)
        lottie.draw(canvas)
        canvas.restoreToCount(saved)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showRefreshing(isRefreshing)
    }

    override fun onDetachedFromWindow() {
        lottie.pauseAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TAG = "SSPullToRefreshLayout"
    }
}
