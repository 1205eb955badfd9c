/*
 * Adapts a FragmentInflateViewBinder into a plain (Fragment) -> ViewBinding function so callers
 * need only a function type.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentBindingFunction(
    private val binder: FragmentInflateViewBinder<*>,
) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // Delegates to bind with whatever fragment is passed, not a stored one.
        return binder.bind(fragment)
    }
}
