/*
 * Holds one prize row for display (place, prize text, prize type and a line-visibility flag)
 * together with the id it overrides from DiffUtilModel. It writes itself to a Parcel by hand, and
 * the CREATOR reads the fields back in the same fixed order.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

data class UIPrizeModel(
    val shouldShowLine: Boolean = true,
    val place: String,
    val prize: String,
    val prizeType: PrizeType = PrizeType.MAIN_PRIZE,
    override val id: String
) : DiffUtilModel<String>(), Parcelable {
    companion object CREATOR : Parcelable.Creator<UIPrizeModel> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so changing one side
         * without the other assigns values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): UIPrizeModel {
            return UIPrizeModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                PrizeType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UIPrizeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as the int 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (shouldShowLine) 1 else 0)
        parcel.writeString(place)
        parcel.writeString(prize)
        parcel.writeString(prizeType.name)
        parcel.writeString(id)
    }
}
