/*
 * Shows a paged list of sport news with a row of filter chips, one for each entry in
 * Constants.newsSportCategory. initView attaches the adapter, maps its load states to a shimmer
 * placeholder and to view model error handling, sets up pull-to-refresh, and then builds the
 * chips. collectFlows feeds paging data from the view model into the adapter and retries paging
 * when the view model asks for it. A checked chip passes its category id and index to the view
 * model. The view model also receives the analytics events for screen views, item taps and chip
 * selections.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSortBinding

class SportFragment : FragmentBaseNCMVVM<NewsViewModel, FragmentSortBinding>() {
    override val viewModel: NewsViewModel by viewModel()
    override val binding: FragmentSortBinding by viewBinding(
        createMethod = FragmentInflateViewBinder(FragmentSortBinding::class.java)
    )

    /**
     * The first callback opens the detail screen at the top and logs a screen_view carrying the
     * post id. The second opens the same screen scrolled to the comments and logs nothing. In both
     * callbacks the id is converted with toInt before it is passed on.
     */
    private val adapter: NewsAdapter = NewsAdapter(
        { id ->
            viewModel.onDetailClicked(id = id.toInt(), scrollToComments = false)
            viewModel.logEvent(
                event = "screen_view",
                params = mapOf<String, String>(
                    "screen_name" to "news.sport.single",
                    "post_id" to id.toInt().toString()
                )
            )
        },
        { id -> viewModel.onDetailClicked(id = id.toInt(), scrollToComments = true) }
    )

    companion object {
        // Compared with each category id in setupTypes. When the saved chip position is 0, the
        // category with this id is coloured as selected even before its check listener runs.
        private const val ALL_TAB: Int = 48344
    }

    override fun initView() {
        viewModel.logEvent(
            event = "screen_view",
            params = mapOf<String, String>(
                "screen_name" to "news.sport"
            )
        )

        with(binding) {
            // The recycler gets the combined adapter with the footer. Load-state observation,
            // submitData and retry still go through the inner adapter field.
            newsRecycler.adapter = adapter.withLoadStateFooter(
                footer = NewsLoaderStateAdapter()
            )

            // LOADING and ERROR both leave the shimmer showing and the list hidden. Only LOADED
            // reveals the list and tells the view model that an earlier API failure may be
            // cleared.
            adapter.observeLoadState(viewLifecycleOwner) { loadingState, error ->
                when (loadingState) {
                    LoadingState.LOADING -> {
                        startShimmerEffect()
                        // The recycler is already GONE here, so the scroll only resets its
                        // position. The next data then appears from the first item.
                        binding.newsRecycler.smoothScrollToPosition(0)
                        Log.i("LoadingState", "onViewNewsSport: LOADING")
                    }

                    LoadingState.LOADED -> {
                        stopShimmerEffect()
                        viewModel.setApiExceptionFixedIfNeed()
                        Log.i("LoadingState", "onViewNewsSport: LOADED")
                    }

                    LoadingState.ERROR -> {
                        startShimmerEffect()
                        // A null error skips the view model and is recorded only by the log line
                        // below.
                        error?.let { viewModel.handleError(it) }
                        Log.i("LoadingState", "onViewNewsSport: ERROR ${error?.message}")
                    }
                }

            }

            ssPullRefresh.setLottieAnimation(getString(R.string.refresh_logo_json))
            ssPullRefresh.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            ssPullRefresh.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            // The spinner started here is stopped in collectFlows, once a non-null page of data
            // arrives.
            ssPullRefresh.setOnRefreshListener {
                viewModel.getSport()
            }
        }

        setupTypes()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view. Clearing it here releases the
        // destroyed RecyclerView's hold on it.
        binding.newsRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * The check listener is attached before isChecked is set near the end. When a chip starts out
     * checked, the listener therefore fires during setup, which calls clickChipSport and logs
     * section_selected for it.
     */
    private fun setupTypes() {
        binding.sportsChipGroup.let { chipGroup ->
            Constants.newsSportCategory.forEachIndexed { index, sportCategory ->
                Chip(chipGroup.context).apply {
                    setOnCheckedChangeListener { button, isChecked ->
                        if (isChecked) {
                            setTextColor(
                                context.resources.getColor(
                                    sportCategory.textColor,
                                    null
                                )
                            )
                            chipIconTint = context.resources.getColorStateList(
                                sportCategory.textColor,
                                null
                            )

                            setChipBackgroundColorResource(sportCategory.backColor)
                            viewModel.clickChipSport(id = sportCategory.id, index = index)
                            viewModel.logEvent(
                                event = "section_selected",
                                params = mapOf<String, String>(
                                    "screen_name" to "news.sport.single",
                                    "sender" to "sport_type_tab",
                                    "sport_type" to sportCategory.name.toString(),
                                )
                            )

                        } else {
                            // When a chip is unchecked, its text, icon and background go back to
                            // the gray palette.
                            if (!this.isChecked) {
                                chipIconTint =
                                    context.resources.getColorStateList(
                                        R.color.gray_600,
                                        null
                                    )
                                setTextColor(
                                    context.resources.getColor(
                                        R.color.gray_600,
                                        null
                                    )
                                )
                                setChipBackgroundColorResource(R.color.gray_90)
                            }

                        }
                    }
                    // Every chip starts with the gray background. Only the ALL_TAB category is
                    // recoloured here, and only while the saved position is 0.
                    setChipBackgroundColorResource(R.color.gray_90)
                    if (viewModel.getSelectedChipPosition() == 0 && sportCategory.id == ALL_TAB) {
                        setTextColor(
                            context.resources.getColor(
                                sportCategory.textColor,
                                null
                            )
                        )
                        chipIconTint = context.resources.getColorStateList(
                            sportCategory.textColor,
                            null
                        )
                        setChipBackgroundColorResource(sportCategory.backColor)
                    }
                    // ChipGroup tracks checked chips by view id, so each chip needs its own
                    // generated id.
                    id = View.generateViewId()
                    text = getString(sportCategory.name)
                    // An icon value of 0 means the category has no icon.
                    chipIcon =
                        if (sportCategory.icon != 0) AppCompatResources.getDrawable(
                            context,
                            sportCategory.icon
                        ) else null
                    isClickable = true
                    isCheckable = true
                    iconStartPadding =
                        context.resources.getDimension(R.dimen.space_8)
                    isFocusable = true
                    isCheckedIconVisible = false
                    // For example, with a saved position of 2, the third chip is checked here, its
                    // listener applies its colours, and the view model is notified.
                    isChecked = index == viewModel.getSelectedChipPosition()
                    chipGroup.addView(this)
                }
            }
        }

    }

    /**
     * Both collectors are tied to the view lifecycle, and flowWithLifecycle pauses them whenever
     * the view drops below STARTED. Null emissions are ignored.
     */
    override fun collectFlows() {
        val newsSport = viewModel.getNewsSport()
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                newsSport.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect

                    stopShimmerEffect()
                    // This hides the shimmer before submitting the data and clears the
                    // pull-to-refresh spinner after it.
                    adapter.submitData(viewLifecycleOwner.lifecycle, data)
                    binding.ssPullRefresh.setRefreshing(false)
                }
            }
        }
        // Any non-null value on this flow triggers adapter.retry, whatever the value is.
        val retryPagingCall = viewModel.getRetryPagingCall()
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                retryPagingCall.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data ?: return@collect

                    adapter.retry()
                }
            }
        }
    }

    /**
     * The shimmer and the list are never visible together. This method shows the shimmer and hides
     * the list, and stopShimmerEffect does the reverse.
     */
    private fun startShimmerEffect() {
        binding.newsListShimmer.startShimmer()
        binding.newsListShimmer.visibility = View.VISIBLE
        binding.newsRecycler.visibility = View.GONE
    }

    private fun stopShimmerEffect() {
        with(binding) {
            newsListShimmer.stopShimmer()
            newsListShimmer.visibility = View.GONE
            newsRecycler.visibility = View.VISIBLE
        }
    }
}
