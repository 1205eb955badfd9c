/*
 * Hosts an event's "about match" area, which shows either a Review/Preview tab pair or a lone
 * preview panel. initView copies the shared event into singleEvent and asks the view model to
 * decide whether a review exists. collectFlows then reacts to the view model's visibility flows by
 * rebuilding the tabs. It also keeps singleEvent current as the shared event changes. Each tab
 * selection logs an event through the view model and swaps a child fragment into one container,
 * and tennis events get their tabs from a separate flow and review fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.base

import android.os.Bundle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.EventPreviewTabModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.convertToPreviewTabModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAboutMatchBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview.PreviewTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.MatchReviewTabFragment
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.TennisMatchReviewTabFragment

class AboutMatchFragment: FragmentBaseNCMVVM<AboutMatchViewModel, FragmentAboutMatchBinding>(){

    override val viewModel: AboutMatchViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by activityViewModel()
    override val binding: FragmentAboutMatchBinding by viewBinding(FragmentInflateViewBinder(
        FragmentAboutMatchBinding::class.java
    )::bind)

    /**
     * Starts as a default model and is replaced in initView and on each non-null shared event
     * emission. The tab listeners read it when a tab is selected, not when they are built, so they
     * see the latest value.
     */
    var singleEvent = EventPreviewTabModel()

    //region Companion Fragment Section
    companion object {
        // Argument key written by newInstance and read back by createPreviewTab to pass the sport
        // id to the preview fragment.
        private const val SPORT_ID = "sportId"

        fun newInstance(
           sportId: Int
        ): AboutMatchFragment =
            AboutMatchFragment().apply {
                arguments = Bundle().apply {
                    putInt(SPORT_ID, sportId)
                }
            }
    }
    //endregion
    override fun initView(){
        // Falls back to a default model when the shared event has not loaded yet, so the sport and
        // status checks then see whatever that default carries.
        singleEvent = sharedViewModel.eventInfo.value?.convertToPreviewTabModel() ?: EventPreviewTabModel()
        // The view model is asked only when the event has an ampEvent; otherwise the visibility
        // flows keep whatever they already hold.
        sharedViewModel.eventInfo.value?.ampEvent?.let {
            viewModel.setVisibleReview(it)
        }
    }

    fun initTabs(visibleReview: Boolean){
        with(binding){
            // Clearing listeners and tabs first lets repeated emissions rebuild from scratch
            // instead of stacking duplicate tabs and listeners that would each fire on one
            // selection.
            aboutMatchTabs.clearOnTabSelectedListeners()
            aboutMatchTabs.removeAllTabs()
            // For example, a football match that is live or finished, with review visible, gets
            // both tabs; a scheduled match or any other sport gets the preview alone.
            if ((singleEvent.isFootball || singleEvent.isHockey) && visibleReview) {
                when (singleEvent.ampStatus) {
                    UIStatus.LIVE.status, UIStatus.IS_OVER.status -> {
                        // The listener is attached before any tab is added: adding the first tab
                        // to an empty TabLayout selects it, which fires onTabSelected at position
                        // 0 and loads the review fragment immediately.
                        aboutMatchTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                // Positions follow the addTab order below: 0 is Review, 1 is
                                // Preview.
                                when (tab?.position) {
                                    0 -> {
                                        viewModel.sendReviewEvent(singleEvent.uiSingleEventId)
                                        createReviewTab()
                                    }
                                    1 -> {
                                        viewModel.sendPreviewEvent(singleEvent.uiSingleEventId)
                                        createPreviewTab()
                                    }
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                        })
                        with(aboutMatchTabs) {
                            show(true)
                            addTab(newTab().setText(getString(R.string.review)))
                            addTab(newTab().setText(getString(R.string.preview)))
                        }
                    }
                    else ->{
                        showOnlyPreviewTab()
                    }
                }
            } else {
                showOnlyPreviewTab()
            }
        }
    }

    /**
     * Mirrors initTabs without the sport check and loads the tennis review fragment at position 0;
     * it is reached only for tennis events, through the visibleReviewTennis collector.
     */
    private fun initTabsForTennis(visibleReview: Boolean){
        with(binding){
            aboutMatchTabs.clearOnTabSelectedListeners()
            aboutMatchTabs.removeAllTabs()
            when(visibleReview) {
                true -> {
                    when (singleEvent.ampStatus) {
                        UIStatus.LIVE.status, UIStatus.IS_OVER.status -> {
                            aboutMatchTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    when (tab?.position) {
                                        0 -> {
                                            viewModel.sendReviewEvent(singleEvent.uiSingleEventId)
                                            createReviewTabForTennis()
                                        }
                                        1 -> {
                                            viewModel.sendPreviewEvent(singleEvent.uiSingleEventId)
                                            createPreviewTab()
                                        }
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                            })
                            with(aboutMatchTabs) {
                                show(true)
                                addTab(newTab().setText(getString(R.string.review)))
                                addTab(newTab().setText(getString(R.string.preview)))
                            }
                        }
                        else -> {
                            showOnlyPreviewTab()
                        }
                    }

                }
                false -> showOnlyPreviewTab()
            }
        }
    }

    override fun collectFlows() {
        // Each flow is collected only while the view lifecycle is active
        val visibleReview = viewModel.visibleReview
        // Collectors start only when the fragment is added; each one is tied to the view lifecycle
        // so it stops with the view.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle pauses collection below the STARTED state and restarts it on
                // return, so the tabs may be rebuilt after the screen comes back.
                visibleReview.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null means the review visibility is not decided yet, so no tabs are built.
                    if (it == null) return@collect
                    // Tennis builds its tabs from visibleReviewTennis below.
                    if (singleEvent.isTennis) return@collect
                    initTabs(it)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.visibleReviewTennis.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // This flow is passed on without a null check, and non-tennis events ignore
                    // it.
                    if (singleEvent.isTennis) initTabsForTennis(it)
                }
            }
        }
        val eventInfo = sharedViewModel.eventInfo
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                eventInfo.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    if (data == null) return@collect
                    // Only replaces the model; tabs are not rebuilt here, and the new value takes
                    // effect on the next rebuild or tab selection.
                    singleEvent = data.convertToPreviewTabModel()
                }
            }
        }
    }

    private fun createReviewTab(){
        // replace removes whatever child fragment occupies the container; commit schedules the
        // change, and it runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(binding.aboutMatchFragmentContainer.id, MatchReviewTabFragment.newInstance())
            .commit()
    }
    private fun createReviewTabForTennis(){
        childFragmentManager.beginTransaction()
            .replace(
                binding.aboutMatchFragmentContainer.id,
                TennisMatchReviewTabFragment.newInstance()
            )
            .commit()
    }
    private fun createPreviewTab(){
        childFragmentManager.beginTransaction()
            .replace(binding.aboutMatchFragmentContainer.id, PreviewTabFragment.newInstance(
                arguments?.getInt(SPORT_ID) ?: 0
            ))
            .commit()
    }

    /**
     * With the tab strip hidden there is no selection callback, so the preview fragment has to be
     * loaded directly here.
     */
    private fun showOnlyPreviewTab(){
        with(binding){
            aboutMatchTabs.show(false)
            createPreviewTab()
        }
    }
}
