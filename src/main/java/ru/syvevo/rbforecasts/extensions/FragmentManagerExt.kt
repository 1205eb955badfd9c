/*
 * Returns the first fragment the manager holds that is an instance of the given class, or null if
 * none is.
 */
package ru.syvevo.rbforecasts.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun <T: Fragment> FragmentManager.findFragmentByClass(fragmentClass: Class<T>): T? {
    for (fragment in fragments) {
        if (fragmentClass.isInstance(fragment)) {
            return fragment as T
        }
    }
    return null
}
