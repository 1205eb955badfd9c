/*
 * Inflates a quiz banner layout into this ConstraintLayout and forwards user actions to three
 * callback properties that the host assigns, each a no-op until set. The survey button passes back
 * the banner last given to setData, and the close button calls onClose. onShow fires each time the
 * root goes from not visible to visible on screen, checked on every global layout pass. That check
 * runs only while the root is attached, because the layout listener is added on attach and removed
 * on detach.
 */
package ru.syvevo.rbforecasts.customviews.quizbannerplacement

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.banners.UiBannerQuiz
import ru.syvevo.rbforecasts.databinding.QuizBannerPlacementLayoutBinding

class QuizBannerPlacementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Only used as the argument to onSurveyClick; it stays null until setData, so a click before
     * that delivers null.
     */
    private var currentBanner: UiBannerQuiz? = null
    lateinit var binding: QuizBannerPlacementLayoutBinding

    var onSurveyClick: (UiBannerQuiz?) -> Unit = {}
    var onShow: () -> Unit = {}
    var onClose: () -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        // attachToParent is false, so the root is added explicitly with addView on the next step.
        binding = QuizBannerPlacementLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)

        binding.passSurveyButton.setOnClickListener {
            onSurveyClick(currentBanner)
        }

        binding.closeButton.setOnClickListener {
            onClose()
        }

        // Вызываем onShow, когда View становится видимым на экране
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Keeps the previous result so onShow fires only on a false-to-true change, not on
            // every layout pass. It is not reset on detach, so after reattaching onShow fires
            // again only if the last check before detaching saw the view hidden.
            private var lastVisibleState = false

            override fun onGlobalLayout() {
                // Проверяем видимость при каждом изменении layout
                val isVisible = binding.root.isVisibleOnScreen()

                if (isVisible && !lastVisibleState) {
                    onShow()
                }

                lastVisibleState = isVisible
            }
        }

        // Tying the layout listener to attach and detach keeps it registered only while the root
        // is in a window.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            }
        })
    }

    /**
     * Only stores the banner for the survey click; nothing on screen is updated from it.
     */
    fun setData(banner: UiBannerQuiz?) {
        binding
        currentBanner = banner
    }
}

// Расширение для проверки видимости
private fun View.isVisibleOnScreen(): Boolean {
    // Проверка видимости самого View
    if (!isShown || alpha == 0f) return false

    // Проверка, находится ли View в пределах экрана
    val rect = Rect()
    // getGlobalVisibleRect returns false when no part of the view is visible and fills rect with
    // the visible part in global coordinates; the size check then rejects an empty rect, such as
    // one 0 pixels wide.
    val isInViewport = getGlobalVisibleRect(rect)

    // Дополнительная проверка размеров
    val hasSize = rect.width() > 0 && rect.height() > 0

    return isInViewport && hasSize
}
