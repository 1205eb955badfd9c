/*
 * Shows the same kind of quiz banner in a FrameLayout, keyed by a String instead of a banner
 * model. The survey button passes back the value last given to setData, the close button calls
 * onClose, and onShow is driven by setupVisibilityListener on the root. That extension registers a
 * global layout listener at once and again on every attach, so visibility is rechecked on each
 * layout pass. On detach it removes the listener and resets its state, so each reappearance after
 * reattaching can fire onShow again.
 */
package ru.syvevo.rbforecasts.customviews.quizbannerplacement

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import ru.syvevo.rbforecasts.databinding.QuizBannerLayoutBinding

class QuizBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Returned unchanged through onSurveyClick; null until setData is called.
     */
    private var currentBanner: String? = null
    lateinit var binding: QuizBannerLayoutBinding

    var onSurveyClick: (String?) -> Unit = {}
    var onShow: () -> Unit = {}
    var onClose: () -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = QuizBannerLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.passSurveyButton.setOnClickListener {
            onSurveyClick(currentBanner)
        }
        binding.closeButton.setOnClickListener {
            onClose()
        }

        // The inflated root, not this FrameLayout, is the view whose on-screen bounds are checked.
        binding.root.setupVisibilityListener {
            onShow()
        }
    }

    fun setData(banner: String?) {
        binding
        currentBanner = banner
    }
}

private fun View.setupVisibilityListener(onShow: () -> Unit) {
    // Shared by the layout listener and the attach listener through the closure, so the detach
    // reset is seen by the next layout pass.
    var isCurrentlyVisible = false

    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Проверяем, действительно ли View видимо
        val newVisibility = this.isVisibleOnScreen()

        // Если только появилось в видимой области
        if (newVisibility && !isCurrentlyVisible) {
            onShow()
        }

        isCurrentlyVisible = newVisibility
    }

    // Устанавливаем слушатель
    this.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

    // Удаляем слушатель при отсоединении
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val observer = this@setupVisibilityListener.viewTreeObserver
            // Removing first keeps a single registration when the listener was already added by
            // the immediate call during setup.
            observer.removeOnGlobalLayoutListener(globalLayoutListener)
            observer.addOnGlobalLayoutListener(globalLayoutListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            this@setupVisibilityListener.viewTreeObserver.removeOnGlobalLayoutListener(
                globalLayoutListener
            )
            // Reset so that, after reattaching, the first visible layout pass fires onShow again.
            isCurrentlyVisible = false
        }
    })
}

// Расширение для проверки реальной видимости на экране
private fun View.isVisibleOnScreen(): Boolean {
    // Unlike the ConstraintLayout banner's check, alpha is not considered, so a fully transparent
    // view still counts as visible.
    if (!this.isShown || this.visibility != View.VISIBLE) {
        return false
    }

    val rect = Rect()
    // Any positive visible area passes: a 300x200 view scrolled half out of the window gives a
    // 300x100 rect and counts as visible.
    val isPartiallyVisible = this.getGlobalVisibleRect(rect)

    // Проверяем, что View находится в пределах экрана
    return isPartiallyVisible && rect.width() > 0 && rect.height() > 0
}
