/*
 * Shows a styled warning snackbar each time the HTTP error flow emits true, then calls
 * viewModel.resetErrorState. Collection runs only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.applyCustomStyle

internal suspend fun ContestMatchesFragment.collectHttpErrors(flow: Flow<Boolean?>) {
    flow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect { httpError ->
            if (httpError == null) return@collect
            if (httpError) {
                Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).applyCustomStyle(
                    iconRes = R.drawable.ic_warning_red,
                    backgroundRes = R.drawable.bg_gray_80_radius_12,
                    textStyleRes = R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                    textColorRes = R.color.gray_700,
                    message = getString(R.string.error_contest_http_string),
                    drawablePadding = resources.getDimensionPixelOffset(R.dimen.space_8)
                ).show()
                // No reBuildMatches call follows here, unlike collectErrorDismiss, so the match
                // list is not rebuilt.
                viewModel.resetErrorState()
            }
        }
}
