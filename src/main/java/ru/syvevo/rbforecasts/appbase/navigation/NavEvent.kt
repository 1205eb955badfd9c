/*
 * Models each navigation request as one NavEvent subtype, so a consumer can handle them with an
 * exhaustive when.
 */
package ru.syvevo.rbforecasts.appbase.navigation

import android.net.Uri
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavEvent {
    object Back: NavEvent()
    data class BackWithPoppingUp(val fragmentId: Int, val isInclusive: Boolean) : NavEvent()
    /**
     * Carries several fragment ids, sharing one inclusive flag.
     */
    data class PoppingUpWithMultipleFragments(val fragmentIds: List<Int>, val isInclusive: Boolean): NavEvent()
    data class Destination(val destination: NavDirections) : NavEvent()
    data class DeepLink(val link: Uri, val navOptions: NavOptions? = null) : NavEvent()
}
