/*
 * Enum of the two forecast filter choices, each carrying a state string, that travels in a Bundle
 * as a Parcelable.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange

import android.os.Parcel
import android.os.Parcelable

enum class FilterStatus(val state: String) : Parcelable{
    ALL("new"),
    ACTUAL("actual");

    companion object CREATOR : Parcelable.Creator<FilterStatus> {
        /**
         * Reads back the constant name written by writeToParcel, not state; an unknown name makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<FilterStatus>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
