/*
 * Watches a nullable error flag while the fragment's view lifecycle is at least STARTED. On true,
 * it shows a styled warning snackbar, then calls viewModel.closeError and reBuildMatches. Null and
 * false emissions change nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.applyCustomStyle

/**
 * Suspends until the caller's coroutine is cancelled, because collect on this flow does not return
 * on its own.
 */
internal suspend fun ContestMatchesFragment.collectErrorDismiss(flow: Flow<Boolean?>) {
    flow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect { error ->
            if (error == null) return@collect
            if (error) {
                Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
                    iconRes = R.drawable.ic_warning_red,
                    backgroundRes = R.drawable.bg_gray_80_radius_12,
                    textStyleRes = R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                    textColorRes = R.color.gray_700,
                    message = getString(R.string.error_contest_http_string),
                    drawablePadding = resources.getDimensionPixelOffset(R.dimen.space_8)
                ).show()
                // closeError runs only after show has been called, and reBuildMatches comes last.
                viewModel.closeError()
                reBuildMatches()
            }
        }
}
