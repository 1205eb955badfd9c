/*
 * Hosts the Compose LeagueContestScreen inside a ComposeView and turns its callbacks into
 * navigation and dialogs. Back and contest-list callbacks pop the back stack. Opening a contest
 * goes through the generated directions, while login and forecaster screens are reached by
 * deep-link URIs. Errors become either the session-expired dialog or an ErrorDialog. The
 * NavController is looked up once the view exists and dropped with the view, and every callback
 * reaches it with a safe call.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.usecases.SESSION_EXPIRED_ERROR_CODE
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.LeagueContestScreen
import ru.syvevo.rbforecasts.ui.fragments.login_session.LoginSessionExpiredDialog

class LeagueContestFragment : Fragment() {
  /**
   * Set only between onViewCreated and onDestroyView; any callback that fires while it is null
   * does nothing.
   */
  private var navController: NavController? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      setContent {
        // The contestId passed to navigateToLeague fills the id argument of the detail action, and
        // every other argument keeps its default. For onError, a null error is ignored and
        // cancelled operations show nothing. Any other error shows the no-internet message with a
        // restart listener, attached to childFragmentManager so it lives with this fragment. The
        // login URI joins its two parts with a comma. The forecaster URI joins the two slugs with
        // an ampersand and ends with ",empty".
        LeagueContestScreen(
          onBackPressed = {
            navController?.popBackStack()
          },
          navigateToLeague = { contestId ->
            navController?.navigate(
              LeagueContestFragmentDirections.actionContestsFragmentToContestDetailFragment(contestId).toDestination().destination,
            )
          },
          navigateToContests = {
            navController?.popBackStack()
          },
          onSharedClick = {},
          onError = { error ->
            error ?: return@LeagueContestScreen
            if (error.errorInfo.code == SESSION_EXPIRED_ERROR_CODE) {
              // On 403 the session-expired dialog is shown only if one isn't already up, so
              // repeated errors don't stack it; the generic ErrorDialog below is not shown.
              LoginSessionExpiredDialog.showOnce(childFragmentManager)
              return@LeagueContestScreen
            }
            if (ErrorDialog.isCancelOperation(error)) return@LeagueContestScreen
            val dialog = ErrorDialog.newInstance(
              getString(R.string.no_internet_connection),
              error.errorInfo.from,
              error.exceptionType,
            )
            dialog.onRestartListener = error.onRestart
            dialog.show(childFragmentManager, ErrorDialog::class.simpleName)
          },
          onAuthClick = {
            val from = LoginState.FROM_OTHER_PAGE
            val loginPath = NavigationPath.Ignore
            val authUri = "rb-app://ru.syvevo.rbforecasts/login/$from,$loginPath"
            navController?.navigate(Uri.parse(authUri))
          },
          onUserClick = { userSlug, forecasterSlug ->
            val forecaster = "rb-app://ru.syvevo.rbforecasts/forecaster/$userSlug&$forecasterSlug,empty"
            navController?.navigate(Uri.parse(forecaster))
          },
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // findNavController searches this view and its parents for a NavController and throws if none
    // is found, so the fragment must be shown inside a navigation host.
    navController = view.findNavController()
  }

  override fun onDestroyView() {
    // Cleared before super so the reference does not outlive the view; later callbacks become
    // no-ops.
    navController = null
    super.onDestroyView()
  }
}
