/*
 * Shows bookmaker bonus cards with a shimmer placeholder and pull-to-refresh. Each card click is
 * forwarded to the view model with the "best_bonus" source, either to log an event or to trigger
 * navigation. initView attaches the adapter and the refresh listener. collectFlows then observes
 * bkTopBonus to fill the list, and getBookmakerClick to open links in a browser. The isRefreshing
 * flag is set by the refresh listener and cleared by the list collector, so the refresh spinner
 * stops only once a non-null list arrives.
 */
package ru.syvevo.rbforecasts.ui.fragments.ratingBK

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.simform.refresh.SSPullToRefreshLayout

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentRatingBkListBinding
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment

class RatingBonusFragment :
    FragmentBaseNCMVVM<RatingBKViewModel, FragmentRatingBkListBinding>() {

    override val viewModel: RatingBKViewModel by viewModel()

    override val binding: FragmentRatingBkListBinding by viewBinding(
        FragmentInflateViewBinder(FragmentRatingBkListBinding::class.java)::bind
    )

    /**
     * True from a pull-to-refresh until the next non-null list is submitted; it is passed to
     * submitListCustom so the adapter can tell a refresh from a first load.
     */
    private var isRefreshing = false

    /*--------------------------------------- Adapter -----------------------------------------------*/
    private var ratingAdapter = RatingBKAdapter(
        onShortcodeClick = { bookmaker, textButton ->
            viewModel.clickAndLogInShortcodeBookmaker("best_bonus", textButton, bookmaker)
        },
        onReviewClick = { bookmaker ->
            viewModel.logBKCardClick("best_bonus", "click_review", bookmaker)
            viewModel.onDetailClicked(bookmaker.id.toLong())
        },
        onFeedbacksClick = { bookmakerId, bookmaker, reviewId ->
            viewModel.logBKCardClick("best_bonus", "comments", bookmaker)
            viewModel.onFeedbackClicked(bookmakerId, reviewId)
        },
        onBonusInfo = { text, bonusBookmaker ->
            viewModel.logBKCardClick("best_bonus", "amount", bonusBookmaker)
            val bottomSheetDetail = BonusInfoFragment.newInstance(
                text,
                bonusPosition = "Rating_BonusCTA",
                screen = "rating_bk"
            )
            bottomSheetDetail.setToEvent{ nameEvent, paramName, paramValue ->
                viewModel.toEvent(nameEvent, paramName, paramValue)
            }
            bottomSheetDetail.show(childFragmentManager, BonusInfoFragment::class.java.name)
        },
        onBonusesClick = { bookmakerName, bonusBookmaker ->
            viewModel.logBKCardClick("best_bonus", "bonus", bonusBookmaker)
            viewModel.onBonusesClicked(bookmakerName)
        },
        onToggleClick = { isExpanded, bonusBookmaker ->
            viewModel.logToggleClick("best_bonus", isExpanded, bonusBookmaker)
        },
        onCopyPromoCodeClick = { promoCode, bonusBookmaker ->
            viewModel.logCopyPromoCodeClick("best_bonus", promoCode, bonusBookmaker)
        }
    )

    /**
     * The shimmer starts before any data arrives, so the recycler stays hidden until bkTopBonus
     * emits its first non-null list.
     */
    override fun initView() {
        startShimmerEffect()
        binding.bkRecycler.adapter = ratingAdapter

        binding.ssPullRefresh.setLottieAnimation(getString(R.string.refresh_logo_json))
        binding.ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        binding.ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
        // Each pull shows the shimmer again and asks the view model to reload; the spinner itself
        // is stopped later in the bkTopBonus collector, not here.
        binding.ssPullRefresh.setOnRefreshListener {
            isRefreshing = true
            startShimmerEffect()
            viewModel.getBkTopBonus()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the recycler release it when the view goes away, while the
        // adapter field survives and is reattached in the next initView.
        binding.bkRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {

        //Bookmakers flow collector
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
                // restarts collection each time it gets there again.
                viewModel.bkTopBonus.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null emissions are ignored, so the shimmer keeps showing and any pending
                    // refresh keeps spinning until a real list comes.
                    if (it != null) {
                        stopShimmerEffect()
                        ratingAdapter.submitListCustom(it, isRefreshing)
                        if (isRefreshing) {
                            isRefreshing = false
                            binding.ssPullRefresh.setRefreshing(false)
                        }
                    }
                }
            }
        }

        //Open new link flow collector
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getBookmakerClick.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it != null) {
                        // Each non-null string from getBookmakerClick is parsed as a URI and
                        // handed to whichever app handles ACTION_VIEW.
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        startActivity(browserIntent)
                    }
                }
            }
        }

    }

    /*---- функционал statescreen ----*/

    //Start shimmer effect
    private fun startShimmerEffect() {
        // The shimmer and the recycler are always swapped together, so exactly one of them is
        // visible; stopShimmerEffect reverses this.
        binding.ratingBkListShimmer.startShimmer()
        binding.ratingBkListShimmer.visibility = View.VISIBLE
        binding.bkRecycler.visibility = View.GONE
    }

    //Stop shimmer effect
    private fun stopShimmerEffect() {
        binding.ratingBkListShimmer.stopShimmer()
        binding.ratingBkListShimmer.visibility = View.GONE
        binding.bkRecycler.visibility = View.VISIBLE
    }
}
