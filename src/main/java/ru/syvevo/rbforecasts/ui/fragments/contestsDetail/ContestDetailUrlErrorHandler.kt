/*
 * Handles a failed URL open by showing a long Snackbar with a fixed error text on the fragment's
 * view, ignoring the exception itself.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import com.google.android.material.snackbar.Snackbar
import ru.syvevo.rbforecasts.R

internal class ContestDetailUrlErrorHandler(
    private val fragment: ContestDetailFragment,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getString(R.string.text_failed_open_url),
            Snackbar.LENGTH_LONG,
        ).show()
    }
}
