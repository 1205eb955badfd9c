/*
 * A parcelable zone record holding an id, two names and a color, compared in diff lists by its
 * string id. writeToParcel writes the four strings in declaration order, and the private Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package ru.syvevo.domain.model.event.table

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

data class UIZone(
    override val id: String,
    val nameRu: String = "",
    val nameEn: String = "",
    val color: String = "",
) : DiffUtilModel<String>(), Parcelable {

    companion object CREATOR : Parcelable.Creator<UIZone> {
        override fun createFromParcel(parcel: Parcel): UIZone {
            return UIZone(parcel)
        }

        override fun newArray(size: Int): Array<UIZone?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read is forced non-null with !!, so a parcel whose string comes back null throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.nameRu)
        parcel.writeString(this.nameEn)
        parcel.writeString(this.color)
    }
}
