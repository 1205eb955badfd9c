/*
 * Adapts a FragmentInflateViewBinder into a function from fragment to binding; the result of bind
 * is cast to B unchecked, so a mismatched B fails later where it is used.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

@Suppress("UNCHECKED_CAST")
internal class FragmentBindingFunction<B : ViewBinding>(
    private val binder: FragmentInflateViewBinder<*>
) : (Fragment) -> B {
    override fun invoke(fragment: Fragment): B = binder.bind(fragment) as B
}
