/*
 * Shows two team logos for the preview's voting block, loaded asynchronously by Coil into the
 * bound image views. The layout is inflated straight into this view, so unlike the other preview
 * views it needs no separate addView call.
 */
package ru.syvevo.rbforecasts.customviews.event.previewtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.rbforecasts.databinding.PreviewTabVotingViewBinding

class VotingView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var _binding: PreviewTabVotingViewBinding? = null
    private val binding get() = _binding ?: throw IllegalStateException("_binding is not initialized.")

    init {
        inflateView()
    }


    private fun inflateView() {
        // The two-argument binding inflate attaches the layout's children directly to this view,
        // so no addView follows.
        _binding = PreviewTabVotingViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each logo is enqueued as its own request, so one failed load does not stop the other. The
     * strings are passed to Coil unchanged as the image data.
     */
    fun setTeamLogos(firstTeamLogo: String, secondTeamLogo: String) {
        val firstTeamLogoView = binding.firstTeamLogo
        Coil.imageLoader(firstTeamLogoView.context).enqueue(
            ImageRequest.Builder(firstTeamLogoView.context)
                .data(firstTeamLogo)
                .target(firstTeamLogoView)
                .build()
        )
        val secondTeamLogoView = binding.secondTeamLogo
        Coil.imageLoader(secondTeamLogoView.context).enqueue(
            ImageRequest.Builder(secondTeamLogoView.context)
                .data(secondTeamLogo)
                .target(secondTeamLogoView)
                .build()
        )
    }
}
