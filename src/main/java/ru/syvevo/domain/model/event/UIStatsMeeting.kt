/*
 * Holds a total count plus three UIWinsTeam values and writes them into an Android Parcel so the
 * object can be passed between components. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: total, then w1, w2 and x.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UIStatsMeeting(
    val total: Int = 0,
    val w1: UIWinsTeam = UIWinsTeam(),
    val w2: UIWinsTeam = UIWinsTeam(),
    val x: UIWinsTeam = UIWinsTeam()
) : Parcelable {

    /**
     * Each nested UIWinsTeam writes itself inline into the same parcel with no length prefix, so
     * the reader must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        w1.writeToParcel(parcel, flags)
        w2.writeToParcel(parcel, flags)
        x.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UIStatsMeeting> {
            override fun createFromParcel(parcel: Parcel): UIStatsMeeting {
                return UIStatsMeeting(
                    parcel.readInt(),
                    parcelableCreator<UIWinsTeam>().createFromParcel(parcel),
                    parcelableCreator<UIWinsTeam>().createFromParcel(parcel),
                    parcelableCreator<UIWinsTeam>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UIStatsMeeting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
