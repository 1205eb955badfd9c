/*
 * A parcelable set of seven football table counters built on UIParams. writeToParcel writes the
 * seven ints in declaration order, and the private Parcel constructor reads them back by position
 * in that same order.
 */
package ru.syvevo.domain.model.event.table.football

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.event.table.UIParams

class UIParamsFootball(
    val scored: Int = 0,
    val conceded: Int = 0,
    val all: Int = 0,
    val win: Int = 0,
    val draw: Int = 0,
    val lose: Int = 0,
    val points: Int = 0,
) : UIParams(), Parcelable {

    /**
     * Android rebuilds the object through the companion named CREATOR, so this name must stay as
     * it is.
     */
    companion object CREATOR : Parcelable.Creator<UIParamsFootball> {
        override fun createFromParcel(parcel: Parcel): UIParamsFootball {
            return UIParamsFootball(parcel)
        }

        override fun newArray(size: Int): Array<UIParamsFootball?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every field is an Int, so if the read order and the write order drift apart, nothing fails;
     * the values simply land in the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.scored)
        parcel.writeInt(this.conceded)
        parcel.writeInt(this.all)
        parcel.writeInt(this.win)
        parcel.writeInt(this.draw)
        parcel.writeInt(this.lose)
        parcel.writeInt(this.points)
    }
}
