/*
 * Bookmaker entry with an id and a logo URL; the id overrides DiffUtilModel's, and the pair
 * crosses Parcels as a long then a string.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable
import ru.syvevo.domain.model.DiffUtilModel

data class UIBookMaker(
    override val id: Long,
    val logoUrl: String
) : DiffUtilModel<Long>(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(logoUrl)
    }

    companion object CREATOR : Parcelable.Creator<UIBookMaker> {
        /**
         * Reads in write order; a null logoUrl string throws.
         */
        override fun createFromParcel(parcel: Parcel): UIBookMaker = UIBookMaker(
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UIBookMaker?> = arrayOfNulls(size)
    }
}
