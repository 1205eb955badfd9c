/*
 * Holds the URI, display text and promo text of one button.
 */
package ru.syvevo.domain.model.bonus

data class UIButton(
    val uri: String,
    val text: String,
    val promoText: String
)
