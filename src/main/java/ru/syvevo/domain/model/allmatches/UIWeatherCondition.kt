/*
 * Holds an English and a Russian name and writes them to a Parcel as nameEn then nameRu; the
 * parcel constructor reads them in that order, and a null string read back throws at !!.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable

data class UIWeatherCondition(
    val nameEn: String,
    val nameRu: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameEn)
        dest.writeString(nameRu)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UIWeatherCondition> {
        override fun createFromParcel(parcel: Parcel) = UIWeatherCondition(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UIWeatherCondition>(size)
    }
}
