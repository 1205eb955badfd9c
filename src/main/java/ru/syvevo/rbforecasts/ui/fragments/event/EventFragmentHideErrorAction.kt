/*
 * Callable that hides the error view and shows the extended floating action button again.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.view.View

class EventFragmentHideErrorAction(private val fragment: EventFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.errorView.visibility = View.GONE
        fragment.binding.extendedFab.show()
    }
}
