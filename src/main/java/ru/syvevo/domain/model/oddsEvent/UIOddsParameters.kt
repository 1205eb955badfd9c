/*
 * Bundles eight integer parameters, named by bare numbers in backticks and defaulting to -1, into
 * a Parcelable value with a readable toString. writeToParcel writes them in declaration order,
 * which is 1, 2, 4, 6, 7, 9, 5, 3, and CREATOR passes its reads positionally to the constructor,
 * so both depend on that order.
 */
package ru.syvevo.domain.model.oddsEvent

import android.os.Parcel
import android.os.Parcelable

data class UIOddsParameters(
    val `1`: Int = -1,
    val `2`: Int = -1,
    val `4`: Int = -1,
    val `6`: Int = -1,
    val `7`: Int = -1,
    val `9`: Int = -1,
    val `5`: Int = -1,
    val `3`: Int = -1,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
            "UIOddsParameters(1=${`1`}, " +
                "2=${`2`}, " +
                "4=${`4`}, " +
                "6=${`6`}, " +
                "7=${`7`}, " +
                "9=${`9`}, " +
                "5=${`5`}, " +
                "3=${`3`})"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(`1`)
            writeInt(`2`)
            writeInt(`4`)
            writeInt(`6`)
            writeInt(`7`)
            writeInt(`9`)
            writeInt(`5`)
            writeInt(`3`)
        }
    }

    companion object CREATOR : Parcelable.Creator<UIOddsParameters> {
        /**
         * Reads fill constructor slots by position, so the third int read lands in field 4, not
         * field 3, exactly as it was written.
         */
        override fun createFromParcel(parcel: Parcel): UIOddsParameters =
            UIOddsParameters(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<UIOddsParameters?> = arrayOfNulls(size)
    }
}
