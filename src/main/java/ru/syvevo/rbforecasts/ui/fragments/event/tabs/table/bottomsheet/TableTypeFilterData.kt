/*
 * Lists the three table views and makes them Parcelable so that one can travel in a Bundle,
 * written and read back by its constant name.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.bottomsheet

import android.os.Parcel
import android.os.Parcelable

enum class TableTypeFilterData : Parcelable {
    COMPLETE,
    SHORT,
    FORM;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TableTypeFilterData> {
        override fun createFromParcel(parcel: Parcel): TableTypeFilterData {
            // valueOf throws on a name that matches no constant, and !! throws if the parcel holds
            // a null string.
            return TableTypeFilterData.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TableTypeFilterData?> = arrayOfNulls(size)
    }
}
