/*
 * Adapts a FragmentInflateViewBinder to a function from Fragment to ViewBinding.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentViewBindingFunction(
    private val binder: FragmentInflateViewBinder<*>
): (Fragment) -> ViewBinding {
    override fun invoke(p1: Fragment): ViewBinding {
        // Returns whatever the binder's bind gives for the fragment passed in.
        return binder.bind(p1)
    }
}
