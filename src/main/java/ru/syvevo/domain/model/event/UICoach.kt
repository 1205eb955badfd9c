/*
 * Holds a coach's flag, id, photo link and name variants as a Parcelable. writeToParcel writes the
 * fields in declaration order. CREATOR must read them back in exactly that order, since the parcel
 * carries no field names.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UICoach(
    val countryFlag: String = "",
    val id: Int = 0,
    val urlPhoto: String = "",
    val name: String = "",
    val nameEn: String = "",
    val nameRu: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryFlag)
        parcel.writeInt(id)
        parcel.writeString(urlPhoto)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UICoach> {
            override fun createFromParcel(parcel: Parcel): UICoach {
                // Five strings are read by position. Swapping any two would silently mix up values
                // such as nameEn and nameRu rather than fail.
                return UICoach(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UICoach?> {
                return arrayOfNulls(size)
            }
        }
    }
}
