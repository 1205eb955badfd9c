/*
 * Immutable bonus display data that Parcelize makes parcelable; every property has a default, so
 * UIBonusModel() yields an empty placeholder, and id serves as the DiffUtilModel key.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.syvevo.domain.model.DiffUtilModel

@Parcelize
data class UIBonusModel(
    override val id: Long = 0,
    val title: String = "",
    val uri: String = "",
    val types: List<UIBonusTypeModel> = listOf(),
    val bookmaker: UIBonusBookmakerModel = UIBonusBookmakerModel(),
    val button: UIBonusButtonModel? = null,
    val exclusive: Boolean = false,
    val publishedAt: Long = 0,
    val endsOn: Long = 0,
    val thumbnail: String = "",
    val timeLeftText: String = "",
    val company: @RawValue Any? = "",
    val size: Long = 0,
    val sizeText: String = "",
    val currency: String = "",
    val promoCode: String = "",
    val content: String = "",
    val noDeposit: Boolean = false,
    val rating: Double = 3.0,
): DiffUtilModel<Long>(), Parcelable
