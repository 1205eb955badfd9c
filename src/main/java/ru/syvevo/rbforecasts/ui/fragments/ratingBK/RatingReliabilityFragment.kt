/*
 * Shows a pull-to-refresh list of bookmaker rating cards, with a shimmer placeholder while data
 * loads. Each card callback logs with the "reliable" tag and forwards the tap to
 * RatingBKViewModel, except the amount tap, which opens a BonusInfoFragment dialog. collectFlows
 * gathers two view-model flows: list items, which hide the shimmer and feed the adapter, and
 * bookmaker links, which are opened with an ACTION_VIEW intent. A pull sets isRefreshing and asks
 * the view model to reload, and the next non-null list clears the flag and stops the spinner.
 */
package ru.syvevo.rbforecasts.ui.fragments.ratingBK

import android.content.Intent
import android.net.Uri
import androidx.core.view.isGone
import androidx.core.view.isVisible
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

class RatingReliabilityFragment : FragmentBaseNCMVVM<RatingBKViewModel, FragmentRatingBkListBinding>() {

    override val viewModel: RatingBKViewModel by viewModel()
    override val binding: FragmentRatingBkListBinding by viewBinding(FragmentInflateViewBinder(FragmentRatingBkListBinding::class.java))

    /**
     * A pull gesture sets this, and the next non-null list clears it. It is also passed to
     * submitListCustom with each list.
     */
    private var isRefreshing = false

    private var ratingAdapter = RatingBKAdapter({ bk, idFrom ->
        viewModel.clickAndLogInShortcodeBookmaker("reliable", idFrom, bk)
    }, { bk ->
        viewModel.logBKCardClick("reliable", "click_review", bk)
        viewModel.onDetailClicked(bk.id.toLong())
    }, { id, bk, numberPosition ->
        viewModel.logBKCardClick("reliable", "comments", bk)
        viewModel.onFeedbackClicked(id, numberPosition)
    }, { id, bk ->
        viewModel.logBKCardClick("reliable", "amount", bk)
        // The dialog's event callback routes back into viewModel.toEvent. Showing it through
        // childFragmentManager ties the dialog to this fragment.
        val bonusInfoDialog = BonusInfoFragment.newInstance(id, null, "Rating_BonusCTA", "rating_bk")
        bonusInfoDialog.setToEvent { typeLoading, num, success ->  viewModel.toEvent(typeLoading, num, success) }
        bonusInfoDialog.show(childFragmentManager, BonusInfoFragment::class.java.name)
    }, {
        id, bk ->
        viewModel.logBKCardClick("reliable", "bonus", bk)
        viewModel.onBonusesClicked(id)
    },{ extended, bk ->
        viewModel.logToggleClick("reliable",extended,bk)
    },{ text, bk ->
        viewModel.logCopyPromoCodeClick("reliable",text,bk)
    })

    override fun initView() = with(binding) {

        // The recycler stays hidden behind the shimmer until collectFlows receives a non-null
        // list.
        startShimmerEffect()

        bkRecycler.adapter = ratingAdapter

        ssPullRefresh.setLottieAnimation(getString(R.string.refresh_logo_json))
        ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
        ssPullRefresh.setOnRefreshListener {
            isRefreshing = true
            startShimmerEffect()
            viewModel.getTopReliability()
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it lets the old
        // RecyclerView be released.
        binding.bkRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {

        viewModel.bkTopReliability.apply {
            // If the fragment is not attached, nothing is collected. Otherwise flowWithLifecycle
            // collects only while the view lifecycle is at least STARTED.
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { items ->
                        if (items != null){
                            stopShimmerEffect()
                            ratingAdapter.submitListCustom(items, isRefreshing)
                            // Only a list that follows a pull stops the refresh spinner. The first
                            // load leaves the spinner untouched.
                            if(isRefreshing){
                                isRefreshing = false
                                binding.ssPullRefresh.setRefreshing(false)
                            }
                        }
                    }
                }
            }
        }

        viewModel.getBookmakerClick.apply {
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { bookmakerLink ->
                        if (bookmakerLink != null){
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(bookmakerLink)
                                startActivity(this)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startShimmerEffect() {
        binding.ratingBkListShimmer.startShimmer()
        binding.ratingBkListShimmer.isVisible = true
        binding.bkRecycler.isGone = true
    }

    private fun stopShimmerEffect() {
        binding.ratingBkListShimmer.stopShimmer()
        binding.ratingBkListShimmer.isGone = true
        binding.bkRecycler.isVisible = true
    }
}
