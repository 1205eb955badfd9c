/*
 * Adapts a FragmentInflateViewBinder into a plain function from Fragment to ViewBinding, and each
 * call delegates to binder.bind with the given fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder

internal class EditProfileFragmentBindingReference(
	private val binder: FragmentInflateViewBinder<*>,
) : Function1<Fragment, ViewBinding> {
	override fun invoke(fragment: Fragment): ViewBinding = binder.bind(fragment)
}
