/*
 * Parcelable enum of event date filters, each carrying a matchStart string. A value is parceled by
 * its constant name and restored with valueOf.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.os.Parcel
import android.os.Parcelable

enum class EventsDate(val matchStart: String) : Parcelable {
    ALL("all"),
    TODAY("today"),
    TOMORROW("tomorrow");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<EventsDate> {
        override fun createFromParcel(parcel: Parcel): EventsDate {
            // Throws if the string read is null or is not the name of a constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EventsDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventsDate> = Creator()
    }
}
