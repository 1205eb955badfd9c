/*
 * Shows a bookmaker rating list in a recycler view, with a shimmer placeholder while data loads
 * and a pull-to-refresh that asks the view model to reload. Each card action in the adapter is
 * logged through the view model with tab "all". Most actions also make a navigation call on the
 * view model, while the bonus amount action opens a bottom sheet. The view model's list flow feeds
 * the adapter and hides the shimmer, and a second flow of URLs opens each emitted link with an
 * ACTION_VIEW intent. A refresh sets a flag that is cleared once the next non-null list arrives.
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

class RatingGradeFragment :
    FragmentBaseNCMVVM<RatingBKViewModel, FragmentRatingBkListBinding>() {

    override val viewModel: RatingBKViewModel by viewModel()
    override val binding: FragmentRatingBkListBinding by viewBinding(
        FragmentInflateViewBinder(FragmentRatingBkListBinding::class.java)::bind
    )

    /**
     * True from a pull-to-refresh until the next non-null list is collected; while set, the
     * adapter is told to clear its expanded state and the refresh spinner is stopped.
     */
    private var isRefreshing = false

    /**
     * Created once per fragment instance, not per view, so it outlives view recreation;
     * onDestroyView detaches it from the recycler. The bonus sheet's event callback passes its
     * three values on to viewModel.toEvent as id, eeId and source.
     */
    private val ratingAdapter: RatingBKAdapter =
        RatingBKAdapter(
            onShortcodeClick = { bookmakerRb, buttonScreen ->
                viewModel.clickAndLogInShortcodeBookmaker(
                    tabName = "all",
                    textButton = buttonScreen,
                    bookmakerReview = bookmakerRb,
                )
            },
            onReviewClick = { bookmakerRb ->
                viewModel.logBKCardClick(
                    tabName = "all",
                    valueClickSection = "click_review",
                    bookmakerReview = bookmakerRb,
                )
                viewModel.onDetailClicked(bookmakerRb.id.toLong())
            },
            onFeedbacksClick = { clientQuestionCount, bookmakerReview, feedbackCount ->
                viewModel.logBKCardClick(
                    valueClickSection = "comments",
                    bookmakerReview = bookmakerReview,
                    tabName = "all"
                )
                viewModel.onFeedbackClicked(
                    clientQuestionCount,
                    feedbackCount
                )
            },
            onBonusInfo = { idBK, bonusData ->
                viewModel.logBKCardClick(
                    tabName = "all",
                    valueClickSection = "amount",
                    bookmakerReview = bonusData,
                )
                val bottomSheetBonus = BonusInfoFragment.newInstance(
                    bonus = idBK,
                    bonusPosition = "Rating_BonusCTA",
                    screen = "rating_bk",
                )
                bottomSheetBonus.setToEvent { startLink, startDetail, startFeedback ->
                    viewModel.toEvent(
                        id = startLink,
                        eeId = startDetail,
                        source = startFeedback
                    )
                }
                bottomSheetBonus.show(childFragmentManager, BonusInfoFragment::class.java.name)
            },
            onBonusesClick = { name, bonusList ->
                viewModel.logBKCardClick(
                    tabName = "all",
                    valueClickSection = "bonus",
                    bookmakerReview = bonusList,
                )
                viewModel.onBonusesClicked(
                    bookmakerName = name
                )
            },
            onToggleClick =   { isPlayed, bonusList ->
                viewModel.logToggleClick(
                    tabName = "all",
                    show = isPlayed,
                    bookmakerReview = bonusList,
                )
            },
            onCopyPromoCodeClick =   { code, bonusList ->
                viewModel.logCopyPromoCodeClick(
                    tabName = "all",
                    promoCode = code,
                    bookmakerReview = bonusList,
                )
            }
        )

    override fun initView() {
        // The shimmer starts before any data is requested, so the recycler stays hidden until the
        // first non-null list is collected.
        startShimmerEffect()
        with(binding) {
            bkRecycler.adapter = ratingAdapter
            ssPullRefresh.setLottieAnimation(lottieString = getString(R.string.refresh_logo_json))
            ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            ssPullRefresh.setOnRefreshListener {
                // The flag is set before the reload request so that the collector treats the next
                // list as a refresh result.
                isRefreshing = true
                startShimmerEffect()
                viewModel.getBkTopGradle()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the recycler lets go of it while the adapter
        // itself stays with the fragment.
        binding.bkRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val bkTopGradle = viewModel.bkTopGradle
        // Flows are only collected while the fragment is attached and its view is alive
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is bound to the view's lifecycle, so each view created gets its own
                // collector, which stops when that view is destroyed.
                bkTopGradle.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null emissions are skipped, so the shimmer and any running refresh spinner
                    // stay until a real list arrives.
                    it?.let {
                        stopShimmerEffect()
                        // For example, after a pull-to-refresh isRefreshing is true, so the list
                        // is submitted with cleanExpanded true, the flag is reset and the spinner
                        // stops. On an ordinary emission cleanExpanded is false and the spinner is
                        // left alone.
                        ratingAdapter.submitListCustom(list = it, cleanExpanded = isRefreshing)
                        if (isRefreshing) {
                            isRefreshing = false
                            binding.ssPullRefresh.setRefreshing(false)
                        }
                    }
                }
            }
        }
        // A second flow, collected the same way, carries URLs from bookmaker clicks; null values
        // are ignored.
        val getBookmakerClick = viewModel.getBookmakerClick
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                getBookmakerClick.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it?.let { url ->
                        val i = Intent(Intent.ACTION_VIEW).apply{ data = Uri.parse(url) }
                        startActivity(i)
                    }
                }
            }
        }
    }

    /**
     * Shows the placeholder and hides the list; it is called on the first view setup and again on
     * each refresh.
     */
    private fun startShimmerEffect() {
        with(binding) {
            ratingBkListShimmer.startShimmer()
            ratingBkListShimmer.visibility = View.VISIBLE
            bkRecycler.visibility = View.GONE
        }
    }

    /**
     * Reverses startShimmerEffect, so the shimmer and the recycler are never visible together.
     */
    private fun stopShimmerEffect() {
        with(binding) {
            ratingBkListShimmer.stopShimmer()
            ratingBkListShimmer.visibility = View.GONE
            bkRecycler.visibility = View.VISIBLE
        }
    }

}
