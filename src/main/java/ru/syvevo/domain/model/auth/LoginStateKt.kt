/*
 * Maps each LoginState to the LoginStateParcelable constant of the same name; JvmName sets the
 * Java class name.
 */
@file:JvmName("LoginStateKt")

package ru.syvevo.domain.model.auth

/**
 * Exhaustive when: a new LoginState constant fails compilation until it is mapped here.
 */
fun LoginState.mapToParcelable(): LoginStateParcelable = when(this) {
    LoginState.FROM_ADD_FORECAST        ->  LoginStateParcelable.FROM_ADD_FORECAST
    LoginState.FROM_OTHER_PAGE          ->  LoginStateParcelable.FROM_OTHER_PAGE
    LoginState.FROM_EVENT_PAGE          ->  LoginStateParcelable.FROM_EVENT_PAGE
    LoginState.FROM_MAIN_PAGE           ->  LoginStateParcelable.FROM_MAIN_PAGE
    LoginState.DEFAULT                  ->  LoginStateParcelable.DEFAULT
    LoginState.LOGIN_SESSION_DIALOG     ->  LoginStateParcelable.LOGIN_SESSION_DIALOG
}
