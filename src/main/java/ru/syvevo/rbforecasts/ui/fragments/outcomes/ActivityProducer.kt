/*
 * Supplies the fragment's host activity on demand and throws if the fragment is not attached.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityProducer(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
