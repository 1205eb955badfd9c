/*
 * Models which screen an app link opens: the main page, a required page, or an auth page, the
 * latter two carrying a navigation path and optional identifiers.
 */
package ru.syvevo.domain.model.applinks

sealed interface AppLinkPagesState {
    object OpenMainPage: AppLinkPagesState

    /**
     * Fields left unset keep the defaults -1 or an empty slug, and only this variant carries
     * sport.
     */
    data class OpenRequiredPage(
        val path: NavigationPath,
        val tabPosition: Int = -1,
        val slug: String = "",
        val id: Long = -1,
        val sport: Int = -1
    ): AppLinkPagesState

    data class OpenAuthPage(
        val path: NavigationPath,
        val tabPosition: Int = -1,
        val slug: String = "",
        val id: Long = -1
    ): AppLinkPagesState
}
