/*
 * Error callback showing a long snackbar with the failed-to-open-URL text. The exception itself is
 * ignored, and requireView and requireContext throw when the fragment lacks a view or context.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.functions.Function1
import ru.syvevo.rbforecasts.R

internal class OpenUrlFailedSnackbarFirst(private val fragment: BonusesFragment) : Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getString(R.string.text_failed_open_url),
            Snackbar.LENGTH_LONG,
        ).show()
    }
}
