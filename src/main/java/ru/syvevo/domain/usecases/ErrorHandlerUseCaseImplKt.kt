/*
 * Integer codes used for error mapping: HTTP statuses 400, 403, 500, plus 1000 and 14.
 */
@file:JvmName("ErrorHandlerUseCaseImplKt")

package ru.syvevo.domain.usecases

const val SERVER_ERROR_CODE = 500

const val BAD_REQUEST_ERROR_CODE = 400

const val NETWORK_ERROR_CODE = 1000

const val SESSION_EXPIRED_ERROR_CODE = 403

const val TOO_MANY_FORECASTS_RESPONSE_ERROR_CODE = 14
