/*
 * Adapts a view binder into a function from a fragment to its ViewBinding, passing each call to
 * the binder's bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

internal class FragmentViewBindingBinder(private val binder: FragmentInflateViewBinder<*>) : Function1<Fragment, ViewBinding> {
  override fun invoke(p1: Fragment): ViewBinding {
    return binder.bind(p1)
  }
}
