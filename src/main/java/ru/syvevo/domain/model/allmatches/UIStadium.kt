/*
 * Describes a stadium with an optional city and country, and parcels it by hand. The names and
 * capacity go first. Each optional nested value follows as a 0/1 flag, and a 1 is followed by that
 * value's own parceled fields.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UIStadium(
    val nameEn: String,
    val nameRu: String,
    val capacity: Int,
    val city: UICity?,
    val country: UICountry?
) : Parcelable {
    /**
     * The nested values are rebuilt through the creators that parcelableCreator returns, which
     * must read exactly what UICity and UICountry write; a flag of 0 reads nothing more.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<UICity>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<UICountry>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
        parcel.writeInt(capacity)
        if (city == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flags are passed through unchanged to the nested write.
            city.writeToParcel(parcel, flags)
        }
        if (country == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIStadium> {
        override fun createFromParcel(parcel: Parcel): UIStadium {
            return UIStadium(parcel)
        }

        override fun newArray(size: Int): Array<UIStadium?> {
            return arrayOfNulls(size)
        }
    }

}
