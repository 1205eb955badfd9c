/*
 * A compound view showing an icon beside a count, built from an inflated layout. The icon is
 * picked once during construction from the "icon" XML attribute. Afterwards callers set the count
 * text, the click action and an active or inactive look. setActive changes the background, text
 * colour and icon tint together, so the three always agree.
 */
package ru.syvevo.rbforecasts.customviews.comments

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.CommentActionLayoutBinding

class CommentActionView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the binding already exists when
     * initAttributes sets the icon.
     */
    private val binding = CommentActionLayoutBinding
        .inflate(LayoutInflater.from(mContext), this,true)

    var onClick: () -> Unit = {}
        set(value) {
            field = value
            // Until this setter runs, the root has no click listener, because the default empty
            // lambda is never registered.
            binding.root.setOnClickListener { value() }
        }

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        with(context.obtainStyledAttributes(attrs, R.styleable.CommentActionView, 0, 0)) {
            // Only the three literal keys change the icon. A missing attribute (null) or any other
            // text keeps whatever icon the layout declares.
            when(getText(R.styleable.CommentActionView_icon)) {
                "like" -> setIconResource(R.drawable.ic_like_gray)
                "dislike" -> setIconResource(R.drawable.ic_dislike)
                "comment" -> setIconResource(R.drawable.ic_comment)
            }
            // The TypedArray goes back to the pool after the read, so it must not be touched after
            // this call.
            recycle()
        }
    }

    private fun setIconResource(resId: Int) {
        binding.commentActionIcon.setImageResource(resId)
    }

    fun setCountText(count: String) {
        binding.countTv.text = count
    }

    fun setActive(isActive: Boolean) {
        val blueColor = ContextCompat.getColor(mContext, R.color.blue_500)
        val grayColor = ContextCompat.getColor(mContext, R.color.gray_300)

        // For example, setActive(true) gives the blue-100 background with blue text and icon, and
        // setActive(false) gives the white stroked background with gray text and icon.
        val containerDrawable = if (isActive) R.drawable.bg_blue100_radius8 else R.drawable.bg_white_radius_8_stroke_1
        val textColor = if(isActive) blueColor else grayColor
        val iconColor = if (!isActive) grayColor else blueColor

        binding.root.setBackgroundResource(containerDrawable)
        binding.countTv.setTextColor(textColor)
        ImageViewCompat.setImageTintList(binding.commentActionIcon, ColorStateList.valueOf(iconColor))
    }
}
