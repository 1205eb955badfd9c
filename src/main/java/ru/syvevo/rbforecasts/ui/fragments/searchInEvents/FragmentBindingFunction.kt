/*
 * Adapts a FragmentInflateViewBinder to a (Fragment) -> ViewBinding function; every call just
 * forwards the fragment to its bind method.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentBindingFunction(
    private val receiver: FragmentInflateViewBinder<*>
): (Fragment)-> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return receiver.bind(fragment)
    }
}
