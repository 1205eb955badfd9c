/*
 * Mutable bookmaker record with a bonus; every property has a default, so an empty instance can be
 * created and filled later.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.bonus.UIBonusModel

data class UIBookmakerTopStakeModel(
    var bonus: UIBonusModel  = UIBonusModel(),
    var id: Int = 0,
    var logoForWhiteBg: String = "",
    var miniLogo: String = "",
    var referralUri: String = ""
)
