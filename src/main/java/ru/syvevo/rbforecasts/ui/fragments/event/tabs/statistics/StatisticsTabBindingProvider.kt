/*
 * Adapts the stored binder into a function from a fragment to its view binding, so the fragment is
 * supplied at call time rather than at construction.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

internal class StatisticsTabBindingProvider(private val binder: FragmentInflateViewBinder<*>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return binder.bind(fragment)
    }
}
