/*
 * Fills the contest-unavailable content inside a ComposeView with two handlers. The first
 * dismisses the dialog and resets navigation to the forecasts screen. The second opens the contest
 * page in a browser.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.ContestUnavailable
import ru.syvevo.rbforecasts.utils.correctSlug

context(fragment: ContestDetailFragment)
@Composable
fun ContestDetailWebOnlyDialogContent(view: ComposeView) {
    ContestUnavailable(
        {
            // Hide the view and drop its composition before navigating, and reset isDialogShown so
            // the dialog can be shown again later.
            view.isVisible = false
            view.setContent { }
            fragment.isDialogShown = false
            // Навигируем на экран прогнозов, очищая весь стек
            fragment.findNavController().navigate(
                R.id.forecastsFragment,
                null,
                navOptions {
                    // Popping the start destination inclusively removes every back stack entry, so
                    // forecasts is left as the only screen.
                    popUpTo(fragment.findNavController().graph.startDestinationId) {
                        inclusive = true
                    }
                    // Avoids stacking a second forecasts entry, and restoreState false ignores any
                    // saved back stack state.
                    launchSingleTop = true
                    restoreState = false
                }
            )
        },
        {
            // Built from the navigation argument contestSlug after it passes through correctSlug.
            val url = "https://sports-tips.example/contests/${correctSlug(fragment.args.contestSlug)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Tries one specific browser package first, and the BROWSABLE category restricts
            // matches to activities that accept links.
            intent.setPackage("com.android.chrome")
            try {
                fragment.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // If nothing in that package handles the intent, clear the restriction so any app
                // able to view the URL can open it.
                intent.setPackage(null)
                fragment.startActivity(intent)
            }
        }
    )
}
