/*
 * Supplies the fragment's arguments bundle on demand and fails with IllegalStateException naming
 * the fragment when none were set.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> @JvmSuppressWildcards Bundle {

    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
