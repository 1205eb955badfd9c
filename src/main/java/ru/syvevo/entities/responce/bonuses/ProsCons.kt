/*
 * Holds pros and cons as TextVal lists; either may be null.
 */
package ru.syvevo.entities.responce.bonuses

import ru.syvevo.entities.response.bonuses.TextVal

data class ProsCons(
    val pros: List<TextVal>?,
    val cons: List<TextVal>?
)
