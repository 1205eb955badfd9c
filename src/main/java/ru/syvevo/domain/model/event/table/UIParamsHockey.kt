/*
 * Hockey standings for one team, a UIParams subtype that crosses a Parcel as seven ints.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back by position into the constructor, so the two lists must stay in the same order.
 */
package ru.syvevo.domain.model.event.table

import android.os.Parcel
import android.os.Parcelable

class UIParamsHockey(
        val scored: Int = 0,          // Количество забитых шайб
        val conceded: Int = 0,        // Количество пропущенных шайб
        val all: Int = 0,             // Количество сыгранных игр
        val win: Int = 0,             // Количество выигрышей
        val draw: Int = 0,            // Количество ничьих
        val lose: Int = 0,            // Количество поражений
        val points: Int = 0,          // Количество очков
        ): UIParams(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the parcel layout: adding, removing or reordering a field means changing
     * the createFromParcel argument list to match, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(scored)
        dest.writeInt(conceded)
        dest.writeInt(all)
        dest.writeInt(win)
        dest.writeInt(draw)
        dest.writeInt(lose)
        dest.writeInt(points)
    }

    companion object CREATOR : Parcelable.Creator<UIParamsHockey> {
        override fun createFromParcel(parcel: Parcel): UIParamsHockey {
            // Arguments are positional, so each readInt fills the constructor parameter in the
            // same slot it was written from, scored first and points last.
            return UIParamsHockey(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UIParamsHockey?> {
            return arrayOfNulls(size)
        }
    }
}
