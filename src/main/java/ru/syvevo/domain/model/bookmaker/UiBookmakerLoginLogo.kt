/*
 * Adds company name and logo to a bookmaker login, with a separate Int id.
 */
package ru.syvevo.domain.model.bookmaker

import ru.syvevo.domain.model.DiffUtilModel

data class UiBookmakerLoginLogo(
    override val id: Int,
    val bookmakerId: Long,
    val companyName: String,
    val login: String,
    val loginLogo: String
) : DiffUtilModel<Int>()
