/*
 * Shows a paged list of reviews for one bookmaker, with a header row, a share action, a sort sheet
 * and a button to write a review. The view model is built from the navigation argument id.
 * initView wires the clicks and a scroll listener that asks the view model for the next page.
 * collectFlows renders the view model's flows for the share link, the review list, the loading
 * flag and the bookmaker. The shimmer that showProgress starts after a sort change is hidden again
 * by either the review flow or the loading flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.filterNotNull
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

class FeedbacksFragment : FragmentBaseNCMVVM<FeedbacksViewModel, FragmentFeedbacksBinding>() {

    /**
     * The lambda runs on first access to viewModel and hands args.id to the view model's
     * constructor through Koin, so the fragment's navigation arguments must already be set by
     * then.
     */
    override val viewModel: FeedbacksViewModel by viewModel {
        parametersOf(args.id)
    }
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentFeedbacksBinding::class.java)::bind)

    private val args by navArgs<FeedbacksFragmentArgs>()

    /**
     * The callbacks are, in order: open a forecaster, dislike, like, and open a link. The adapter
     * is created with the fragment and outlives each view, which is why onDestroyView detaches it.
     */
    private val rvAdapter = FeedbacksPagingAdapter(
        {
            viewModel.navigateToForecaster(it)
        },
        { id ->
            viewModel.toggleVote(id, VoteType.DISLIKE)
        },
        { id ->
            viewModel.toggleVote(id, VoteType.LIKE)
        },
        {
            // The string from the item is parsed as a Uri and handed to whichever app handles a
            // view intent for it.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it)
            })
        },
    )
    private val headerAdapter = HeaderAdapter()
    /**
     * Kept so onPause can close the sheet. Each tap on the sort icon replaces it with a new one.
     */
    private var sortBottomSheet: FeedbacksSortBottomSheetDialog? = null

    override fun initView() {
        with(binding) {
            secondItem.setOnClickListener {
                // The event is logged with the bookmaker id before the view model builds the share
                // link, which arrives later through currentUri.
                viewModel.logEvent(
                    "share", mapOf(
                        "firebase_screen" to "reviews",
                        "version" to args.id.toString()
                    )
                )
                viewModel.shareButtonCLick()
            }
            // The header adapter comes first, so the header sits at position 0 and scrolls
            // together with the reviews.
            val concatAdapter = ConcatAdapter(headerAdapter, rvAdapter)
            feedbacksRv.adapter = concatAdapter
            feedbacksRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the bottom is reached. The loading and
                    // end checks stop the repeated scroll callbacks from sending a second request
                    // while one is pending, or any request after the last page.
                    if (!recyclerView.canScrollVertically(1) && !viewModel.isLoading.value && !viewModel.isEndReached) {
                        viewModel.getFeedbacks()
                    }
                }
            })
            firstItem.setOnClickListener {
                viewModel.popBackStack()
            }
            thirdItem.setOnClickListener {
                // The sheet is opened with the current sort so it can preselect it.
                sortBottomSheet = FeedbacksSortBottomSheetDialog.newInstance(
                    viewModel.currentSortDate.value
                ).apply {
                    show(this@FeedbacksFragment.parentFragmentManager, "TAG")
                    onCheckedDate = {
                        thirdItem.setImageResource(
                            when {
                                // Any sort other than NEW shows the activated icon, marking a
                                // non-default order.
                                it != FeedbacksSortDate.NEW -> R.drawable.ic_sort_acivated
                                else -> R.drawable.ic_sort
                            }
                        )
                        viewModel.setCurrentDate(it)
                        // The shimmer stays visible until the request ends: isLoading turning
                        // false calls hideProgress, also for a failed request or an unchanged
                        // list, which the feedbacks flow does not emit.
                        showProgress()
                    }
                }
            }
            buttonActionBottom.setOnClickListener {
                viewModel.toCreateReview(args.id)
            }
            // A "successReview" result slides in the success banner. Its close button only hides
            // the banner again, and the "errorReview" listener below does the same with the error
            // banner.
            setFragmentResultListener("successReview") { _, _ ->
                topSuccess.showWithSlideFromTop()
                topSuccess.setOnClosClick {
                    topSuccess.isVisible = false
                }
            }
            setFragmentResultListener("errorReview") { _, _ ->
                topError.showWithSlideFromTop()
                topError.setOnClosClick {
                    topError.isVisible = false
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the long-lived adapter drop its link to this
        // view's RecyclerView while the binding is still usable.
        binding.feedbacksRv.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        with(viewModel) {
            // Each flow gets its own coroutine in the view lifecycle scope. flowWithLifecycle
            // pauses collection while the view is below STARTED and restarts it when the view
            // returns.
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Every non-null link opens the system share chooser as plain text.
                    currentUri
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .filterNotNull()
                        .collect { link ->
                            ShareCompat.IntentBuilder(requireContext())
                                .setType("text/plain")
                                .setText(link)
                                .startChooser()
                        }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    feedbacks
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .filterNotNull()
                        .collect { feedbacks ->
                            hideProgress()
                            // Any new list also ends the shimmer, because hideProgress runs just
                            // before it is submitted.
                            rvAdapter.submitList(feedbacks)
                        }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The loading flag turning false hides the shimmer even when no new list is
                    // emitted.
                    isLoading
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { loading ->
                            if (!loading) hideProgress()
                        }
                }
            }
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    bookmaker
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .filterNotNull()
                        .collect { bookmaker ->
                            binding.collapsingToolbar.title = bookmaker.companyName
                            // Clearing first makes the new header be inserted afresh rather than
                            // diffed against the old one. Its review count comes from the
                            // navigation arguments, not from the bookmaker.
                            headerAdapter.submitList(null)
                            headerAdapter.submitList(
                                listOf(
                                    HeaderModel(
                                        0,
                                        bookmaker.characteristics.userRating,
                                        args.count
                                    )
                                )
                            )
                        }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Returns at once if no sort sheet was ever opened. The sheet is dismissed only while it
        // is still attached.
        with(sortBottomSheet ?: return) {
            if (isAdded) {
                dismiss()
            }
        }
    }

    /**
     * Swaps the list for the animated shimmer. hideProgress does the reverse, and calling either
     * one twice leaves the same state.
     */
    private fun showProgress() {
        with(binding) {
            feedbacksShimmer.startShimmer()
            feedbacksShimmer.isVisible = true
            feedbacksRv.isVisible = false
        }
    }

    private fun hideProgress() {
        with(binding) {
            feedbacksShimmer.stopShimmer()
            feedbacksShimmer.isVisible = false
            feedbacksRv.isVisible = true
        }
    }
}
