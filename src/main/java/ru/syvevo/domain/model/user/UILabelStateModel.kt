/*
 * Pairs a colour string with its label text as mutable display state.
 */
package ru.syvevo.domain.model.user

data class UILabelStateModel(var color: String, var label: String)
