/*
 * Parcels tournament details by writing the fields in declaration order, with the forecasts page
 * nested inline. createFromParcel rebuilds them in the same order.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UITournament(
    val id: Long? = null,
    val tournamentTitle: String = "",
    val tournamentLogo: String = "",
    val forecastsPage: UIForecastsPageModel = UIForecastsPageModel(),
    val uri: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UITournament> {
            override fun createFromParcel(parcel: Parcel) = UITournament(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                tournamentTitle = parcel.readString()!!,
                tournamentLogo = parcel.readString()!!,
                forecastsPage = parcelableCreator<UIForecastsPageModel>().createFromParcel(parcel),
                uri = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<UITournament>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A nullable Long has no direct Parcel form, so an int flag comes before it: id = 42
        // writes 1 then 42, while null writes only 0.
        id?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeString(tournamentTitle)
        writeString(tournamentLogo)
        forecastsPage.writeToParcel(this, flags)
        writeString(uri)
    }
}
