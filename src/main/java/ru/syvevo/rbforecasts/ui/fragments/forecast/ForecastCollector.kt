/*
 * Renders a loaded forecast into the forecast screen. ForecastCollector takes each flow value,
 * casts it to UISingleForecastModel and, for a forecast with a non-zero id, stops the loading
 * shimmers. It then fills the author block, the video or cover image, the HTML content and the
 * match-odds block. It writes through its own binding, through the fragment's binding for the
 * video views, and gets every formatted text from the view model's getString.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.forecast.UISingleForecastModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.WebViewUtils

/**
 * Keeps the fragment to reach its binding's video views, its visibility flag and
 * setContentViewListeners, alongside the separately passed binding.
 */
class ForecastCollector(
    private val binding: FragmentForecastBinding,
    private val fragment: ForecastFragment,
    private val viewModel: ForecastViewModel,
) : FlowCollector<Any?> {
    /**
     * Null values are dropped. Any non-null value of another type fails the cast with a
     * ClassCastException, so the flow must carry only UISingleForecastModel or null.
     */
    override suspend fun emit(value: Any?) {
        value?.let {
            it as UISingleForecastModel
        }?.let { forecast ->

            if (forecast.id != 0) {
                binding.userInfoShimmer.stopShimmer()
                binding.userInfoShimmer.visibility = View.GONE
                binding.authorContainer.visibility = View.VISIBLE
                binding.followBtn.visibility = View.VISIBLE

                // Hide the cover shimmer
                binding.coverImgShimmer.stopShimmer()
                binding.coverImgShimmer.visibility = View.GONE

                // With a video, WebViewUtils decides how the embedded player, its preview and the
                // cover image are shown, given whether the fragment is currently visible.
                if (forecast.video.isNotEmpty()) {
                    WebViewUtils.showEmbeddedVideo(
                        fragment.binding.youtubeVideo,
                        forecast.video,
                        forecast.videoPreview,
                        fragment.binding.previewYoutubeVideo,
                        fragment.isVisible,
                        forecast.attachment,
                        binding.coverImg
                    )
                } else {
                    fragment.binding.previewYoutubeVideo.visibility = View.GONE
                    fragment.binding.youtubeVideo.visibility = View.GONE
                    // The cover shows only for a non-empty attachment that differs from one fixed
                    // placeholder URL. The image is still loaded into the view even when it stays
                    // hidden.
                    binding.coverImg.visibility = if (forecast.attachment.isNotEmpty() &&
                            forecast.attachment != "https://forecasts.example/wp-content/themes/site/images/no-post.jpg")
                        View.VISIBLE
                    else View.GONE
                    binding.coverImg.loadImageOrSvg(forecast.attachment)
                }

                // Each stat is turned into a string before formatting, so 12 wins is passed as
                // "12" into the wins_text resource.
                binding.winsTv.text = viewModel.getString(
                    R.string.wins_text, forecast.author.shortStats.wins.toString()
                )
                binding.lossesTv.text = viewModel.getString(
                    R.string.losses_text, forecast.author.shortStats.losses.toString()
                )
                binding.returnsTv.text = viewModel.getString(
                    R.string.returns_text, forecast.author.shortStats.returns.toString()
                )

                binding.authorImg.visibility = View.VISIBLE
                binding.authorImg.setData(
                    forecast.author.avatar.thumbnailUri,
                    forecast.author.initials
                )
                // First and last name fill the two arguments of merge_two_strings.
                binding.forecasterNameTv.text = viewModel.getString(
                    R.string.merge_two_strings,
                    forecast.author.firstName, forecast.author.lastName
                )
                // Handicappers get the capper badge and everyone else the expert badge.
                val img = if (forecast.isHandicapper)
                    R.drawable.ic_capper
                else R.drawable.ic_expert
                binding.badgeIconImg.setImageResource(img)

                binding.contentView.visibility = View.VISIBLE
                // The content view is made visible even when content is null. Listeners are
                // attached, and the HTML parsed, only for non-null content, with listeners set
                // first.
                forecast.content?.let { content ->
                    fragment.setContentViewListeners()
                    binding.contentView.parseHTML(content)
                }

                binding.matchInfoShimmer.stopShimmer()
                binding.matchInfoShimmer.visibility = View.GONE
                binding.commentsTv.visibility = View.VISIBLE
                binding.commentsCountTv.visibility = View.VISIBLE

                //Event of the earliest coupon, falling back to the first coupon's event
                val firstCoupon = forecast.bets.firstOrNull()?.coupons?.firstOrNull()
                // Only the first bet is used, and its earliest-dated coupon supplies the event.
                // For example, coupons dated 18:00 and 15:00 give the 15:00 event.
                val videoEvent = forecast.bets.firstOrNull()?.coupons
                    ?.minByOrNull { it.event.eventDate }?.event ?: firstCoupon?.event

                //If there is no match information, hide the block
                if ((videoEvent?.id ?: 0) == 0 && (firstCoupon?.ampEventId ?: 0) == 0) {
                    binding.matchInfo.root.show(false)
                } else {
                    binding.matchInfo.root.visibility = View.VISIBLE
                    // With a single participant, first and last are the same entry, so both name
                    // labels show it.
                    binding.matchInfo.nameFirst.text =
                        videoEvent?.participants?.firstOrNull()?.name
                    binding.matchInfo.nameSecond.text =
                        videoEvent?.participants?.lastOrNull()?.name

                    //show the participants of the match
                    binding.matchInfo.teamsLogo.setTeamsLogos(videoEvent?.participants ?: emptyList())

                    binding.matchInfo.p1Item.title.text = viewModel.getString(R.string.outcome_w1)
                    binding.matchInfo.p2Item.title.text = viewModel.getString(R.string.outcome_w2)
                    binding.matchInfo.xItem.title.text = viewModel.getString(R.string.draw_x)


                    //If a bet contains two outcomes, only P1 and P2 are shown;
                    //If a bet contains 3 outcomes, P1, X and P2 are shown.
                    val size = forecast.bets.firstOrNull()?.coupons?.size
                    // Coupon order decides the outcome. With two coupons, index 0 is P1 and index
                    // 1 is P2. With three, index 0 is P1, index 1 is X and index 2 is P2. A null
                    // size, meaning no bets or no coupons, falls to the last branch.
                    if (size == 2) {
                        binding.matchInfo.p1Item.valueTv.text = String.format(
                            forecast.bets.firstOrNull()?.coupons?.getOrNull(0)?.odds.toString()
                        )
                        binding.matchInfo.p2Item.valueTv.text = String.format(
                            forecast.bets.firstOrNull()?.coupons?.getOrNull(1)?.odds.toString()
                        )
                        binding.matchInfo.p1Item.root.show(true)
                        binding.matchInfo.p2Item.root.show(true)
                        binding.matchInfo.xItem.root.invisible()
                    } else if (size == 3) {
                        binding.matchInfo.p1Item.valueTv.text = String.format(
                            forecast.bets.firstOrNull()?.coupons?.getOrNull(0)?.odds.toString()
                        )
                        binding.matchInfo.p2Item.valueTv.text = String.format(
                            forecast.bets.firstOrNull()?.coupons?.getOrNull(2)?.odds.toString()
                        )
                        binding.matchInfo.xItem.valueTv.text = String.format(
                            forecast.bets.firstOrNull()?.coupons?.getOrNull(1)?.odds.toString()
                        )
                        binding.matchInfo.p1Item.root.show(true)
                        binding.matchInfo.p2Item.root.show(true)
                        binding.matchInfo.xItem.root.show(true)
                    } else {
                        //If there's a different number of outcomes we just don't display them.
                        binding.matchInfo.p1Item.root.show(false)
                        binding.matchInfo.p2Item.root.show(false)
                        binding.matchInfo.xItem.root.show(false)
                    }
                }
            }
        }
    }
}
