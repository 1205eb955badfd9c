/*
 * Bundles one bookmaker's display fields and a nested bonus model, with an Int id overriding
 * DiffUtilModel's.
 */
package ru.syvevo.domain.model.bookmaker

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel

/**
 * Only rating is mutable; reliability, pros and color may be null.
 */
data class UIRecommendedBkModel(
    override val id: Int,
    val companyName: String,
    val logo: String,
    val logoWhite: String,
    val bonus: UIBonusModel,
    val uri: String,
    val reliability: Float?,
    var rating: Float?,
    val feedbacksCount: Int,
    val pros: List<String>?,
    val color: String?,
): DiffUtilModel<Int>()
