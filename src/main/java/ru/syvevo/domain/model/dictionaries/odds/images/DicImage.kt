/*
 * Image preset with a nullable id, a display name and nullable height and width.
 */
package ru.syvevo.domain.model.dictionaries.odds.images

data class DicImage(
    val id: Int?,
    val name: String,
    val size: Size
) {
    data class Size(
        val height: Int?,
        val width: Int?
    )
}
