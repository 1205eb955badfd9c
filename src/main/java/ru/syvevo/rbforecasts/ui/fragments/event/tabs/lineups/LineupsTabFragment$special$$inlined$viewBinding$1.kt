/*
 * Turns FragmentInflateViewBinder's bind into a one-argument function from Fragment to
 * ViewBinding, calling it on the receiver given as the delegate.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class `LineupsTabFragment$special$$inlined$viewBinding$1`(
    delegate : Any?
) : FunctionReferenceImpl(
    1,
    delegate,
    FragmentInflateViewBinder::class.java,
    "bind",
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    0
), Function1<Fragment, ViewBinding> {
    /**
     * The receiver is cast back to FragmentInflateViewBinder, so a delegate of any other type
     * fails here with ClassCastException.
     */
    override fun invoke(
        p0 : Fragment
    ) : ViewBinding = (this.receiver as FragmentInflateViewBinder<*, *>).bind(p0)
}
