/*
 * Holds a payment way's list of UIInData entries, each with a minimum.
 */
package ru.syvevo.domain.model.bookmaker

data class UIPaymentWays(val inData: List<UIInData>)
