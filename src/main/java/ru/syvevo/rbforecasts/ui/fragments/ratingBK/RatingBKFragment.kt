package ru.syvevo.rbforecasts.ui.fragments.ratingBK

import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentRatingBkBinding
import ru.syvevo.rbforecasts.extensions.enforceSingleScrollDirection
import ru.syvevo.rbforecasts.extensions.recyclerView
import ru.syvevo.rbforecasts.extensions.styleByCountTabs

class RatingBKFragment : FragmentBaseNCMVVM<RatingBKViewModel, FragmentRatingBkBinding>() {

    override val viewModel by viewModel<RatingBKViewModel>()
    override val binding by viewBinding(createMethod = FragmentInflateViewBinder(
        FragmentRatingBkBinding::class.java)::bind)

    override fun initView() {
        // With no context the pager gets no adapter and the tabs are styled for a count of 0.
        val adapter: RatingPagerAdapter? = if (context != null) {
            // Pages live in the child manager and follow the view lifecycle.
            RatingPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        } else null

        binding.viewpagerBookmakers.recyclerView.enforceSingleScrollDirection()
        // All three pages are made with the pager: a page first made while the pager scrolls to it
        // gets its list during the pager's own layout, which drops the list's layout request, and
        // stayed empty (the reliability page, reached over the bonus page).
        binding.viewpagerBookmakers.offscreenPageLimit = 2
        binding.viewpagerBookmakers.adapter = adapter
        binding.tabsBookmakers.styleByCountTabs(adapter?.itemCount ?: 0)
        // The mediator calls this block for every position whenever it builds the tabs, on attach
        // and on adapter changes, not on a tap. So each branch sets a listener that logs on a tap.
        TabLayoutMediator(binding.tabsBookmakers, binding.viewpagerBookmakers) { tab, i ->
            when(i) {
                0 -> {
                    tab.view.setOnClickListener { viewModel.logClickingOnTabs("all") }
                    tab.text = context?.getString(R.string.grade_rating_txt)
                }
                1 -> {
                    tab.view.setOnClickListener { viewModel.logClickingOnTabs("best_bonus") }
                    tab.text = context?.getString(R.string.bonuses_rating_txt)
                }
                else -> {
                    tab.view.setOnClickListener { viewModel.logClickingOnTabs("reliable") }
                    tab.text = context?.getString(R.string.reliability_rating_txt)
                }
            }

        }.attach()

    }

    override fun collectFlows() {}

}
