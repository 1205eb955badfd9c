/*
 * Gives the fragment's argument Bundle on demand.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
        private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        // A null Bundle throws IllegalStateException naming the fragment.
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
