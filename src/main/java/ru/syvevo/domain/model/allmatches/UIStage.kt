/*
 * Holds an id and three name strings and flattens them to an Android Parcel, which the parcel
 * constructor reads back.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable

data class UIStage(
    val id: Int,
    val name: String,
    val nameEn: String,
    val nameRu: String
) : Parcelable {
   /**
    * Reads in the order writeToParcel writes: id, name, nameEn, nameRu; reordering either side
    * mismatches fields, and a null string read back throws at !!.
    */
   constructor (parcel: Parcel) : this(
       parcel.readInt(),
       parcel.readString()!!,
       parcel.readString()!!,
       parcel.readString()!!
   )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(nameEn)
        dest.writeString(nameRu)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UIStage> {
        override fun createFromParcel(parcel: Parcel) = UIStage(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UIStage>(size)
    }
}
