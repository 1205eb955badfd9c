/*
 * Carries one bookmaker's odds value for the UI and turns it into a Parcel. Each of the three
 * nullable numbers is preceded by a presence flag, so the reader knows whether a value follows.
 */
package ru.syvevo.domain.model.oddssfp

import android.os.Parcel
import android.os.Parcelable

data class UICoefficientItem(
    val bookmakerId: Int,
    val bookmakerRbId: Int?,
    val coefficientValueFormat: String?,
    val coefficientValue: Double?,
    val trendDirection: Int?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookmakerId)
        // A null writes only the flag 0, while a value writes 1 and then the number; for example,
        // bookmakerRbId 7 becomes 1, 7.
        if (bookmakerRbId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(bookmakerRbId)
        }
        // No flag is needed here, since writeString stores null itself and readString returns it.
        parcel.writeString(coefficientValueFormat)
        if (coefficientValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(coefficientValue)
        }
        if (trendDirection == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(trendDirection)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UICoefficientItem> {
        override fun createFromParcel(parcel: Parcel): UICoefficientItem {
            // Each flag is read first and decides whether the next read happens, matching the
            // order used by writeToParcel.
            return UICoefficientItem(
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UICoefficientItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UICoefficientItem> = Creator()
    }
}
