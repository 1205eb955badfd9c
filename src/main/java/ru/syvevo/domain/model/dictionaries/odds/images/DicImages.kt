/*
 * Fixed image presets: the four square sizes double from 25 to 200, and CUSTOM has id 0 and zero
 * dimensions.
 */
package ru.syvevo.domain.model.dictionaries.odds.images

object DicImages {

    val SM = DicImage(1, "Маленький", DicImage.Size(25, 25))
    val MD = DicImage(2, "Средний", DicImage.Size(50, 50))
    val BG = DicImage(3, "Большой", DicImage.Size(100, 100))
    val LG = DicImage(4, "Огромный", DicImage.Size(200, 200))
    val CUSTOM = DicImage(0, "Другой", DicImage.Size(0, 0))

}
