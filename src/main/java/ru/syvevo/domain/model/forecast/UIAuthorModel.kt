/*
 * Carries an author's profile, subscription, premium and short-stats data between Android
 * components by writing itself into a Parcel and rebuilding itself from one. A Parcel is read back
 * in sequence, so writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * including where the nested avatar, socials and stats models write their own fields.
 */
package ru.syvevo.domain.model.forecast

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.auth.UIAvatarModel
import ru.syvevo.domain.model.auth.UISocialsModel

data class UIAuthorModel(
    val id: Long = 0L,
    val firstName: String = "",
    val lastName: String = "",
    val initials: String = "",
    val label: String = "",
    val uri: String = "",
    val avatar: UIAvatarModel = UIAvatarModel(),
    val socials: UISocialsModel = UISocialsModel(),
    val hasActualForecasts: Boolean = false,
    val nameInGenitiveCase: String = "",
    val isSubscribed: Boolean = false,
    val premiumStatus: Any? = Any(),
    val premiumIsTrial: Boolean = false,
    val premiumStatusState: String = "",
    val shortStats: UIForecasterShortStatsModel = UIForecasterShortStatsModel()
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(initials)
        dest.writeString(label)
        dest.writeString(uri)
        avatar.writeToParcel(dest, flags)
        socials.writeToParcel(dest, flags)
        dest.writeInt(if (hasActualForecasts) 1 else 0)
        dest.writeString(nameInGenitiveCase)
        dest.writeInt(if (isSubscribed) 1 else 0)
        // writeValue stores a type tag with premiumStatus so that readValue can rebuild it, using
        // this class's class loader for parcelable values.
        dest.writeValue(premiumStatus)
        dest.writeInt(if (premiumIsTrial) 1 else 0)
        dest.writeString(premiumStatusState)
        shortStats.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UIAuthorModel> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. Each !! relies on every
         * written string being non-null, which holds because all string properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): UIAuthorModel {
            return UIAuthorModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UIAvatarModel.CREATOR.createFromParcel(parcel),
                parcelableCreator<UISocialsModel>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readValue(UIAuthorModel::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()!!,
                UIForecasterShortStatsModel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Parcel uses this for typed arrays, whose slots stay null until filled.
         */
        override fun newArray(size: Int): Array<UIAuthorModel?> {
            return arrayOfNulls(size)
        }
    }
}
