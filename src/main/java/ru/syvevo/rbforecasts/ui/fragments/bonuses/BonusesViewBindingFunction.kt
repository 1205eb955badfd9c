/*
 * Wraps a FragmentInflateViewBinder as a one-argument function that binds a fragment's view by
 * delegating each call to its bind method. The name and signature strings describe that bound
 * method.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

class BonusesViewBindingFunction(
    inflateViewBinder: Any?,
) : FunctionReferenceImpl(
    1, inflateViewBinder, FragmentInflateViewBinder::class.java, "bind",
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    0
), Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        return (this.receiver as FragmentInflateViewBinder).bind(fragment)
    }
}
