/*
 * Shows a paged list of closed contests for the sport type held in an activity-scoped view model,
 * with a shimmer placeholder while loading and an empty-state view when nothing is loaded. A sport
 * type emission calls getContests with isActive false, pagerContests then emits paging data that
 * goes to the paging adapter, and the adapter's load states switch the shimmer, empty view and
 * refresh indicator. Pull to refresh and retryPagingCall both reload through the adapter's
 * refresh.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestsListBinding
import ru.syvevo.rbforecasts.extensions.show

class ClosedContestsFragment :
    FragmentBaseNCMVVM<ContestsViewModel, FragmentContestsListBinding>() {

    override val viewModel: ContestsViewModel by viewModel()

    override val binding: FragmentContestsListBinding by viewBinding()

    /**
     * shared vm - передает тип спорта
     */
    private val sharedViewModel: SharedContestsViewModel by activityViewModel()

    /**
     * адаптер для загруженных контестов в ПЭЙДЖИНГЕ
     */
    private val contestsAdapter by lazy {
        // Both callbacks log the same event, differing only in section "card" or "button", then
        // open details; a null slug is passed on as an empty string.
        ContestsPagingAdapter(
            itemClick = { contest ->
                viewModel.logEvent(
                    event = "section_selected",
                    params = mapOf(
                        "sender" to "card_tab",
                        "section" to "card",
                    ),
                )
                viewModel.onDetailClicked(slug = contest.slug ?: "")
            },
            buttonClick = { contest ->
                viewModel.logEvent(
                    event = "section_selected",
                    params = mapOf(
                        "sender" to "card_tab",
                        "section" to "button",
                    ),
                )
                viewModel.onDetailClicked(slug = contest.slug ?: "")
            }
        )
    }

    /**
     * The ConcatAdapter holds only the paging adapter here and is what the RecyclerView gets in
     * initView.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter()
    }

    override fun initView() {
        // The shimmer starts before any data arrives, so the list stays hidden until the first
        // LOADED state.
        startShimmerEffect()
        binding.apply {
            viewModel.logEvent(
                event = "section_selected",
                params = mapOf(
                    "sender" to "top_tab",
                    "section" to context?.getString(R.string.closed).orEmpty(),
                ),
            )
            // The header text is set once; only its visibility changes afterwards, through
            // setEmptyViewVisible.
            header.text = getString(R.string.there_are_not_closed_contests)
            concatAdapter.addAdapter(contestsAdapter)
            contests.adapter = concatAdapter
            ssPullRefresh.setOnRefreshListener {
                // The icon's visibility tells whether the empty view is showing; it is hidden
                // before the shimmer and refresh reload from the first page.
                if (icon.isVisible) setEmptyViewVisible(isVisible = false)
                startShimmerEffect()
                contestsAdapter.refresh()
            }
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            setupLoadStateObserver()
        }
    }

    override fun onDestroyView() {
        // The adapters are fragment fields and outlive the view, so the adapter is detached before
        // the view goes away.
        binding.contests.adapter = null
        super.onDestroyView()
    }

    private fun setupLoadStateObserver() {
        contestsAdapter.observeLoadState(viewLifecycleOwner) { loadingState, throwable ->
            when (loadingState) {
                LoadingState.LOADED -> {
                    stopShimmerEffect()
                    // snapshot() holds the items loaded so far; if it is empty after LOADED, the
                    // empty view is shown over the now visible, empty list.
                    if (contestsAdapter.snapshot().isEmpty()) {
                        setEmptyViewVisible(isVisible = true)
                    }
                    binding.ssPullRefresh.isRefreshing = false
                    // Called after every successful load, whether or not an error came before it.
                    viewModel.setApiExceptionFixedIfNeed()
                }

                LoadingState.LOADING -> {
                    // The empty view is hidden here so it never shows on top of the shimmer.
                    setEmptyViewVisible(isVisible = false)
                    startShimmerEffect()
                }

                // On error the shimmer keeps running and the list stays hidden. The refresh
                // indicator is cleared here.
                LoadingState.ERROR -> {
                    startShimmerEffect()
                    binding.ssPullRefresh.isRefreshing = false
                    throwable?.let { viewModel.handleError(it) }
                }
            }
        }
    }

    override fun collectFlows() {
        collectFlow(viewModel.pagerContests) { pagingData ->
            pagingData ?: return@collectFlow
            // Null values are skipped; otherwise the refresh indicator is cleared and the data is
            // submitted against the fragment's lifecycle.
            binding.ssPullRefresh.isRefreshing = false
            contestsAdapter.submitData(
                lifecycle = lifecycle,
                pagingData = pagingData,
            )
        }

        // A sport type change reloads the closed contests (isActive = false) and shows the refresh
        // indicator until new paging data arrives.
        collectFlow(sharedViewModel.sportType) { sportType ->
            sportType ?: return@collectFlow
            startShimmerEffect()
            binding.ssPullRefresh.isRefreshing = true
            viewModel.getContests(isActive = false, sportID = sportType)
        }

        collectFlow(viewModel.retryPagingCall) { retry ->
            retry ?: return@collectFlow
            // Any non-null value reloads through the same refresh path as pull to refresh.
            contestsAdapter.refresh()
        }
    }

    /**
     * запустить анимацию загрузки
     */
    private fun startShimmerEffect() {
        // The shimmer and the list are always switched together, so only one of them is visible at
        // a time.
        binding.contestsShimmer.startShimmer()
        binding.contestsShimmer.visibility = View.VISIBLE
        binding.contests.visibility = View.GONE
    }

    /**
     * остановить анимацию загрузки
     */
    private fun stopShimmerEffect() {
        binding.contestsShimmer.stopShimmer()
        binding.contestsShimmer.visibility = View.GONE
        binding.contests.visibility = View.VISIBLE
    }

    /**
     * показывает или скрывает заглушку пустого списка: icon header description
     */
    private fun setEmptyViewVisible(isVisible: Boolean) = with(binding) {
        // The icon, header and description are always shown or hidden as one group.
        icon.show(isVisible)
        header.show(isVisible)
        description.show(isVisible)
    }
}
