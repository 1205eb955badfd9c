/*
 * Carries one character's display fields, with id overriding the member declared by DiffUtilModel.
 */
package ru.syvevo.domain.model.character

import ru.syvevo.domain.model.DiffUtilModel

data class UICharacterModel(
    override val id: Int,
    val name: String,
    val species: String,
    val status: String,
    val gender: String,
    val image: String
) : DiffUtilModel<Int>()
