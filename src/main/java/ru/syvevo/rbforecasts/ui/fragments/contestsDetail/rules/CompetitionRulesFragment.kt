/*
 * Shows a contest's rules screen: condition list, terms, FAQ, a horizontal strip of other active
 * contests and a comment thread. Its data comes only from two activity-scoped shared view models,
 * collected with the view's lifecycle. It talks to the parent only through string-keyed fragment
 * results: send-button visibility, load-more requests, reply, like, dislike, navigation and
 * whether the parent pager may swipe. It listens for parent results for the comment loading state
 * and for scrolling back to the top. Two fields carry state between callbacks: the last comment
 * list and a reply flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.rules

import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentCompetitionRulesBinding
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.BasicConditionListAdapter
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results.MoreContestsAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecast.adapter.CommentsAdapter

class CompetitionRulesFragment: FragmentBaseMVVM<CompetitionRulesViewModel, FragmentCompetitionRulesBinding>() {

    /**
     * Used here only to log the click on another contest.
     */
    override val viewModel by viewModel<CompetitionRulesViewModel>()
    override val binding: FragmentCompetitionRulesBinding by viewBinding(FragmentInflateViewBinder(FragmentCompetitionRulesBinding::class.java)::bind)
    /**
     * Activity-scoped, so this is the same instance other fragments of the activity see; it
     * supplies the details, the active contests and the comment list.
     */
    private val sharedViewModel by activityViewModel<SharedContestDetailViewModel>()
    /**
     * Read only for the comment count shown in the header.
     */
    private val sharedViewModelForForecast by activityViewModel<SharedViewModel>()
    /**
     * The lambda reads viewModel only at click time, so creating it during construction is fine;
     * the clicked id goes out as a number under "on_contest_detail_key" and as a string in the log
     * event.
     */
    private val contestsAdapter = MoreContestsAdapter { item ->
        viewModel.logEvent("click_other", mapOf("post_id" to item.id.toString()))
        parentFragmentManager.setFragmentResult("on_contest_detail_key", bundleOf("on_contest_detail" to item.id))
    }

    /**
     * Its reply, author, like and dislike callbacks are assigned in initListeners.
     */
    private val commentsPagingAdapter = CommentsAdapter()
    /**
     * Last non-null list from commentList, kept so the loading-state listener can tell whether to
     * show the empty view when its result arrives later.
     */
    private var currentComments: List<UICommentModel> = emptyList()

    private val basicConditionListAdapter by lazy { BasicConditionListAdapter() }

    /**
     * Set when a reply button is tapped; the next comment emission consumes it and resets it.
     */
    private var replyBtn = false

    override fun initView() {
        binding.apply {
            conditions.adapter = basicConditionListAdapter
            conditions.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            contests.bestList.addOnItemTouchListener(touchListener)

            // Shows the send button while the comments block is on screen and asks for more comments near the bottom
            nested.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val locations = IntArray(2)
                // Screen positions of both views give the comments block's offset from the scroll
                // view's top, e.g. block at y 1500 and scroll view at y 200 gives top 1300.
                commentsLayout.getLocationOnScreen(locations)
                val nestedLocations = IntArray(2)
                v.getLocationOnScreen(nestedLocations)
                val top = locations[1] - nestedLocations[1]

                // True while any part of the comments block lies between the scroll view's top
                // and its height below it.
                if (top < v.height && top + commentsLayout.height > 0) {
                    // A result is posted on every scroll event, even when the value has not
                    // changed.
                    parentFragmentManager.setFragmentResult(
                        "can_show_send_button_key",
                        bundleOf("can_show_send_button" to true)
                    )
                } else {
                    parentFragmentManager.setFragmentResult(
                        "can_show_send_button_key",
                        bundleOf("can_show_send_button" to false)
                    )
                }

                // Distance from the maximum scroll (content height minus viewport height); with
                // content 3000, viewport 1000 and scrollY 1950, diff is -50.
                val diff = scrollY - (nested.getChildAt(0).measuredHeight - nested.measuredHeight)

                // Within 100 px of the bottom a load request is sent on each scroll event, so the
                // parent gets repeats.
                if (diff in -100 .. 100) {
                    parentFragmentManager.setFragmentResult("load_comments_key", bundleOf("LOAD_COMMENTS" to true))
                }
            })

            contests.bestList.adapter = contestsAdapter
            contests.bestList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            commentsRv.adapter = commentsPagingAdapter
            commentsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Each flow is collected in the view's lifecycle scope via flowWithLifecycle, so collection
     * pauses when the view drops below STARTED and resumes later; null emissions are skipped.
     */
    override fun collectFlows() {
        val detailContests = sharedViewModel.detailContests
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                detailContests.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect

                    binding.apply {
                        // Each section is revealed and filled only when its list is non-empty; an
                        // empty list leaves the views as they were.
                        if (it.conditions.isNotEmpty()) {
                            titleConditions.show(true)
                            basicConditionListAdapter.submitList(it.conditions)
                        }

                        if (it.terms.isNotEmpty()) {
                            bottomHeader.show(true)
                            content.setData(it.terms)
                        }

                        if (it.faq.isNotEmpty()) {
                            titleFAQ.show(true)
                            contentFAQ.setData(it.faq)
                        }
                    }
                }
            }
        }

        val activeContests = sharedViewModel.activeContests
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                activeContests.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect

                    binding.apply {
                        // The shimmer stops on the first non-null emission, even an empty one.
                        contests.shimmer.show(false)

                        if (it.isNotEmpty()) {
                            contests.bestList.show(true)
                            contests.root.show(true)
                            // Contests marked onlyInWeb are dropped before display.
                            contestsAdapter.submitList(it.filter { !it.onlyInWeb })
                        }
                    }
                }
            }
        }

        val commentList = sharedViewModel.commentList
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                commentList.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect

                    // Stored before the UI update so the loading listener sees the newest list.
                    currentComments = it

                    binding.apply {
                        if (it.isEmpty()) {
                            emptyComments.visibility = View.VISIBLE
                        } else {
                            emptyComments.visibility = View.GONE
                        }
                    }

                    binding.apply {
                        // After a reply tap, the rows and the adapter's list are cleared first, so
                        // the following submit starts from an empty list.
                        if (replyBtn) {
                            commentsRv.layoutManager?.removeAllViews()
                            commentsPagingAdapter.submitList(null)
                            replyBtn = false
                        }
                        commentsPagingAdapter.submitList(it)
                    }
                }
            }
        }

        val commentCount = sharedViewModelForForecast.commentCount
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                commentCount.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    it ?: return@collect
                    binding.commentsCountTv.text = it.toString()
                }
            }
        }
    }

    /**
     * Result listeners are bound to viewLifecycleOwner, so they go away with the view and are
     * registered again when it is recreated.
     */
    override fun initListeners() {
        parentFragmentManager.setFragmentResultListener("pass_comments_is_loading_to_competition_rules_key", viewLifecycleOwner) { _, bundle ->
            val isLoading = bundle.getBoolean("pass_comments_is_loading_to_competition_rules")
            // The empty view shows only when loading is over and the last list was empty; a
            // missing key reads as false, which counts as not loading.
            binding.emptyComments.visibility = if (!isLoading && currentComments.isEmpty()) View.VISIBLE else View.GONE
        }

        parentFragmentManager.setFragmentResultListener("scroll_to_competition_rules_beginning_key", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("scroll_to_competition_rules_beginning")) {
                binding.nested.smoothScrollTo(0, 0)
            }
        }

        // Sends the tapped item to the parent and flags that the next comment list must be rebuilt
        // from scratch.
        commentsPagingAdapter.replyBtnClick = {
            parentFragmentManager.setFragmentResult("reply_btn_click_key", bundleOf("reply_btn_click" to it))
            replyBtn = true
        }

        // The id is narrowed to Int and the display name is first and last name joined by a space.
        commentsPagingAdapter.authorClick = {
            parentFragmentManager.setFragmentResult(
                "to_forecaster_key",
                bundleOf("to_forecaster_id" to it.id.toInt(), "to_forecaster_name" to "${it.firstName} ${it.lastName}")
            )
        }

        binding.apply {
            contests.all.setOnClickListener(1000L) {
                parentFragmentManager.setFragmentResult("navigate_to_all_contests_key", bundleOf("navigate_to_all_contests" to true))
            }

            // Like and dislike send only the comment id, as a Long, under separate keys; the
            // parent performs the action.
            commentsPagingAdapter.like = {
                val result = bundleOf("like_contest" to it.id.toLong())
                parentFragmentManager.setFragmentResult("like_contest_key", result)
            }

            commentsPagingAdapter.dislike = {
                val result = bundleOf("dislike_contest" to it.id.toLong())
                parentFragmentManager.setFragmentResult("dislike_contest_key", result)
            }

            discussBtn.setOnClickListener {
                parentFragmentManager.setFragmentResult("discuss_btn_key", bundleOf("discuss_btn" to true))
            }
        }
    }

    // Lets the parent pager take the swipe once the contests list reaches its edge
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        // Reset to 0 on ACTION_UP and ACTION_CANCEL.
        var lastX = 0

        // Direction is measured against the x recorded at ACTION_DOWN, not the previous move, so
        // it reflects the whole drag; equal x counts as a right swipe.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when(e.action){
                MotionEvent.ACTION_MOVE -> {
                    val isSwipeLeft = e.x < lastX
                    val lm = rv.layoutManager as? LinearLayoutManager
                    // With no adapter itemCount is 0, so the target is -1, which matches the
                    // layout manager's NO_POSITION when nothing is visible and enables the pager.
                    val itemCount = rv.adapter?.itemCount ?: 0

                    // && binds tighter than ||: the pager is enabled for a left swipe with the
                    // last item fully shown or a right swipe with the first item fully shown, e.g.
                    // five items with position 4 fully visible and a left drag.
                    if (isSwipeLeft && lm != null && lm.findLastCompletelyVisibleItemPosition() == itemCount - 1 || !isSwipeLeft && lm != null && lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        parentFragmentManager.setFragmentResult("enable_contest_view_pager_key", bundleOf("enable_contest_view_pager" to true))
                    } else {
                        parentFragmentManager.setFragmentResult("enable_contest_view_pager_key", bundleOf("enable_contest_view_pager" to false))
                    }
                }

                MotionEvent.ACTION_DOWN -> lastX = e.x.toInt()
                // Releasing the finger or a cancelled gesture always re-enables the pager,
                // whatever the last move decided.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastX = 0
                    parentFragmentManager.setFragmentResult("enable_contest_view_pager_key", bundleOf("enable_contest_view_pager" to true))
                }
            }
            // Never intercepts, so the RecyclerView still scrolls itself; the listener only
            // reports to the parent.
            return false
        }

        // All handling happens in onInterceptTouchEvent.
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Adapters are fragment fields that outlive the view, so they are detached from the
     * RecyclerViews before the view is torn down.
     */
    override fun onDestroyView() {
        binding.conditions.adapter = null
        binding.contests.bestList.adapter = null
        binding.commentsRv.adapter = null
        super.onDestroyView()
        binding.contests.bestList.removeOnItemTouchListener(touchListener)
    }
}
