/*
 * Packs a country's id, names, logo and optional code into a Parcelable. CREATOR reads the fields
 * back one by one in the same sequence they were written.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UICountry(
    val id: Int = 0,
    val nameRu: String = "",
    val nameEn: String = "",
    val logo: String = "",
    val code: String?= "",
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameRu)
        parcel.writeString(nameEn)
        parcel.writeString(logo)
        // code is the only nullable field. writeString accepts null, and createFromParcel reads
        // the code without !!, so a null code comes back as null instead of throwing.
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UICountry> {
            override fun createFromParcel(parcel: Parcel): UICountry {
                return UICountry(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UICountry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
