/*
 * Collects user data models while the view lifecycle is at least STARTED and shows them in the
 * user info view.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

private suspend inline fun ProfileFragmentCollectFlow8(
    fragment: ProfileFragment,
    fragmentBase: FragmentBaseMVVM<*, *>,
    flow: kotlinx.coroutines.flow.Flow<Any?>
) {
    // A non-null value that is not a UIUserDataModel throws ClassCastException.
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle).collect { it ?: return@collect

        (it as UIUserDataModel).let { model ->
            if (fragment.args.userId != -1L) {
                // While args.userId is -1, the model is dropped and the view keeps its old
                // content.
                fragment.binding.userInfoView.setUserInfo(model)
            }
        }

    }
}
