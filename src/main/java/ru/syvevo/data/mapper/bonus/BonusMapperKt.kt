/*
 * Scores a bonus on a 1.0 to 5.0 scale. The score starts at 3.0 and changes according to the type
 * ids, the deposit and exclusivity flags, and the balance of likes against dislikes. BonusMapper
 * calls it with orDefault fallbacks already applied.
 */
@file:JvmName("BonusMapperKt")

package ru.syvevo.data.mapper.bonus

import ru.syvevo.entities.response.bonus.BonusTypeResponse

fun getRating(
    types: List<BonusTypeResponse>,
    noDeposit: Boolean,
    isExcludes: Boolean,
    likes: Int,
    dislikes: Int,
): Double {
    val bonusesTypes = listOf(
        31424L,
        110488L,
        110487L,
        110489L
    )
    var rating = 3.0
    // A single matching type id is enough, and several matching types still add 0.7 only once.
    // Example: a listed type, no deposit, not exclusive, and 4 likes against 7 dislikes give 3.0 +
    // 0.7 + 0.5 − 0.5, about 3.7.
    rating += if (types.map { it.id }.filter { it in bonusesTypes }.isNotEmpty()) {
        // Бонусы из списка
        0.7
    } else {
        0.0
    }
    // Без депозита
    rating += if (noDeposit) 0.5 else 0.0
    // Эксклюзивный
    rating += if (isExcludes) 0.3 else 0.0
    // Лайки Дизлайки
    rating += when {
        likes > dislikes -> 0.5
        likes < dislikes -> -0.5
        else -> 0.0
    }
    if (rating < 1) rating = 1.0
    if (rating > 5) rating = 5.0
    return rating
}
