/*
 * Pairs an integer id with a UIAttributesLastMatches value and moves both through an Android
 * Parcel, writing the id first and the attributes after it.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

data class UIAllEvents(
    override val id: Int = 0,
    val attributes: UIAttributesLastMatches = UIAttributesLastMatches()
) : DiffUtilModel<Int>(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); attributes.writeToParcel(dest, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIAllEvents> {
        override fun createFromParcel(parcel: Parcel): UIAllEvents {
            // Reads in write order: the id int first, then the attributes, whose creator consumes
            // exactly the values their own writer produced.
            return UIAllEvents(
                parcel.readInt(), attributes = UIAttributesLastMatches.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UIAllEvents?> {
            return arrayOfNulls(size)
        }
    }
}
