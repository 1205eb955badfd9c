/*
 * Carries a referee's id and three name strings, and packs them into an Android Parcel as one int
 * followed by three strings.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable

data class UIReferee(
    val id: Int,
    val name: String,
    val nameEn: String,
    val nameRu: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: id, name, nameEn, nameRu; reordering either
     * side silently swaps the names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UIReferee> {
        override fun createFromParcel(parcel: Parcel): UIReferee {
            return UIReferee(parcel)
        }

        override fun newArray(size: Int): Array<UIReferee?> {
            return arrayOfNulls(size)
        }
    }

}
