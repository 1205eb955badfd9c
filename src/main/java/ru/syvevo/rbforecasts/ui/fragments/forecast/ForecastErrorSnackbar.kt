/*
 * Turns a UI error state into a long Snackbar on the fragment's view and picks the message text
 * from the error type.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import com.google.android.material.snackbar.Snackbar

import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class ForecastErrorSnackbar(
    private val state: StateData<UiError>,
    private val viewModel: ForecastViewModel,
    private val fragment: ForecastFragment,
) {
    fun show() {
        // For "error_send_comment_2" the error's own message is shown, and the generic
        // post-failure text is used only when that message is null.
        val message = when (state.data.errorInfo.type) {
            "error_send_comment_1" -> viewModel.getString(R.string.failed_post_comment)
            "error_send_comment_2" -> state.data.errorInfo.message
                ?: viewModel.getString(R.string.failed_post_comment)
            "error_get_comment" -> viewModel.getString(R.string.failed_get_comment)
            else -> ""
        }
        // requireView throws if the fragment currently has no view.
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
