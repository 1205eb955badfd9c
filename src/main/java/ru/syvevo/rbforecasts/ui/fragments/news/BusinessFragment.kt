/*
 * Shows a paged list of business news and swaps it for a shimmer placeholder while pages load or
 * fail. initView wires the adapter, its load-state observer and pull-to-refresh. collectFlows then
 * feeds page data and retry signals from the view model into the same adapter, scoped to the view
 * lifecycle. A refresh asks the view model to reload, and the spinner stops when the next page
 * data arrives.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.util.Log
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

class BusinessFragment : FragmentBaseNCMVVM<NewsViewModel, FragmentSortBinding>() {

    override val viewModel by viewModel<NewsViewModel>()

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentSortBinding::class.java)::bind)

    /**
     * The first callback handles a tap by forwarding it with false and logging the post as a
     * screen view. The second forwards with true and logs nothing.
     */
    private val adapter = NewsAdapter(
        { data->
            viewModel.onDetailClicked(data, false)
            viewModel.logEvent(
                "screen_view",
                mapOf("screen_name" to "news.business.single",
                    "post_id" to data.toString()
                )
            )
        },
        { data->
            viewModel.onDetailClicked(data, true)
        }
    )


    override fun initView() {
        viewModel.logEvent(
            "screen_view",
            mapOf("screen_name" to "news.business")
        )

        // The footer adapter shows paging state at the end of the list. The combined adapter
        // returned here, not the bare one, is what the recycler holds.
        binding.newsRecycler.adapter = adapter.withLoadStateFooter(NewsLoaderStateAdapter())

        // On ERROR the shimmer stays shown and the list hidden until a later LOADED state.
        adapter.observeLoadState(viewLifecycleOwner) { loadingState: LoadingState, handledError ->
            when(loadingState){
                LoadingState.ERROR -> {
                    startShimmerEffect()
                    handledError?.let { viewModel.handleError(it) }
                    Log.i("LoadingState", "onViewNewsBusiness: ERROR ${handledError?.message}")
                }
                LoadingState.LOADED -> {
                    stopShimmerEffect()
                    viewModel.setApiExceptionFixedIfNeed()
                    Log.i("LoadingState", "onViewNewsBusiness: LOADED")
                }
                LoadingState.LOADING -> {
                    startShimmerEffect()
                    Log.i("LoadingState", "onViewNewsBusiness: LOADING")
                }
            }
        }

        // The layout's sports chip group has no use on this screen.
        binding.sportsChipGroup.isVisible = false

        binding.ssPullRefresh.setLottieAnimation(getString(R.string.refresh_logo_json))
        binding.ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        binding.ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
        binding.ssPullRefresh.setOnRefreshListener {
            viewModel.getBusiness()
        }

    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so the recycler's reference to it
        // is dropped here.
        binding.newsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and it
        // restarts collection when the view comes back.
        val newsBusiness = viewModel.getNewsBusiness()
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                newsBusiness.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data->
                    data ?: return@collect
                    adapter.submitData(viewLifecycleOwner.lifecycle, data)
                    binding.ssPullRefresh.setRefreshing(false)
                }
            }
        }
        val retryPagingCall = viewModel.getRetryPagingCall()
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                retryPagingCall.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { retry->
                    retry ?: return@collect
                    adapter.retry()
                }
            }
        }
    }

    /**
     * The two helpers keep the shimmer and the list in opposite visibility.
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
}
