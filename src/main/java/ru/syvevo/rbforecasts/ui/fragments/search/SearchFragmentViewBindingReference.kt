/*
 * Turns a FragmentInflateViewBinder into a one-argument function, so that calling it with a
 * fragment returns the binding produced by the receiver's bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class SearchFragmentViewBindingReference(receiver: Any?) : Function1<Fragment, ViewBinding>,
    FunctionReferenceImpl(
        1, receiver, FragmentInflateViewBinder::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0
    ) {

    override fun invoke(fragment: Fragment): ViewBinding {

        // A receiver that is not a FragmentInflateViewBinder throws ClassCastException here.
        return (receiver as FragmentInflateViewBinder).bind(fragment)
    }
}
