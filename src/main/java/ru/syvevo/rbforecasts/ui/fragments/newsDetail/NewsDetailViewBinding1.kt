/*
 * Adapts a FragmentInflateViewBinder into a function from a fragment to a ViewBinding by
 * delegating each call to the binder's bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

internal class NewsDetailViewBinding1(private val binder: FragmentInflateViewBinder<*>) :
    Function1<Fragment, ViewBinding> {
  override fun invoke(fragment: Fragment): ViewBinding = binder.bind(fragment)
}
