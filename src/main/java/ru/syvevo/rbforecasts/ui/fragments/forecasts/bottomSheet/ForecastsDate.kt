/*
 * A date filter for forecasts, where each constant carries an event name. It is made Parcelable by
 * hand so it can travel inside a Bundle.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet

import android.os.Parcel
import android.os.Parcelable

enum class ForecastsDate(val eventName: String) : Parcelable {
    ALL_FORECASTS("all_tips"), TODAY("today"), TOMORROW("tomorrow");

    companion object CREATOR : Parcelable.Creator<ForecastsDate> {
        override fun createFromParcel(parcel: Parcel): ForecastsDate {
            // Reads back the name written by writeToParcel. A missing string fails on !!, and an
            // unknown name fails in valueOf.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ForecastsDate?> {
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
