/*
 * When called with an exception, shows a long snackbar with the failed-to-open-URL text on the
 * fragment's view; the exception itself is not read.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import com.google.android.material.snackbar.Snackbar

import ru.syvevo.rbforecasts.R

internal class OpenUrlFailureSnackbar(private val fragment: ForecastsFragment) : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		// requireView and requireContext throw if the fragment has no view or is not attached.
		Snackbar.make(
			fragment.requireView(),
			fragment.requireContext().getString(R.string.text_failed_open_url),
			Snackbar.LENGTH_LONG,
		).show()
	}
}
