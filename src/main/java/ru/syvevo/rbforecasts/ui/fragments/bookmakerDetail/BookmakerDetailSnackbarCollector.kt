package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.applyCustomStyle

/**
 * Any non-null Unit shows a snackbar. The payload carries no data, so the message is always
 * the subscribe-error string.
 */
class BookmakerDetailSnackbarCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value ?: return
        // The drawable padding comes from the space_8 dimension, converted to whole pixels by
        // getDimensionPixelOffset.
        fragment.also { fragment ->
            Snackbar.make(fragment.binding.root, "", Snackbar.LENGTH_SHORT)
                    .applyCustomStyle(
                        iconRes = ru.syvevo.rbforecasts.R.drawable.ic_warning,
                        backgroundRes = ru.syvevo.rbforecasts.R.drawable.bg_bonus_mark_gray,
                        textStyleRes = ru.syvevo.rbforecasts.R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_W400,
                        textColorRes = ru.syvevo.rbforecasts.R.color.white,
                        message = fragment.getString(ru.syvevo.rbforecasts.R.string.toast_subscribe_error),
                        drawablePadding = fragment.resources.getDimensionPixelOffset(ru.syvevo.rbforecasts.R.dimen.space_8)
                    )
                    .show()
        }
    }
}
