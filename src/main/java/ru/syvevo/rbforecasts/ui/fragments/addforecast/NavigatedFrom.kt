/*
 * Records which screen opened the add-forecast flow, made Parcelable by hand so it can travel in a
 * Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.os.Parcel
import android.os.Parcelable

enum class NavigatedFrom: Parcelable {
    FROM_EVENT, FROM_CONTEST, FROM_SEARCH;

    override fun describeContents(): Int = 0
    /**
     * Only the constant's name is written, and valueOf reads it back, so renaming a constant
     * breaks parcels written under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NavigatedFrom> {
        override fun createFromParcel(parcel: Parcel): NavigatedFrom
                = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NavigatedFrom?> = arrayOfNulls(size)
    }
}
