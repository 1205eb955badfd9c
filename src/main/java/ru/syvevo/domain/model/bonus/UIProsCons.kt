/*
 * Pairs a list of pros with a list of cons, both as UITextVal items.
 */
package ru.syvevo.domain.model.bonus

data class UIProsCons(
    val pros: List<UITextVal>,
    val cons: List<UITextVal>,
)
