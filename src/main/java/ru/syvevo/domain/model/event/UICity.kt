/*
 * Wraps a city's id and its Russian and English names as a Parcelable. The three fields are
 * written in order and rebuilt through CREATOR in that same order.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UICity(
    val id: Int = 0,
    val nameRu: String = "",
    val nameEn: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UICity> {
            override fun createFromParcel(parcel: Parcel): UICity {
                // The !! on each name holds because both name fields are non-null and were written
                // from non-null values.
                return UICity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UICity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
