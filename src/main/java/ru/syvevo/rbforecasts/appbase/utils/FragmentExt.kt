package ru.syvevo.rbforecasts.appbase.utils

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

private const val HIDE_NAV_BAR_KEY = "hide_nav_bar_key"
private const val HIDE_NAV_BAR = "hide_nav_bar"

/**
 * Runs onBackPressed instead of the default back handling while this fragment's view exists. A
 * dialog fragment handles the back presses of its own dialog.
 */
fun Fragment.addOnBackPressedCallback(enabled: Boolean = true, onBackPressed: () -> Unit) {
    val dispatcher = ((this as? DialogFragment)?.dialog as? ComponentDialog)?.onBackPressedDispatcher
        ?: requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(viewLifecycleOwner, enabled) { onBackPressed() }
}

/**
 * MainFragment listens for this result on the activity's fragment manager and shows or hides the
 * bottom navigation bar.
 */
fun Fragment.showNavBar() = setNavBarHidden(false)

fun Fragment.hideNavBar() = setNavBarHidden(true)

private fun Fragment.setNavBarHidden(hidden: Boolean) {
    activity?.supportFragmentManager?.setFragmentResult(HIDE_NAV_BAR_KEY, bundleOf(HIDE_NAV_BAR to hidden))
}

/**
 * A screen opened by slug came from a link inside another screen, so back returns there; any other
 * screen does what onBack says.
 */
fun handleSpecificBackPressed(slug: String, viewModel: BaseViewModel, onBack: () -> Unit) {
    if (slug.isNotEmpty()) viewModel.popBackStack() else onBack()
}
