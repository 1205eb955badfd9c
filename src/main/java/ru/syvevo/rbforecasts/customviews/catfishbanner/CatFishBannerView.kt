/*
 * Shows an image banner that the user can close or tap to open its link. setData stores the banner
 * and loads its first image. It hides the layout when there is no image to show. The tap handler
 * reads the stored banner only when a tap happens, so it always follows the latest setData call.
 * Both the close control and a tap end in onCloseClick, so the host can remove the banner either
 * way.
 */
package ru.syvevo.rbforecasts.customviews.catfishbanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import coil.load

import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.rbforecasts.databinding.CatfishBannerLayoutBinding

class CatFishBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    var onClick: () -> Unit = {}
    var onCloseClick: () -> Unit = {}
    lateinit var binding: CatfishBannerLayoutBinding
    private var currentBanner: UIBannerModel? = null


    init {
        inflateView()
    }

    private fun inflateView() {
        // Inflated without attaching, then added explicitly as the single child of this layout.
        binding = CatfishBannerLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.apply {
            closeIconContainer.setOnClickListener {
                onCloseClick()
            }
            root.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Reads currentBanner at tap time, not at setup, so the link matches the most
                    // recent setData.
                    data = Uri.parse(currentBanner?.url)
                }
                ContextCompat.startActivity(context, intent, null)
                // A followed banner is also reported as closed after the viewer is started.
                onCloseClick()
            }
        }
    }

    fun setData(banner: UIBannerModel?) {
        binding.apply {
            // Stored before the image check, so a banner without an image still replaces the
            // previous one.
            currentBanner = banner
            val logo = banner?.images?.firstOrNull()?.url
            if (logo == null) {
                // Hidden when the banner is null, has no images, has an empty image list or has a
                // first image with a null url.
                root.visibility = View.GONE
                return
            }
            root.visibility = View.VISIBLE
            bannerImage.load(logo)
        }
    }
}
