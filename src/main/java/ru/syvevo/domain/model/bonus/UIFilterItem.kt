/*
 * Holds one selectable filter entry and writes it to a Parcel field by field. CREATOR reads the
 * fields back in the same order, so writeToParcel and createFromParcel must change together.
 */
package ru.syvevo.domain.model.bonus

import android.os.Parcel
import android.os.Parcelable
import ru.syvevo.domain.model.DiffUtilModel

data class UIFilterItem(
    override val id: Int,
    val name: String,
    var isSelected: Boolean = false,
    val isTsupis: Boolean,
    val bookmakerLogoUri: String = "",
) : DiffUtilModel<Int>(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            // Booleans travel as the ints 1 or 0. On reading, any nonzero int counts as true.
            // isSelected is mutable, so the parcel keeps its value at the time of writing.
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isTsupis) 1 else 0)
            writeString(bookmakerLogoUri)
        }
    }

    companion object CREATOR : Parcelable.Creator<UIFilterItem> {
        override fun createFromParcel(parcel: Parcel): UIFilterItem {
            return UIFilterItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UIFilterItem?> {
            return arrayOfNulls(size)
        }
    }

}
