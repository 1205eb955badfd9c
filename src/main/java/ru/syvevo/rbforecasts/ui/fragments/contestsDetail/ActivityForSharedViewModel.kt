/*
 * Returns the host activity lazily, at each call rather than when the object is built.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityForSharedViewModel(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        // Fails with IllegalStateException when called before attach or after detach.
        return fragment.requireActivity()
    }
}
