/*
 * Gives each subscription pager page its tab index, starting at zero.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

enum class SubscriptionPagerType(val tab: Int) {
    SUBSCRIPTIONS(0),
    SUBSCRIBERS(1)
}
