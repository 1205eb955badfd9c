/*
 * Lists the bonus sort orders, each paired with an eventName such as "date:desc" and an
 * alternativeName such as "actual". Each constant is parcelled as its name, which lets it travel
 * in a Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.sorting

import android.os.Parcel
import android.os.Parcelable

enum class BonusesSortDate(val eventName: String, val alternativeName: String = "") : Parcelable {
    ACTUAL("date:desc", "actual"),
    HOT("expiring:asc", "hot"),
    SUMDESC("size:desc", "higher"),
    SUMASC("size:asc", "lower");

    companion object CREATOR : Parcelable.Creator<BonusesSortDate> {
        override fun createFromParcel(parcel: Parcel): BonusesSortDate {
            // Reads back the name written by writeToParcel, and it throws if the string is null or
            // matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BonusesSortDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
