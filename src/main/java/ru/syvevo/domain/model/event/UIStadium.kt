/*
 * Holds a stadium's names, capacity and optional city and country, and parcels them by hand. The
 * Parcel constructor reads exactly what writeToParcel writes: two strings and the capacity, then,
 * for city and country in turn, a 0/1 flag followed by the nested object only when the flag is 1.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class UIStadium(
    val nameEn: String = "",
    val nameRu: String = "",
    val capacity: Int = 0,
    val city: UICity? = null,
    val country: UICountry? = null
): Parcelable {
    /**
     * The read order must match writeToParcel. Only a flag of 1 means a nested object follows, so
     * a 0 skips straight to the next field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else UICity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UICountry.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
        parcel.writeInt(capacity)
        // A null city is written as a single 0 with nothing after it, so the reader does not
        // consume any city fields.
        if (city == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
