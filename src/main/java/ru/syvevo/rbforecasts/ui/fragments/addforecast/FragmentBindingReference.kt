/*
 * Wraps a FragmentInflateViewBinder as a one-argument function of type (Fragment) -> ViewBinding
 * that calls its bind method. The binder is held as the reference receiver, together with the name
 * and JVM signature of bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class FragmentBindingReference(
    binder: FragmentInflateViewBinder
) : FunctionReferenceImpl(
    1,
    binder,
    FragmentInflateViewBinder::class.java,
    "bind",
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    0
), (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        // The receiver is the binder given to the constructor, so this cast matches it.
        return (this.receiver as FragmentInflateViewBinder).bind(fragment)
    }
}
