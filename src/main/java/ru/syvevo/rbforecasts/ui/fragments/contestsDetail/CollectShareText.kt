/*
 * Feeds share texts to ShareTextCollector only while the fragment's view is at least STARTED, so
 * the chooser opens from a visible screen.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectShareText(
    sourceFlow: Flow<String?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestDetailFragment
) = sourceFlow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ShareTextCollector(fragment))
