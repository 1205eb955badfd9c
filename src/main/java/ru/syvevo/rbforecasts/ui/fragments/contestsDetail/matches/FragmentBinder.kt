/*
 * Adapts a FragmentInflateViewBinder into a plain function from Fragment to ViewBinding by
 * delegating each call to bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentBinder(private val binder: FragmentInflateViewBinder<*>) : (Fragment) -> ViewBinding {

  override fun invoke(fragment: Fragment): ViewBinding = binder.bind(fragment)
}
