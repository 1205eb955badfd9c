/*
 * Shows or hides the fragment's progress view from a nullable Boolean flow that is collected under
 * the view lifecycle.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectProgressFlow(
    flow: Flow<Boolean?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it == null) return@collect
        // takeIf passes only true into apply, which sets VISIBLE; false becomes null, so the elvis
        // branch sets GONE.
        it.takeIf { it }?.apply {
            fragment.binding.progress.visibility = View.VISIBLE
        } ?: kotlin.run {
            fragment.binding.progress.visibility = View.GONE
        }
    }
}
