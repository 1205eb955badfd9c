/*
 * Hosts a tabbed pager of subscription pages for the user whose id comes in the navigation
 * arguments. It logs a screen view during setup and goes back when the toolbar's first item is
 * tapped. The pager adapter gets the child fragment manager, so its pages belong to this fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSubscriptionManagementBinding
import ru.syvevo.rbforecasts.extensions.styleByCountTabs

class SubscriptionManagementFragment : FragmentBaseNCMVVM<SubscriptionManagementViewModel, FragmentSubscriptionManagementBinding>() {

    override val viewModel: SubscriptionManagementViewModel by viewModel()

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentSubscriptionManagementBinding::class.java)::bind)

    val args by navArgs<SubscriptionManagementFragmentArgs>()

    override fun initView() {

        viewModel.logEvent("screen_view", mapOf("screen_name" to "myrb_subscriptions"))

        // Without an attached context the adapter stays null, and the tabs are styled for zero
        // tabs.
        val adapter = context?.let { ctx -> SubsPagerAdapter(ctx, childFragmentManager, args.id) }
        binding.viewpagerSub.adapter = adapter
        binding.tabsSub.styleByCountTabs(adapter?.count ?: 0)
        binding.tabsSub.setupWithViewPager(binding.viewpagerSub)
        // This is set after the tabs are linked to the pager, so the starting tab from the
        // arguments shows in both.
        binding.viewpagerSub.currentItem = args.tab

        binding.rbToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun collectFlows() {
    }
}
