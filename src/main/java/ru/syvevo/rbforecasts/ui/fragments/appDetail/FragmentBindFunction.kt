/*
 * Adapts a FragmentInflateViewBinder into a plain (Fragment) -> ViewBinding function, so code that
 * expects a function type can bind views through it.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

/**
 * Class which binds fragment to view binding
 */
internal class FragmentBindFunction(private val receiver: FragmentInflateViewBinder<*>) :
    (Fragment) -> ViewBinding {
    override operator fun invoke(p1: Fragment): ViewBinding {
        return receiver.bind(p1)
    }
}
