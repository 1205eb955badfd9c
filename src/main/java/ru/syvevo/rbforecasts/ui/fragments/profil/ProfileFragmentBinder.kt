/*
 * Adapts a FragmentInflateViewBinder into a function from Fragment to ViewBinding by forwarding
 * each call to its bind method.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class ProfileFragmentBinder(
    private val binder: FragmentInflateViewBinder<*>
) : Function1<Fragment, ViewBinding> {
    override operator fun invoke(fragment: Fragment): ViewBinding = binder.bind(fragment)
}
