/*
 * Card model with an Int id, an Int image value and a title.
 */
package ru.syvevo.domain.model

data class UIMyRBCard(
    override val id: Int,
    val img: Int,
    val title: String
) : DiffUtilModel<Int>()
