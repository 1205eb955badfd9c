/*
 * Shows a contest's results screen: a paged list of participant results loaded by the view model,
 * an optional row of tournament filter chips, a horizontal list of other contests and a comments
 * list. Input arrives two ways. The parent sends the contest model, reload and scroll requests and
 * the comment loading state as fragment results. Activity-scoped shared view models supply active
 * contests, comments and the comment count as flows, collected only while the view lifecycle is at
 * least started. Every user action goes back to the parent as a fragment result rather than
 * navigating here.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results

import android.os.Build
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.ContestResultsModel
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestResultsBinding
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.AdvantageResultsInfo
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter

class ContestResultsFragment : FragmentBaseMVVM<ContestResultsViewModel, FragmentContestResultsBinding>() {
    override val viewModel by viewModel<ContestResultsViewModel>()
    /**
     * Activity-scoped, so it is shared with the other contest-detail fragments; here it supplies
     * active contests and comments and receives the loaded result list.
     */
    private val sharedViewModel by activityViewModel<SharedContestDetailViewModel>()
    /**
     * Only the comment count is read from this activity-scoped model.
     */
    private val sharedViewModelForForecast by activityViewModel<SharedViewModel>()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentContestResultsBinding::class.java)::bind)

    /**
     * Logs the tap with the contest id as text, then asks the parent through a fragment result to
     * open that contest. The adapter is a field, so it outlives the view and is reattached in
     * initView.
     */
    private var contestsAdapter = MoreContestsAdapter {
        viewModel.logEvent("click_other", mapOf("post_id" to it.id.toLong().toString()))
        parentFragmentManager.setFragmentResult(
            "on_contest_detail_key",
            bundleOf("on_contest_detail" to it.id)
        )
    }
    private var commentsPagingAdapter: CommentsAdapter = CommentsAdapter()
    /**
     * Last comment list received; the loading-state listener uses it to decide the empty view
     * without waiting for a new emission.
     */
    private var currentComments: List<UICommentModel> = emptyList()
    /**
     * Set after a reply tap; the next comment list emission then clears the list and its views
     * before submitting, so the list is redrawn from scratch.
     */
    private var replyBtn = false

    // Lets the parent pager swipe only when the horizontal list is scrolled to its edge
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        // X of the last ACTION_DOWN; MOVE does not update it, so direction is measured from where
        // the touch started.
        var lastX = 0
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> lastX = e.x.toInt()

                MotionEvent.ACTION_MOVE -> {

                    // True when the finger has moved left of the start point, i.e. toward later
                    // items. Example: down at 300, move to 250 gives true.
                    val direction: Boolean = e.x < lastX
                    val layoutManager = rv.layoutManager as? LinearLayoutManager
                    // With no adapter this is 0, so the end check compares against -1.
                    var itemCount = rv.adapter?.itemCount ?: 0
                    // Example: 5 items, swiping left while item 4 is completely visible enables
                    // the pager; anything short of a fully visible edge disables it so the list
                    // keeps the gesture.
                    if (direction && layoutManager?.findLastCompletelyVisibleItemPosition() == itemCount - 1
                        || !direction && layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
                    ) {
                        parentFragmentManager.setFragmentResult(
                            "enable_contest_view_pager_key",
                            bundleOf("enable_contest_view_pager" to true)
                        )
                    } else parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to false)
                    )
                }

                // Re-enables the pager on release or cancel so it is never left disabled after a
                // gesture.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastX = 0
                    parentFragmentManager.setFragmentResult(
                        "enable_contest_view_pager_key",
                        bundleOf("enable_contest_view_pager" to true)
                    )
                }
            }
            // Never intercepts, so the list still scrolls itself; the listener only watches the
            // gesture.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }


    /**
     * Created lazily on first use, which is when contest data arrives or results are submitted.
     * showMore starts the shimmer before asking for the next page, and a null advantage list opens
     * the sheet with an empty list.
     */
    private val resultAmpAdapter: ContestResultsAmpListAdapter by lazy {
        ContestResultsAmpListAdapter(
            showMore = {
                startShimmer()
                viewModel.getMoreResults()
            },
            onItemClicked = { id, name ->
                parentFragmentManager.setFragmentResult(
                    "navigate_to_forecaster_from_contest_results_key",
                    bundleOf(
                        "navigate_to_forecaster_from_contest_results_id" to id,
                        "navigate_to_forecaster_from_contest_results_name" to name
                    )
                )
            },
            onAdvantageClicked = {
                showAdvantageBottomSheet(it.orEmpty())
            }
        )
    }

    /**
     * Does nothing when the fragment has no activity. The remembered alive flag is set to false
     * before the dialog is dismissed, so the composable receives the closed state through
     * recomposition.
     */
    private fun showAdvantageBottomSheet(listOfRes: List<FlexibleResource>) {
        activity?.apply {
            val dialog = BottomSheetDialog(this)
            val composeView = ComposeView(this).apply {
                setContent {
                    val alive = remember { mutableStateOf(true) }
                    AdvantageResultsInfo(
                        listOfRes, alive.value
                    ) {
                        alive.value = false
                        dialog.dismiss()
                    }
                }
            }
            dialog.setContentView(composeView)
            dialog.show()
        }
    }

    override fun initView() {
        binding.contests.bestList.addOnItemTouchListener(touchListener)
        // Shows the send button while the comments block is on screen and asks for more comments near the bottom
        binding.nested.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            val visible = IntArray(2)
            binding.commentsLayout.getLocationOnScreen(visible)
            val nestedVisible = IntArray(2)
            v.getLocationOnScreen(nestedVisible)
            // Both positions are screen coordinates, so their difference is the comments block's
            // offset from the scroll view's top edge, whatever the scroll position.
            val top = visible[1] - nestedVisible[1]
            // The comments block counts as on screen when its top, measured from the scroll
            // view's top, is above the scroll view's height and its bottom is below that top.
            if (top < v.height && top + binding.commentsLayout.height > 0) {
                parentFragmentManager.setFragmentResult(
                    "can_show_send_button_key",
                    bundleOf("can_show_send_button" to true)
                )
            } else parentFragmentManager.setFragmentResult(
                "can_show_send_button_key",
                bundleOf("can_show_send_button" to false)
            )
            // Distance from the maximum scroll offset. Example: content 2000 px, view 800 px, so
            // the maximum is 1200; scrollY 1150 gives -50, which is inside ±100, so a load is
            // requested. Each scroll change inside the band posts the request again.
            val diff =
                scrollY - (binding.nested.getChildAt(0).measuredHeight - v.measuredHeight)
            if (diff in -100..100) {
                parentFragmentManager.setFragmentResult(
                    "load_comments_key",
                    bundleOf("LOAD_COMMENTS" to true)
                )
            }
        }
        binding.contests.bestList.adapter = contestsAdapter
        // Horizontal linear layout is what the touch listener's first and last completely visible
        // checks depend on; any other manager fails its cast and leaves the pager disabled while
        // moving.
        binding.contests.bestList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )

        binding.commentsRv.adapter = commentsPagingAdapter
        binding.commentsRv.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        // Its adapter is attached only when contest data arrives from the parent.
        binding.results.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    }

    override fun initListeners() = with(binding) {
        parentFragmentManager.setFragmentResultListener(
            "pass_data_from_contest_to_results_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    "pass_data_from_contest_to_results",
                    ContestResultsModel::class.java
                )
            } else bundle.getParcelable<Parcelable>("pass_data_from_contest_to_results") as? ContestResultsModel
            // With tournaments present, the first load comes from the "all tours" chip being
            // checked inside setupTourChips, so getResults is skipped here and not requested
            // twice.
            val canShowTournamentChip = result?.tournament?.isNotEmpty() == true
            result?.apply {
                setUpHeader(type)
                startShimmer()

                if (!canShowTournamentChip) {
                    viewModel.getResults(
                        tId = null,
                        contestSlug = slug.ifEmpty { this.id.toString() },
                        type = type,
                        isUpdate = true
                    )
                }
                binding.count.text = total.toString()
                ForecastConteiner.show(total > 0)
            }
            // Attached even when result is null.
            binding.results.adapter = resultAmpAdapter
            if (canShowTournamentChip) {
                chipsContainer.show(true)
                result?.let { setupTourChips(it) }
            } else chipsContainer.show(false)
        }


        val activeContests = sharedViewModel.activeContests
        // Collection is tied to the view lifecycle, so it pauses below STARTED and resumes with
        // the latest value afterwards.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                activeContests.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null means not loaded yet, so the contests shimmer keeps running.
                    if (it == null) return@collect
                    binding.contests.shimmer.show(false)
                    if (it.isNotEmpty()) {
                        binding.contests.bestList.show(true)
                        binding.contests.root.show(true)
                        // Web-only contests are dropped; if every contest is web-only, the section
                        // is shown with an empty list.
                        contestsAdapter.submitList(it.filter { !it.onlyInWeb })
                    }
                }
            }
        }
        val commentList = sharedViewModel.commentList
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                commentList.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { comments ->
                    if (comments == null) return@collect
                    currentComments = comments
                    emptyComments.isVisible = comments.isEmpty()
                    // Clearing the layout's views and submitting null before the new list forces a
                    // full redraw instead of a diff against the old list.
                    if (replyBtn) {
                        binding.commentsRv.layoutManager?.removeAllViews()
                        commentsPagingAdapter.submitList(null)
                        replyBtn = false
                    }
                    commentsPagingAdapter.submitList(comments)
                }
            }
        }
        val commentCount = sharedViewModelForForecast.commentCount
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                commentCount.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    binding.commentsCountTv.text = it.toString()
                }
            }
        }

        parentFragmentManager.setFragmentResultListener(
            "pass_comments_is_loading_to_results_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val isLoading = bundle.getBoolean("pass_comments_is_loading_to_results")
            // The empty view stays hidden while comments are loading, even when the current list
            // is empty.
            emptyComments.isVisible = !isLoading && currentComments.isEmpty()
        }
        parentFragmentManager.setFragmentResultListener(
            "update_contest_results_from_detail_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundle.getBoolean("update_contest_results_from_detail")
            if (result) viewModel.updatePage()
        }

        parentFragmentManager.setFragmentResultListener(
            "scroll_to_results_beginning_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundle.getBoolean("scroll_to_results_beginning")
            if (result) binding.nested.smoothScrollTo(0, 0)
        }
        // The flag is raised after notifying the parent, so the next comment list emission
        // rebuilds the list.
        commentsPagingAdapter.replyBtnClick = {
            parentFragmentManager.setFragmentResult(
                "reply_btn_click_key",
                bundleOf(
                    "reply_btn_click" to it
                )
            )
            replyBtn = true

        }

        commentsPagingAdapter.authorClick = {
            parentFragmentManager.setFragmentResult(
                "to_forecaster_key",
                bundleOf("to_forecaster_id" to it.id.toInt(), "to_forecaster_name" to it.firstName + " " + it.lastName)
            )
        }

        contests.all.setOnClickListener(1000L) {
            parentFragmentManager.setFragmentResult(
                "navigate_to_all_contests_key",
                bundleOf("navigate_to_all_contests" to true)
            )
        }

        // The comment id passes through Int before being stored as a Long in the bundle.
        commentsPagingAdapter.like = {
            parentFragmentManager.setFragmentResult(
                "like_contest_key",
                bundleOf("like_contest" to it.id.toInt().toLong())
            )
        }

        commentsPagingAdapter.dislike = {
            parentFragmentManager.setFragmentResult(
                "dislike_contest_key",
                bundleOf("dislike_contest" to it.id.toInt().toLong())
            )
        }
        discussBtn.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "discuss_btn_key",
                bundleOf("discuss_btn" to true)
            )
        }
    }

    /**
     * The three score-based types show points and forecasts headed by the points label, W1_X_W2
     * shows them headed by the wins label, and any other type shows profit only. Views are only
     * shown here, never hidden.
     */
    private fun setUpHeader(type: Int) = with(binding) {
        if (type == ContestMechanicalType.EXACT_SCORE.id
            || type == ContestMechanicalType.WHO_SCORE.id || type == ContestMechanicalType.STATISTICS_FORECASTS.id
        ) {
            points.show(true)
            forecasts.show(true)
            points.text = getString(R.string.points_contest)
        } else if (type == ContestMechanicalType.W1_X_W2.id) {
            points.show(true)
            forecasts.show(true)
            points.text = getString(R.string.wins)
        } else profit.show(true)
    }

    /**
     * Rebuilds the chips each time: first an "all tours" chip that loads with tId null, then one
     * chip per tour with a non-empty name. Single selection with selection required means tapping
     * the checked chip cannot uncheck it, and checking another chip unchecks the previous one,
     * whose listener restores the gray colors.
     */
    private fun setupTourChips(contest: ContestResultsModel) = with(binding) {
        val tours = contest.tournament

        tourChipGroup.removeAllViews()
        tourChipGroup.isSingleSelection = true
        tourChipGroup.isSelectionRequired = true
        val chip = Chip(tourChipGroup.context).apply {
            id = View.generateViewId()
            text = "\u0412\u0441\u0435 \u0442\u0443\u0440\u044b"
            isCheckable = true
            isClickable = true
            isEnabled = true
            isCheckedIconVisible = false
            isFocusable = true
            chipCornerRadius = resources.getDimension(R.dimen.space_8)
            setChipBackgroundColorResource(R.color.gray_50)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_600_2
                )
            )
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                    setChipBackgroundColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.item_scrolling_calendar_bg_selected_color
                        )
                    )
                    viewModel.getResults(
                        tId = null,
                        contestSlug = contest.slug.ifEmpty { contest.id.toString() },
                        type = contest.type,
                        isUpdate = true
                    )
                } else {
                    setChipBackgroundColorResource(R.color.gray_50)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_600_2
                        )
                    )
                }
            }
            // Checked after the listener is set, so the listener runs right away and requests the
            // all-tours results with isUpdate true.
            isChecked = true
            // Runs after layout, when left is known, and scrolls the row so the checked chip sits
            // one space_16 dimension from the left edge.
            this.post {
                val selectedChip: Chip? =
                    binding.tourChipGroup.findViewById(binding.tourChipGroup.checkedChipId)
                if (selectedChip != null) {
                    val scrollTo =
                        selectedChip.left - resources.getDimensionPixelSize(R.dimen.space_16)
                    binding.chipsContainer.smoothScrollTo(scrollTo, 0)
                }
            }
        }
        tourChipGroup.addView(chip)
        tours.filter { it.name.isNotEmpty() }.forEach {
            val chip = Chip(tourChipGroup.context).apply {
                id = View.generateViewId()
                text = it.name
                isCheckable = true
                isClickable = true
                isEnabled = true
                isCheckedIconVisible = false
                isFocusable = true
                chipCornerRadius = resources.getDimension(R.dimen.space_8)
                setChipBackgroundColorResource(R.color.gray_50)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_600_2
                    )
                )

                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.item_scrolling_calendar_bg_selected_color
                            )
                        )
                        // Here it is the tour from forEach, because the listener's own parameters
                        // are named, so each chip loads results for its own tour id.
                        viewModel.getResults(
                            tId = it.id,
                            contestSlug = contest.slug.ifEmpty { contest.id.toString() },
                            type = contest.type,
                            isUpdate = true
                        )
                    } else {
                        setChipBackgroundColorResource(R.color.gray_50)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_600_2
                            )
                        )
                    }
                }
                // Every tour chip posts the same scroll; each one scrolls to whichever chip is
                // checked when it runs, which at setup is the all-tours chip.
                this.post {
                    val selectedChip: Chip? =
                        binding.tourChipGroup.findViewById(binding.tourChipGroup.checkedChipId)
                    if (selectedChip != null) {
                        val scrollTo =
                            selectedChip.left - resources.getDimensionPixelSize(R.dimen.space_16)
                        binding.chipsContainer.smoothScrollTo(scrollTo, 0)
                    }
                }
            }
            tourChipGroup.addView(chip)
        }
    }

    /**
     * Each non-null emission hides the shimmer started by the first load or by showMore, toggles
     * between the list and the empty view, and passes the same list to the shared view model.
     */
    override fun collectFlows() {
        val resultsAmp = viewModel.resultsAmp
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                resultsAmp.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    hideShimmer()
                    if (it.isEmpty()) {
                        binding.results.isVisible = false
                        binding.emptyResultsView.isVisible = true
                    } else {
                        binding.results.isVisible = true
                        binding.emptyResultsView.isVisible = false
                    }
                    resultAmpAdapter.submitList(it)
                    sharedViewModel.setUserResultList(it)
                }
            }
        }
    }


    private fun startShimmer() {
        binding.shimmer.startShimmer()
        binding.shimmer.show(true)
    }

    private fun hideShimmer() {
        binding.shimmer.stopShimmer()
        binding.shimmer.show(false)
    }

    /**
     * Adapters are detached before super so the recycler views release their view holders; the
     * adapters themselves are fields and are reattached when the view is recreated.
     */
    override fun onDestroyView() {
        binding.contests.bestList.adapter = null
        binding.commentsRv.adapter = null
        binding.results.adapter = null
        super.onDestroyView()
        binding.contests.bestList.removeOnItemTouchListener(touchListener)
    }

}
