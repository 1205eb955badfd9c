/*
 * Adapts a FragmentInflateViewBinder into a plain Fragment-to-ViewBinding function by delegating
 * each call to its bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentBindingFunction(val binder: FragmentInflateViewBinder<*>) : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        return binder.bind(fragment)
    }
}
