/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.fragment.app.Fragment

internal class EditProfileFragmentViewModelOwner(
	private val fragment: Fragment,
): Function0<Fragment> {
	override fun invoke(): Fragment = fragment
}
