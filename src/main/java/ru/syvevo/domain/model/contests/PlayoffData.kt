/*
 * Pairs a playoff id with its attributes and passes both through an Android Parcel, writing a 0/1
 * presence flag before each value.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PlayoffData (
    val id: Long?,
    val attributes: PlayoffAttributes?,
): Serializable, Parcelable {

    /**
     * Reads the id flag and long first, then the attributes flag and the nested PlayoffAttributes
     * block, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { PlayoffAttributes.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id.let { if (it == null) 0 else 1 })
        // A null id writes only the 0 flag, so the reader skips readLong.
        id?.let { parcel.writeLong(id) }
        parcel.writeInt(attributes.let { if (it == null) 0 else 1 })
        attributes?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayoffData> {
        override fun createFromParcel(parcel: Parcel): PlayoffData = PlayoffData(parcel)

        override fun newArray(size: Int): Array<PlayoffData?> = arrayOfNulls(size)
    }
}
