/*
 * Holds parameter key strings for screen events, grouped under Param.
 */
package ru.syvevo.rbforecasts

object FirebaseAnalytics {
    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
    }
}
