package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectCurrentUserDataFlow(
    flow: Flow<UIUserDataModel?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        // Null emissions are skipped, so currentUserData keeps its previous value and is never
        // cleared here.
        if (it == null) return@collect
        fragment.currentUserData.value = it
    }
}
