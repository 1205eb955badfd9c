/*
 * Shows the feedbacks for one app, chosen by the navigation argument id, below a header row with
 * the app's rating and the count passed in the arguments. Users can vote, open links, share, sort
 * and start a review. initView wires the click handlers, a ConcatAdapter of header and list, and a
 * scroll listener that asks the view model for the next page at the bottom. collectFlows then
 * renders the view model's share text, feedback list, loading state and app data. The shimmer is
 * started by the sort callback and stopped by a list arriving or by loading ending.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFeedbacksBinding
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop
import ru.syvevo.rbforecasts.ui.fragments.feedbacks.bottomSheet.FeedbacksSortBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.feedbacks.bottomSheet.FeedbacksSortDate

class FeedbacksAppFragment : FragmentBaseNCMVVM<FeedbacksAppViewModel, FragmentFeedbacksBinding>() {

    /**
     * The view model receives the app id from the navigation arguments, so args are read the first
     * time viewModel is accessed.
     */
    override val viewModel: FeedbacksAppViewModel by viewModel {
        parametersOf(args.id)
    }
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentFeedbacksBinding::class.java)::bind)
    private val args by navArgs<FeedbacksFragmentArgs>()
    private val headerAdapter = HeaderAdapter()
    /**
     * The callbacks are positional: forecaster tap, dislike, like, then a link string. Swapping
     * the second and third would reverse the vote each button sends.
     */
    private val rvAdapter = FeedbacksPagingAdapter(
        {
            viewModel.navigateToForecaster(it)
        },
        { feedbackId ->
            viewModel.toggleVote(feedbackId, VoteType.DISLIKE)
        },
        { feedbackId ->
            viewModel.toggleVote(feedbackId, VoteType.LIKE)
        },
        {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    )
    /**
     * Created only when the sort button is tapped, so onPause checks isInitialized before touching
     * it.
     */
    private lateinit var sortBottomSheet: FeedbacksSortBottomSheetDialog


    override fun initView() {
        with(binding) {
            // Logs the share event with the app id under "version", then asks the view model for
            // share text. The text comes back through currentUri in collectFlows.
            secondItem.setOnClickListener {
                viewModel.logEvent(
                    "share",
                    mapOf(
                        "firebase_screen" to "reviews",
                        "version" to args.id.toString()
                    )
                )
                viewModel.shareButtonCLick()
            }
            // The header adapter comes first, so its row scrolls as the first item of the list.
            val adapter = ConcatAdapter(headerAdapter, rvAdapter)
            feedbacksRv.adapter = adapter
            binding.feedbacksRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerV: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerV, dx, dy)
                    // canScrollVertically(1) is false once the bottom is reached. The isLoading
                    // and isEndReached checks stop repeated onScrolled calls from starting a
                    // duplicate page request, or a request after the last page.
                    if (!recyclerV
                            .canScrollVertically(1) && !viewModel.isLoading.value && !viewModel.isEndReached
                    ) {
                        viewModel.getFeedbacks()
                    }
                }
            })
            firstItem.setOnClickListener {
                // Before popping, this posts "REQUEST_REFRESH_FEEDBACKS" with need_refresh true,
                // so a listening previous screen can reload.
                setFragmentResult(
                    "REQUEST_REFRESH_FEEDBACKS",
                    bundleOf("need_refresh" to true)
                )
                viewModel.popBackStack()
            }
            thirdItem.setOnClickListener {
                // A new dialog is made on each tap, seeded with the current sort so it opens on
                // the active choice.
                sortBottomSheet =
                    FeedbacksSortBottomSheetDialog.newInstance(viewModel.currentSortDate.value)
                sortBottomSheet.show(parentFragmentManager, "TAG")
                sortBottomSheet.onCheckedDate = { sortType ->
                    val drawableId = if (sortType == FeedbacksSortDate.NEW) {
                        R.drawable.ic_sort
                    } else R.drawable.ic_sort_acivated
                    thirdItem.setImageResource(drawableId)
                    viewModel.setCurrentDate(sortType)
                    // The shimmer stays visible until the request ends: isLoading turning false
                    // calls hideProgress, also for a failed request or an unchanged list, which
                    // the feedbacks flow does not emit.
                    showProgress()
                }
            }
            buttonActionBottom.setOnClickListener {
                viewModel.toCreateReview(args.id)
            }
            // These result keys come from the review creation screen. Each one slides its banner
            // in from the top, and the banner's close action hides it again.
            setFragmentResultListener("successReview") { _, _ ->
                topSuccess.showWithSlideFromTop()
                topSuccess.setOnClosClick {
                    topSuccess.visibility = View.GONE
                }
            }
            setFragmentResultListener("errorReview") { _, _ ->
                binding.topError.showWithSlideFromTop()
                binding.topError.setOnClosClick {
                    binding.topError.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view. Detaching them here lets the destroyed
        // RecyclerView be released.
        binding.feedbacksRv.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        // Each flow is collected on the view lifecycle and skips null values
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.currentUri
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { uri ->
                        if (uri == null) return@collect
                        // Opens a plain-text share chooser each time a non-null value is emitted.
                        ShareCompat.IntentBuilder(requireContext())
                            .setType("text/plain")
                            .setText(uri)
                            .startChooser()
                    }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.feedbacks
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { list ->
                        if (list == null) return@collect
                        hideProgress()
                        rvAdapter.submitList(list)
                    }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isLoading
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { loading ->
                        if (!loading) hideProgress()
                    }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.app
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { app ->
                        if (app == null) return@collect
                        // The bookmaker title goes into the collapsing toolbar. The header gets
                        // the app's rating plus the count from the navigation arguments, not from
                        // the app.
                        binding.collapsingToolbar.title = app.bookmaker.title
                        // Clearing the list first makes the single header row, always id 0, be
                        // rebuilt with the new values rather than matched to the old row.
                        headerAdapter.submitList(null)
                        headerAdapter.submitList(listOf(HeaderModel(0, app.rating, args.count)))
                    }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the sort dialog when the screen pauses. The isAdded check skips a dialog that
        // is already closed.
        if (this::sortBottomSheet.isInitialized && sortBottomSheet.isAdded) {
            sortBottomSheet.dismiss()
        }
    }

    private fun showProgress() {
        // While the shimmer runs, the list is hidden. hideProgress reverses both steps.
        binding.feedbacksShimmer.startShimmer()
        binding.feedbacksShimmer.visibility = View.VISIBLE
        binding.feedbacksRv.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.feedbacksShimmer.stopShimmer()
        binding.feedbacksShimmer.visibility = View.GONE
        binding.feedbacksRv.visibility = View.VISIBLE
    }
}
