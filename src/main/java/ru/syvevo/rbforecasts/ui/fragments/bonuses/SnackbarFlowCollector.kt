/*
 * Shows a short styled warning snackbar on the fragment's root view for every non-null value. The
 * value's content is never read: the text always comes from the toast_subscribe_error string
 * resource.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.applyCustomStyle

class SnackbarFlowCollector(private val fragment: BonusesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only null is filtered out, so any non-null value, including false, shows the snackbar.
        value?.let {
            // The message string reaches the snackbar through message in applyCustomStyle.
            Snackbar.make(
                fragment.binding.root,
                "",
                Snackbar.LENGTH_SHORT,
            ).applyCustomStyle(
                iconRes = R.drawable.ic_warning,
                backgroundRes = R.drawable.bg_bonus_mark_gray,
                textStyleRes = R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                textColorRes = R.color.white,
                message = fragment.getString(R.string.toast_subscribe_error),
                drawablePadding = fragment.resources.getDimensionPixelOffset(R.dimen.space_8),
            ).show()
        }
    }
}
