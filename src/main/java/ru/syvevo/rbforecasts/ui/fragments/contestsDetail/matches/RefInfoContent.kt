/*
 * Hosts the ref info dialog in a ComposeView and gives the fragment a callback,
 * fragment.onShowRefDetails, that shows the view and opens the dialog. Slug, contestId and userId
 * are fixed at construction and passed straight to RefInfoDialog, and dismissing the dialog hides
 * the view and clears the flag. The callback exists only after invoke has been composed.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.RefInfoDialog

/**
 * Composition for ref info dialog.
 */
internal class RefInfoContent(
    private val slug: String,
    private val contestId: Long,
    private val userId: Long,
    private val thisApply: ComposeView,
    private val fragment: ContestMatchesFragment,
) {
    @Composable
    operator fun invoke() {
        var refInfoDetails by remember { mutableStateOf(false) }

        RefInfoDialog(
            refInfoDetails,
            slug,
            contestId,
            userId,
            {
                refInfoDetails = false
                thisApply.visibility = View.GONE
            },
        )

        // Lets the fragment open the dialog
        DisposableEffect(Unit) {
            fragment.onShowRefDetails = {
                thisApply.visibility = View.VISIBLE
                refInfoDetails = true
            }
            // Nothing is undone on dispose, so fragment.onShowRefDetails keeps this lambda after
            // the composition leaves.
            onDispose { }
        }
    }
}
