/*
 * Shows a paged list of bet news in a RecyclerView, with a shimmer placeholder and
 * pull-to-refresh. initView connects the adapter's load-state callback, which switches between
 * shimmer and list and passes errors to the view model. Pull-to-refresh calls viewModel.getBet().
 * collectFlows feeds each non-null paging emission into the adapter, which also stops the refresh
 * spinner, and retries the adapter when the retry flow emits. The adapter is created with the
 * fragment, so it outlives each view and is detached in onDestroyView.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.util.Log
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.simform.refresh.SSPullToRefreshLayout

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSortBinding

class BetFragment :  FragmentBaseNCMVVM<NewsViewModel, FragmentSortBinding>() {

    override val viewModel: NewsViewModel by viewModel()

    override val binding: FragmentSortBinding by viewBinding(FragmentInflateViewBinder(FragmentSortBinding::class.java))


    override fun initView() {
        viewModel.logEvent("screen_view", mapOf("screen_name" to "news.bets"))

        // The RecyclerView gets the combined adapter with a load-state footer, not `adapter`
        // itself, so paging progress shows at the end of the list.
        binding.newsRecycler.adapter = adapter.withLoadStateFooter(NewsLoaderStateAdapter())
        adapter.observeLoadState(viewLifecycleOwner) { loadingState, throwable ->
            when (loadingState) {
                LoadingState.LOADED -> {
                    stopShimmerEffect()
                    // This runs on every successful load, and the view model decides whether
                    // anything needs resetting.
                    viewModel.setApiExceptionFixedIfNeed()
                    Log.i("LoadingState",
                        "onViewNewsBet: LOADED")
                }
                LoadingState.LOADING -> {
                    startShimmerEffect()
                    Log.i("LoadingState",
                        "onViewNewsBet: LOADING")
                }
                LoadingState.ERROR -> {
                    // On error the shimmer stays up and the list stays hidden, so a failed load
                    // shows the placeholder rather than an empty list.
                    startShimmerEffect()
                    if (throwable != null) {
                        viewModel.handleError(throwable)
                    }
                    Log.i("LoadingState",
                        "onViewNewsBet: ERROR ${throwable?.message}")
                }
            }
        }

        binding.sportsChipGroup.visibility = View.GONE
        binding.ssPullRefresh.setLottieAnimation(getString(R.string.refresh_logo_json))
        binding.ssPullRefresh.repeatMode = SSPullToRefreshLayout.RepeatMode.REPEAT
        binding.ssPullRefresh.repeatCount = SSPullToRefreshLayout.RepeatCount.INFINITE
        binding.ssPullRefresh.setOnRefreshListener {
            // The spinner is not stopped here; collectFlows stops it when the next non-null data
            // arrives.
            viewModel.getBet()
        }

    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it lets the destroyed view's
        // RecyclerView be released.
        binding.newsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        // Each flow is collected only while the view lifecycle is at least STARTED; null values are skipped
        val newsBet = viewModel.getNewsBet()
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                newsBet.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it != null) {
                        // Passing the view lifecycle ties this submission to the current view.
                        adapter.submitData(viewLifecycleOwner.lifecycle, it)
                        binding.ssPullRefresh.setRefreshing(false)
                    }
                }
            }
        }
        val retryPagingCall = viewModel.getRetryPagingCall()
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                retryPagingCall.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it != null) {
                        // Only nullness is checked, so any non-null emission retries failed page
                        // loads.
                        adapter.retry()
                    }
                }
            }
        }
    }

    /**
     * List and shimmer visibility are kept opposite, so exactly one of them shows.
     */
    private fun startShimmerEffect(){
        binding.newsListShimmer.startShimmer()
        binding.newsListShimmer.isVisible = true

        binding.newsRecycler.isVisible = false
    }

    private fun stopShimmerEffect(){
        binding.newsListShimmer.stopShimmer()
        binding.newsListShimmer.isVisible = false

        binding.newsRecycler.isVisible = true
    }

    /**
     * An item click opens details with false and logs the post id, while the discuss button opens
     * them with true and logs nothing.
     */
    val adapter = NewsAdapter(
        onItemClick = {
            viewModel.onDetailClicked(it, false)
            viewModel.logEvent("screen_view", mapOf(
                "screen_name" to "news.bets.single",
                "post_id" to it.toString(),
            ))
        },
        onDiscussButtonClick = {
            viewModel.onDetailClicked(it, true)
        }
    )
}
