/*
 * Names the three bonus filter sections, each carrying an event string, and parcels itself by
 * writing only the constant name. CREATOR rebuilds the value with valueOf, so a renamed constant
 * can no longer be read from parcels written before. A null string fails at the !!.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters

import android.os.Parcel
import android.os.Parcelable

enum class BonusesFiltersEnum(val event: String) : Parcelable {
    BOOKMAKER(event = "filter_bk"),
    TYPE(event = "filter_bonuses"),
    NO_DEPOSIT(event = "filter_no_deposit"),
    ;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusesFiltersEnum> =
            object : Parcelable.Creator<BonusesFiltersEnum> {
                override fun createFromParcel(source: Parcel): BonusesFiltersEnum =
                    valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<BonusesFiltersEnum?> =
                    arrayOfNulls(size)
            }
    }
}
