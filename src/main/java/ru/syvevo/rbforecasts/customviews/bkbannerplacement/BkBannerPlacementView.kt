package ru.syvevo.rbforecasts.customviews.bkbannerplacement

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

/**
 * The bookmaker banner row of the forecasts feed: the banner's first image and its title. A tap hands
 * the current banner (null until setData) to the click handler.
 */
class BkBannerPlacementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = ImageView(context).apply { adjustViewBounds = true }
    private val title = TextView(context)
    private var currentBanner: UIBannerModel? = null
    private var onClick: (UIBannerModel?) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { onClick(currentBanner) }
    }

    fun setData(banner: UIBannerModel?) {
        currentBanner = banner
        title.text = banner?.title
        banner?.images?.firstOrNull()?.url?.let { image.loadImageOrSvg(it) }
    }

    fun setOnClick(onClick: (UIBannerModel?) -> Unit) {
        this.onClick = onClick
    }
}
