/*
 * Holds a team id and its list of events as a Parcelable, flattened into the parcel as teamId,
 * element count and then each element in list order.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UIAllData(
    val teamId: Int = 0,
    val data: List<UIAllEvents> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(teamId)
        // size first, then each element written directly without a null marker
        parcel.writeInt(data.size)
        for (events in data) {
            events.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIAllData> {
        override fun createFromParcel(parcel: Parcel): UIAllData {
            val teamId = parcel.readInt()
            // The count must be read right after teamId to match the write order. A count of 0
            // gives an empty list.
            val size = parcel.readInt()
            val list = ArrayList<UIAllEvents>(size)
            for (i in 0 until size) {
                // Each element is read back with the events creator, which relies on writeToParcel
                // having used the matching writer with no null marker.
                list.add(UIAllEvents.CREATOR.createFromParcel(parcel))
            }
            return UIAllData(teamId, list)
        }

        override fun newArray(size: Int): Array<UIAllData?> {
            return arrayOfNulls(size)
        }
    }
}
