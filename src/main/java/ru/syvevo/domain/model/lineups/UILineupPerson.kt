/*
 * Lineup player model that travels through a Parcel. writeToParcel writes the scalar fields and
 * then a 0/1 presence flag before each optional city and country. The Parcel constructor reads the
 * same sequence back and passes each nested object to that type's own reader. The two timeline
 * properties sit outside the constructor, so only the constructor fields make that trip.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

/**
 * **ru**
 *
 * Модель person для lineup
 */
data class UILineupPerson(
    val id: Int,
    val firstName: String?,
    val photo: String?,
    val lastName: String?,
    val rating: Double,
    val lider: Boolean,
    val city: UILineupCity?,
    val country: UILineupCountry?
) : Parcelable {

    /**
     * Arguments are evaluated in write order, so each read consumes the next slot. A flag of 0
     * yields null: a player with no city reads 0 and goes straight on to the country flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UILineupCity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UILineupCountry(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.firstName)
        dest.writeString(this.photo)
        dest.writeString(this.lastName)
        dest.writeDouble(this.rating)
        // The Boolean is stored as an int, and any non-zero value decodes as true.
        dest.writeInt(if (this.lider) 1 else 0)
        if (this.city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.city.writeToParcel(dest, flags)
        }
        if (this.country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.country.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UILineupPerson> {
        override fun createFromParcel(parcel: Parcel): UILineupPerson {
            return UILineupPerson(parcel)
        }

        override fun newArray(size: Int): Array<UILineupPerson?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * **ru**
     *
     * Данные таймлайна игрока (football).
     * Не входят в equals, hashCode и Parcel.
     */
    var timelineInfoFootball : TimelineInfoFootball? = null

    /**
     * **ru**
     *
     * Данные таймлайна игрока (hockey).
     * Не входят в equals, hashCode и Parcel.
     */
    var timelineInfoHockey : TimelineInfoHockey? = null
}
