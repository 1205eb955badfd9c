/*
 * Parcels an icon's url and optional format attributes: the url goes through writeString, which
 * carries null itself, and the formats follow a 0/1 flag.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class IconAttributes(
    val url: String?,
    val formats: IconFormatAttributes?
) : Parcelable {

    /**
     * 0 means none of the written contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        if (formats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The formats are written by IconFormatAttributes' own writeToParcel, while the
            // reading side gets that class's CREATOR through kotlinx.parcelize's
            // parcelableCreator, so both must agree on layout.
            formats.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IconAttributes> {

            override fun createFromParcel(parcel: Parcel): IconAttributes {
                return IconAttributes(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<IconFormatAttributes>().createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<IconAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
