/*
 * Lists the event states, pairs each with a lowercase text code, and makes the enum parcelable.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

enum class UIStatus (val status: String) : Parcelable, Serializable {
    NONE("none"),
    LIVE("live"),
    IS_OVER("is-over"),
    NOT_STARTED("not-started"),
    WALKOVER("walkover"),
    INTERRUPTED("interrupted"),
    RETIRED("retired"),
    CANCELED("canceled");

    /**
     * Writes the constant's name, not its status code. createFromParcel maps it back with valueOf,
     * which throws on an unknown name, and !! throws if the string is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIStatus> {
        override fun createFromParcel(parcel: Parcel): UIStatus {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UIStatus?> {
            return arrayOfNulls(size)
        }
    }
}
