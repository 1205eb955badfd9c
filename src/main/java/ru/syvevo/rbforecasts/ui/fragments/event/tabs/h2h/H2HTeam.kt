/*
 * Two values that tell the home side from the guest side.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.h2h

enum class H2HTeam {
    HOME_TEAM, GUEST_TEAM
}
