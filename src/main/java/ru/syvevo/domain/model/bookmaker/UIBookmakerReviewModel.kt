/*
 * Bundles everything for one bookmaker review into a single data class that nests the bonus,
 * characteristics, pros-and-cons, payment and award models.
 */
package ru.syvevo.domain.model.bookmaker

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel

/**
 * The id overrides DiffUtilModel's Int-typed member; rating is the only mutable and only nullable
 * field, so changing it alters equals and hashCode.
 */
data class UIBookmakerReviewModel(
    override val id: Int,
    val bonus: UIBonusModel,
    val title: String,
    val logo: String,
    val background: String,
    val logoWhite: String,
    val bookmakerPostId: Int,
    val uri: String,
    var rating: Int?,
    val characteristics: UICharacteristicsModel,
    val prosCons: UIProsConsBookmaker,
    val bonusesCount: Int,
    val feedbacksCount: Int,
    val companyName: String,
    val rbRecommend: Boolean,
    val paymentWays: List<UIPaymentWays>,
    val awards: List<UIAwards>,
    val minDeposit: Int,
    val minDepositRaw: Int,
    val lastRbAwardsNomination: String
) : DiffUtilModel<Int>( )
