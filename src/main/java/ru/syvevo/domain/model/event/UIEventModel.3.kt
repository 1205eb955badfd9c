/*
 * Parcelable event record whose id meets the DiffUtilModel contract, with every field except id
 * and attachment given a default so it can be built from partial data.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestMatchStatus

@Parcelize
data class UIEventModel @JvmOverloads constructor(
	override val id: Int,
	val attachment: String,
	val eventTitle: String = "",
	val eventSlug: String = "",
	val eventDate: Long = 0L,
	val sportId: Int = 0,
	val bonus: UIBonusModel = UIBonusModel(),
	val tournament: UITournament? = null,
	private val participants: List<UIParticipantModel> = emptyList(),
	private val eventCoupons: List<UIEventCouponModel> = emptyList(),
	val eventResult: String = "",
	val resultCode: Int = 0,
	val isLive: Boolean = false,
	val isFinished: Boolean = false,
	val commentsCount: Int = 0,
	val uri: String = "",
	val isFavorite: Boolean = false,
	val status: ContestMatchStatus? = null,
	val isWinner: Boolean? = null,
	val statusText: String? = null,
	val newStatus: UIStatus = UIStatus.NONE,
): DiffUtilModel<Int>(), Parcelable
