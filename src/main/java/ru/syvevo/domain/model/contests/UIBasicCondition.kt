/*
 * Holds one condition text and its string id for diff-based lists, with hand-written Parcelable
 * support. writeToParcel writes condition, then id, and CREATOR rebuilds the object through the
 * private constructor, which reads them back in that order.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import ru.syvevo.domain.model.DiffUtilModel

data class UIBasicCondition(
    val condition: String,
    override val id: String
) : DiffUtilModel<String>(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIBasicCondition> = object : Parcelable.Creator<UIBasicCondition> {
            override fun createFromParcel(parcel: Parcel): UIBasicCondition{
                return UIBasicCondition(parcel)
            }
            override fun newArray(size: Int): Array<UIBasicCondition?>{
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must keep the write order, since swapping them would exchange condition and id; a null
     * string throws a NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(condition)
        dest.writeString(id)
    }
}
