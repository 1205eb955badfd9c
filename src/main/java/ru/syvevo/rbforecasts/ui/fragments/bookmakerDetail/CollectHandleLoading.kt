/*
 * Routes a nullable Unit flow to a HandleLoadingFlowCollector bound to this fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * The flow is collected only while the view lifecycle of mvvm is at least STARTED, and collection
 * restarts each time it returns there.
 */
internal suspend inline fun BookmakerDetailFragment.collectHandleLoading(
    flow: Flow<Unit?>, mvvm: FragmentBaseMVVM<*, *>
) = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(HandleLoadingFlowCollector(this))
