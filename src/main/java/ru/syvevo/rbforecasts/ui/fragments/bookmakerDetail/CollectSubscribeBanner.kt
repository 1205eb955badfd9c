/*
 * Routes a flow of nullable Boolean-and-value pairs to a SubscribeBannerFlowCollector bound to
 * this fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * The flow is collected only while the mvvm view lifecycle is at least STARTED, and it is
 * restarted on each return to that state.
 */
internal suspend inline fun BookmakerDetailFragment.collectSubscribeBanner(
    flow: Flow<Pair<Boolean, Any?>?>, mvvm: FragmentBaseMVVM<*, *>
) = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(SubscribeBannerFlowCollector(this))
