/*
 * Parcels a meeting summary by writing the stats object inline first, then the list of entries as
 * a count followed by each element. createFromParcel reads back in that same order.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UITeamsMeeting(
    val stats: UIStatsMeeting = UIStatsMeeting(),
    val data: List<UIDataTeamsMeeting> = listOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UITeamsMeeting> {
            override fun createFromParcel(parcel: Parcel): UITeamsMeeting {
                return UITeamsMeeting(
                    stats = UIStatsMeeting.CREATOR.createFromParcel(parcel),
                    data = ArrayList<UIDataTeamsMeeting>().apply {
                        val size = parcel.readInt()
                        // The count read just above drives the loop, so an empty list is written
                        // as 0 and read back with no elements. Each element is decoded with the
                        // creator that parcelize generates for UIDataTeamsMeeting.
                        repeat(size) { add(parcelableCreator<UIDataTeamsMeeting>().createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<UITeamsMeeting?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            stats.writeToParcel(this, flags)
            writeInt(data.count())
            data.forEach { it.writeToParcel(this, flags) }
        }
    }
}
