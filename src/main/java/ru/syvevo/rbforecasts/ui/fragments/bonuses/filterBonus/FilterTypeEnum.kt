/*
 * Lists the two filter kinds, each with an event string, and makes them Parcelable so they can
 * travel in fragment arguments; writeToParcel stores the constant's name and Creator turns it back
 * through valueOf.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus

import android.os.Parcel
import android.os.Parcelable

enum class FilterTypeEnum(val event: String): Parcelable {
    BOOKMAKER("filter_bk"),
    TYPE("filter_bonuses");

    class Creator : Parcelable.Creator<FilterTypeEnum> {
        override fun createFromParcel(parcel: Parcel): FilterTypeEnum {
            // Must read exactly the name writeToParcel wrote, because valueOf rejects any other
            // string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterTypeEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterTypeEnum> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
