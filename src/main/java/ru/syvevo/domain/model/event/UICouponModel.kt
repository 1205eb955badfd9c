/*
 * Carries one coupon entry (odds, bookmaker, vote state, bet, status, event) and flattens it to a
 * Parcel by hand; writeToParcel and the nested Creator walk the fields in one shared order, so
 * both must change together.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.model.oddsEvent.UIEventOddsModel

data class UICouponModel(
    val title: String,
    val odds: Double,
    val bookmaker: UIBookmakerModel,
    val isVoted: Boolean,
    val votesPercent: Int,
    val isSelected: Boolean = false,
    var bet: String,
    var statusId: Int,
    var event: UIEventModel,
    val eventOdds: UIEventOddsModel,
    val ampEventId: Int
) : Parcelable {

    /**
     * Reading out of order would shift every later field onto the wrong value.
     */
    class Creator : Parcelable.Creator<UICouponModel> {
        override fun createFromParcel(parcel: Parcel): UICouponModel {
            return UICouponModel(
                title = parcel.readString()!!,
                odds = parcel.readDouble(),
                bookmaker = parcelableCreator<UIBookmakerModel>().createFromParcel(parcel),
                isVoted = parcel.readInt() != 0,
                votesPercent = parcel.readInt(),
                isSelected = parcel.readInt() != 0,
                bet = parcel.readString()!!,
                statusId = parcel.readInt(),
                event = parcelableCreator<UIEventModel>().createFromParcel(parcel),
                eventOdds = UIEventOddsModel.CREATOR.createFromParcel(parcel),
                ampEventId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UICouponModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UICouponModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(odds)
        // Nested models write inline with no class name, so the Creator calls their creators
        // directly.
        bookmaker.writeToParcel(parcel, flags)
        parcel.writeInt(if (isVoted) 1 else 0)
        parcel.writeInt(votesPercent)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(bet)
        parcel.writeInt(statusId)
        event.writeToParcel(parcel, flags)
        eventOdds.writeToParcel(parcel, flags)
        parcel.writeInt(ampEventId)
    }

    override fun describeContents(): Int = 0
}
