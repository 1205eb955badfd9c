/*
 * Returns the fragment's arguments Bundle at each call, failing with IllegalStateException that
 * names the fragment when no arguments were set.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
