/*
 * Wraps a FragmentInflateViewBinder as a function from Fragment to ViewBinding, passing each call
 * on to bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

internal class BonusDetailViewBindingFunction(
    private val binder: FragmentInflateViewBinder<*>
) : Function1<Fragment, ViewBinding> {
    /**
     * Every call invokes bind again, and nothing is cached here.
     */
    override operator fun invoke(p1: Fragment): ViewBinding {
        return binder.bind(p1)
    }
}
