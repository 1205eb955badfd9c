/*
 * The three statistics periods the sheet offers, made Parcelable by writing each constant's name.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange

import android.os.Parcel
import android.os.Parcelable

enum class StatsDate : Parcelable {
    CURRENT_MONTH,
    PREVIOUS,
    BEFORE_PREVIOUS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StatsDate> {
        override fun createFromParcel(parcel: Parcel): StatsDate {
            // valueOf throws for an unknown name and !! throws on null, so renaming a constant
            // breaks reading older parcels.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StatsDate?> {
            return arrayOfNulls(size)
        }
    }
}
