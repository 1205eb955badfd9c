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

    private var isRefreshing = false

    /**
     * Built with the fragment, before any view exists. The lambdas read viewModel only when a card
     * is clicked, and every handler logs the click before acting on it.
     */
    private val ratingAdapter: RatingBKAdapter =
        RatingBKAdapter(
            onAffiliateLinkClick = { bookmakerRb, buttonScreen ->
                viewModel.clickAndLogInShortcodeBookmaker(
                    placement = "all",
                    buttonScreen = buttonScreen,
                    bookmakerData = bookmakerRb,
                )
            },
            onMoreDetails = { bookmakerRb ->
                viewModel.logBKCardClick(
                    placement = "all",
                    buttonScreen = "click_review",
                    bookmakerData = bookmakerRb,
                )
                viewModel.onDetailClicked(bookmakerRb.id.toInt())
            },
            onFeedbackClick = { clientQuestionCount, bookmakerReview, feedbackCount ->
                viewModel.logBKCardClick(
                    buttonScreen = "comments",
                    bookmakerData = bookmakerReview,
                    placement = "all"
                )
                viewModel.onFeedbackClicked(
                    clientQuestionCount,
                    feedbackCount
                )
            },
            onBonus = { idBK, bonusData ->
                viewModel.logBKCardClick(
                    placement = "all",
                    buttonScreen = "amount",
                    bookmakerData = bonusData,
                )
                val bottomSheetBonus = BonusInfoFragment.newInstance(
                    idBk = idBK,
                    codeRequestType = "Rating_BonusCTA",
                    analyticsSource = "rating_bk",
                )
                bottomSheetBonus.setToEvent { startLink, startDetail, startFeedback ->
                    viewModel.toEvent(
                        startLink = startLink,
                        startDetail = startDetail,
                        startFeedback = startFeedback
                    )
                }
                bottomSheetBonus.show(childFragmentManager, BonusInfoFragment::class.java.name)
            },
            onBonusesClicked = { name, bonusList ->
                viewModel.logBKCardClick(
                    placement = "all",
                    buttonScreen = "bonus",
                    bookmakerData = bonusList,
                )
                viewModel.onBonusesClicked(
                    bkName = name
                )
            },
            onToggleCLick =   { isPlayed, bonusList ->
                viewModel.logToggleClick(
                    placement = "all",
                    plate = isPlayed,
                    bookmakerData = bonusList,
                )
            },
            onCopyCode =   { code, bonusList ->
                viewModel.logCopyPromoCodeClick(
                    placement = "all",
                    plate = code,
                    bookmakerData = bonusList,
                )
            }
        )

    /**
     * The shimmer starts first, so the list stays hidden until the first non-null emission from
     * bkTopGradle.
     */
    override fun initView() {
        startShimmerEffect()
        with(binding) {
            bkRecycler.adapter = ratingAdapter
            ssPullRefresh.setLottieAnimation(lottieString = getString(R.string.refresh_logo_json))
            ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            // A pull hides the list behind the shimmer again and asks for fresh data. The refresh
            // indicator keeps spinning until that data arrives.
            ssPullRefresh.setOnRefreshListener {
                isRefreshing = true
                startShimmerEffect()
                viewModel.getBkTopGradle()
            }
        }
    }

    override fun collectFlows() {
        val bkTopGradle = viewModel.bkTopGradle
        // Flows are only collected while the fragment is attached and its view is alive
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                bkTopGradle.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null emissions are ignored, so the shimmer and any running refresh indicator
                    // stay on screen.
                    it?.let {
                        stopShimmerEffect()
                        // isRefreshing is passed before it is reset, so the adapter is told that
                        // this list answers a pull. A later emission that no pull caused gets
                        // false.
                        ratingAdapter.submitListCustom(list = it, isRefresh = isRefreshing)
                        if (isRefreshing) {
                            isRefreshing = false
                            binding.ssPullRefresh.setRefreshing(false)
                        }
                    }
                }
            }
        }
        val getBookmakerClick = viewModel.getBookmakerClick
        if (isAdded) {
            // This needs its own coroutine. collect on the first flow suspends for as long as the
            // view lives, so a second collect placed after it would never run.
            viewLifecycleOwner.lifecycleScope.launch {
                getBookmakerClick.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Each non-null URL is handed to whatever app handles ACTION_VIEW for it.
                    it?.let { url ->
                        val i = Intent(Intent.ACTION_VIEW).apply{ data = Uri.parse(url) }
                        startActivity(i)
                    }
                }
            }
        }
    }

    private fun startShimmerEffect() {
        with(binding) {
            ratingBkListShimmer.startShimmer()
            ratingBkListShimmer.visibility = View.VISIBLE
            bkRecycler.visibility = View.GONE
        }
    }

    private fun stopShimmerEffect() {
        with(binding) {
            ratingBkListShimmer.stopShimmer()
            ratingBkListShimmer.visibility = View.GONE
            bkRecycler.visibility = View.VISIBLE
        }
    }

}
