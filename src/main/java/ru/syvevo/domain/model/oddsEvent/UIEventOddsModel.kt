/*
 * Packs an event's title, date, eeid and league into a Parcel so it can pass between Android
 * components and be rebuilt through CREATOR.
 */
package ru.syvevo.domain.model.oddsEvent

import android.os.Parcel
import android.os.Parcelable

data class UIEventOddsModel(val eventTitle: String, val eventDate: Long, val eeid: Int, val league: String)
    : Parcelable {

    override fun describeContents(): Int {
        // Zero because none of the written fields is a file descriptor.
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventTitle)
        dest.writeLong(eventDate)
        dest.writeInt(eeid)
        dest.writeString(league)
    }

    companion object CREATOR : Parcelable.Creator<UIEventOddsModel> {
        override fun createFromParcel(parcel: Parcel): UIEventOddsModel {
            return UIEventOddsModel(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UIEventOddsModel?> {
            return arrayOfNulls(size)
        }
    }
}
