/*
 * Wraps one AdvantageData value and moves it to and from a Parcel by handing the work entirely to
 * that type's own writer and CREATOR.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class ContestAdvantage(
    val data: AdvantageData
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because data is non-null, and the reader calls
        // AdvantageData.CREATOR directly.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestAdvantage> {
        override fun createFromParcel(parcel: Parcel): ContestAdvantage {
            return ContestAdvantage(AdvantageData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ContestAdvantage?> {
            return arrayOfNulls(size)
        }
    }
}
