/*
 * Wraps a FragmentInflateViewBinder as a one-argument function from Fragment to ViewBinding,
 * carrying reference metadata: arity 1, the owner class, the name bind and its JVM signature.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

/**
 * The binder passed in is stored as the reference's receiver, which invoke reads back and casts
 * before calling bind.
 */
class ForecastsBindingFunction(
    binder: FragmentInflateViewBinder
) : FunctionReferenceImpl(
    1, binder, FragmentInflateViewBinder::class.java, "bind",
    /* signature= */ "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    /* flags= */ 0
) , Function1<Fragment, ViewBinding> {
    // Delegates to the bound binder's bind()
    override fun invoke(fragment: Fragment): ViewBinding = (receiver as FragmentInflateViewBinder).bind(fragment)
}
