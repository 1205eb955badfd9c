/*
 * Pairs the two odds models into a single Parcelable, so the statistics tab receives both in one
 * object.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew

data class StatisticsTabModel(
    val odds: UIOddsEvent,
    val newOdds: UIOddsEventNew
): Parcelable {
    companion object CREATOR : Parcelable.Creator<StatisticsTabModel> {
        /**
         * Reads odds and then newOdds straight from the parcel with no markers, so this order must
         * match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): StatisticsTabModel {
            return StatisticsTabModel(
                UIOddsEvent.CREATOR.createFromParcel(parcel),
                UIOddsEventNew.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StatisticsTabModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each nested model in turn with the same flags, and the creator reads them back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        odds.writeToParcel(dest, flags)
        newOdds.writeToParcel(dest, flags)
    }
}
