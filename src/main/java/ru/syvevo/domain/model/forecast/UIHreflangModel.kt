/*
 * Pairs a language code with a URL; both fields can be reassigned.
 */
package ru.syvevo.domain.model.forecast

data class UIHreflangModel(
    var code: String,
    var url: String
)
