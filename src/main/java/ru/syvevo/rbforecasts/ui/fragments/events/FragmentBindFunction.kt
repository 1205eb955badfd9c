/*
 * Wraps a view binder as a Fragment-to-ViewBinding function, so it can be passed wherever such a
 * lambda is expected; each call delegates to the receiver's bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentBindFunction(private val receiver: FragmentInflateViewBinder<*>) :
    (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return receiver.bind(fragment)
    }
}
