/*
 * Holds one bookmaker's display data and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the twelve fields in constructor order, and CREATOR rebuilds them by
 * reading in that same order. The id overrides the Int-typed member of DiffUtilModel.
 */
package ru.syvevo.domain.model.bonus.bookmaker_new

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.DiffUtilModel

data class UIBookmakerNew (
    val contractSigned : Boolean,
    val createdAt : String,
    override val id : Int,
    val info : String,
    val legal : Boolean,
    val link : String,
    val logo : String,
    val name : String,
    val priority : Int,
    val refLink : String,
    val slug : String,
    val updatedAt : String
) : DiffUtilModel<Int>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Booleans are written as 1 or 0 ints, and createFromParcel maps any nonzero value
            // back to true.
            writeInt(if (contractSigned) 1 else 0)
            writeString(createdAt)
            writeInt(id)
            writeString(info)
            writeInt(if (legal) 1 else 0)
            writeString(link)
            writeString(logo)
            writeString(name)
            writeInt(priority)
            writeString(refLink)
            writeString(slug)
            writeString(updatedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<UIBookmakerNew> {
        override fun createFromParcel(parcel: Parcel): UIBookmakerNew {
            return parcel.run {
                // The arguments are positional, so the reads must follow the write order exactly.
                // Each readString()!! throws if the parcel holds null there.
                UIBookmakerNew(
                    readInt() != 0,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                )
            }
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UIBookmakerNew?> {
            return arrayOfNulls(size)
        }
    }
}
