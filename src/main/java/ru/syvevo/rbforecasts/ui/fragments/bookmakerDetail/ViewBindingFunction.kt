/*
 * Adapts a view binder into a function that binds a fragment's view; the override narrows the
 * declared nullable result to non-null.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class ViewBindingFunction(private val receiver: FragmentInflateViewBinder<*>) : Function1<Fragment, ViewBinding?> {
    override fun invoke(fragment: Fragment): ViewBinding = receiver.bind(fragment)
}
