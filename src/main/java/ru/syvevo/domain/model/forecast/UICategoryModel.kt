/*
 * Mutable category record; all three properties must be passed, since none has a default.
 */
package ru.syvevo.domain.model.forecast

data class UICategoryModel(
    var id: Int,
    var title: String,
    var uri: String
)
