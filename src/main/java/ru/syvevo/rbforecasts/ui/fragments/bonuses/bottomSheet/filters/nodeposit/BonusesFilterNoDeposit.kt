/*
 * Two-state no-deposit filter that can be passed inside a Parcel, with each state carrying the
 * event string that getEvent returns.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.nodeposit

import android.os.Parcel
import android.os.Parcelable

enum class BonusesFilterNoDeposit(private val event: String) : Parcelable {
    NO_DEPOSIT_ENABLED("filter_no_deposit_enabled"),
    NO_DEPOSIT_DISABLED("filter_no_deposit_disabled");

    fun getEvent(): String = event

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BonusesFilterNoDeposit> {
        /**
         * Reads back the constant name written by writeToParcel; valueOf throws if the name
         * matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BonusesFilterNoDeposit>(size)
    }
}
