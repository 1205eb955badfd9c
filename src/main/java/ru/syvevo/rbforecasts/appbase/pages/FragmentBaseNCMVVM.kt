/*
 * A base fragment that turns the view model's navigation events into NavController calls and its
 * API errors into dialogs. After the parent's view setup, onViewCreated stores the fragment's
 * NavController and starts two collectors on the view lifecycle scope. onDestroyView clears the
 * controller, so any later navigation call is skipped by the null-safe calls. Navigation events
 * are handled by kind, and a pop over several fragments walks the back stack. Errors with the
 * session-expired code show the login dialog once; other errors that are not cancellations show a
 * retryable error dialog.
 */
package ru.syvevo.rbforecasts.appbase.pages

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import ru.syvevo.domain.usecases.SESSION_EXPIRED_ERROR_CODE
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog
import ru.syvevo.rbforecasts.ui.fragments.login_session.LoginSessionExpiredDialog

abstract class FragmentBaseNCMVVM<
        ViewModel : BaseViewModel,
        ViewBind : ViewBinding>
    : FragmentBaseMVVM<ViewModel, ViewBind>() {

    /**
     * Held only between onViewCreated and onDestroyView; every use goes through ?. so a null
     * controller skips the action.
     */
    private var navController : NavController? = null
    var dialog : ErrorDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        collectNavigationEvents()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no controller tied to a destroyed view.
        navController = null

        super.onDestroyView()
    }

    private fun collectNavigationEvents() {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle pauses collection while the view lifecycle is below STARTED,
                // so events are handled only while the view is visible; a null value means no
                // pending event.
                viewModel.getNavEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect{ event ->
                    if (event == null) return@collect
                    when(event) {
                        is NavEvent.Back -> {
                            navController?.popBackStack()
                        }
                        is NavEvent.BackWithPoppingUp -> {
                            // Pops back to the destination with that id; inclusive also removes
                            // that destination itself.
                            navController?.popBackStack(event.fragmentId, event.isInclusive)
                        }
                        is NavEvent.DeepLink -> {
                            // The URI is matched against the navigation graph, and the event's nav
                            // options are applied.
                            navController?.navigate(
                                request = NavDeepLinkRequest.Builder
                                    .fromUri(event.link)
                                    .build(),
                                navOptions = event.navOptions
                            )
                        }
                        is NavEvent.Destination -> {
                            navController?.navigate(event.destination)
                        }
                        is NavEvent.PoppingUpWithMultipleFragments -> {
                            navigateBackWithPoppingUp(
                                destinationIds = event.fragmentIds,
                                inclusive = event.isInclusive
                            )
                        }
                    }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.apiException
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { apiCallException ->
                        if (apiCallException == null) return@collect
                        Log.i("TAG_TAG", "collectNavigationEvents: ${ErrorDialog.isCancelOperation(apiCallException)}")

                        // 403 means the login session has expired; show that dialog only once
                        if (apiCallException.errorInfo.code == SESSION_EXPIRED_ERROR_CODE) {
                            LoginSessionExpiredDialog.showOnce(childFragmentManager)
                        } else if(!ErrorDialog.isCancelOperation(apiCallException)) {
                            // Cancellations show nothing; every other error gets the no-internet
                            // message, with the error's source and exception type passed along.
                            val dialog = ErrorDialog.newInstance(
                                message = getString(R.string.no_internet_connection),
                                from = apiCallException.errorInfo.from,
                                exceptionType = apiCallException.exceptionType
                            )

                            // Retry in the dialog runs the exception's own restart callback.
                            dialog.onRestartListener = apiCallException.onRestart

                            dialog.show(
                                childFragmentManager,
                                ErrorDialog::class.simpleName
                            )
                        }
                    }
            }
        }
    }

    private fun navigateBackWithPoppingUp(destinationIds: List<Int>, inclusive: Boolean) {
        // asReversed gives a reversed view, so the newest entries come first.
        val stack: List<NavBackStackEntry>? = navController?.currentBackStack?.value?.asReversed()
        // Keeps only entries whose destination id is in the list, so ids that are not on the stack
        // are ignored.
        val pushedFragments = stack?.filter { destinationIds.contains(it.destination.id) }

        // One pop per matching entry, newest first; e.g. stack A,B,C with ids [B] and inclusive
        // true reverses to C,B,A, filters to B, and popping B inclusively leaves A.
        pushedFragments?.forEach {
            navController?.popBackStack(
                it.destination.id,
                inclusive
            )
        }
    }

}
