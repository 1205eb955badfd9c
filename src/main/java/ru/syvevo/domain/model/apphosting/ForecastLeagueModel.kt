/*
 * Carries a nullable flag as a Parcelable, so a three-state value (absent, true or false) survives
 * being passed between Android components. writeToParcel and the Parcel constructor must stay in
 * step. Both use a leading presence int, and only when the flag is present, a second int holding
 * the value.
 */
package ru.syvevo.domain.model.apphosting

import android.os.Parcel
import android.os.Parcelable

data class ForecastLeagueModel(
    val isPresented : Boolean?
) : Parcelable {
    /**
     * The presence int is read first, and the value int only if it is nonzero. For example, [0]
     * gives null, [1,0] gives false and [1,1] gives true.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isPresented?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForecastLeagueModel> {
        override fun createFromParcel(parcel: Parcel): ForecastLeagueModel {
            return ForecastLeagueModel(parcel)
        }

        override fun newArray(size: Int): Array<ForecastLeagueModel?> {
            return arrayOfNulls(size)
        }
    }
}
