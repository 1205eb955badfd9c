/*
 * Carries a forecaster's win, loss and return counts, each zero by default, and writes them to and
 * rebuilds them from an Android Parcel.
 */
package ru.syvevo.domain.model.forecast

import android.os.Parcel
import android.os.Parcelable

data class UIForecasterShortStatsModel(
    val wins: Long = 0L,
    val losses: Long = 0L,
    val returns: Long = 0L,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(wins)
        parcel.writeLong(losses)
        parcel.writeLong(returns)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIForecasterShortStatsModel> {
        /**
         * Reads the three longs positionally in the order writeToParcel wrote them (wins, losses,
         * returns), so changing one order without the other would swap the counts.
         */
        override fun createFromParcel(parcel: Parcel): UIForecasterShortStatsModel {
            return UIForecasterShortStatsModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UIForecasterShortStatsModel?> {
            return arrayOfNulls(size)
        }
    }
}
