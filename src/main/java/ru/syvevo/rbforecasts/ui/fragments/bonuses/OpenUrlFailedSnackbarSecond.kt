/*
 * Second error callback with the same behaviour: it shows the failed-to-open-URL message in a long
 * snackbar on the fragment's view and never reads the exception.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.functions.Function1
import ru.syvevo.rbforecasts.R

internal class OpenUrlFailedSnackbarSecond(private val fragment: BonusesFragment) : Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getString(R.string.text_failed_open_url),
            Snackbar.LENGTH_LONG,
        ).show()
    }
}
