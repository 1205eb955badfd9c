/*
 * Adapts a FragmentInflateViewBinder into a function that binds a given fragment and returns its
 * ViewBinding.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class ForecastBindingFunction(private val receiver: FragmentInflateViewBinder<*>) : (Fragment) -> ViewBinding {
    override fun invoke(p0: Fragment): ViewBinding = receiver.bind(p0)
}
