/*
 * Carries a team's id, name, city and country across Android parcels, with city and country
 * written inline inside the same parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

data class UILineupTeam(
    val id: Int,
    val name: String,
    val city: UILineupCity,
    val country: UILineupCountry
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        UILineupCity.createFromParcel(parcel),
        UILineupCountry.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        city.writeToParcel(parcel, flags)
        country.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UILineupTeam> {
        override fun createFromParcel(parcel: Parcel): UILineupTeam {
            return UILineupTeam(parcel)
        }

        override fun newArray(size: Int): Array<UILineupTeam?> {
            return arrayOfNulls(size)
        }
    }
}
