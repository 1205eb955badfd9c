/*
 * Plain entry-point enum; mapToParcelable converts it to LoginStateParcelable.
 */
package ru.syvevo.domain.model.auth

enum class LoginState{
    FROM_ADD_FORECAST,
    FROM_OTHER_PAGE,
    FROM_EVENT_PAGE,
    FROM_MAIN_PAGE,
    DEFAULT,
    LOGIN_SESSION_DIALOG
}
