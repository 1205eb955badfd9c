/*
 * Carries a contest member's profile fields and flattens them into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must visit the fields in the same order. Strings are
 * written directly, while each nullable Int and the nested photo are preceded by an int flag: 0
 * for null, 1 for present. The CREATOR companion rebuilds instances and arrays from a parcel.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class MemberAttributes(
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val description: String?,
    val audienceSize: Int?, // количество подписчиков
    val externalId: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val publishedAt: String?,
    val slug: String?, // Ссылка на участника
    val photo: MemberPhoto?, // Фотография участника
    val betsCount: Int?, // Количество ставок
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each `if` consumes the flag int
     * first, so reordering or dropping a branch shifts every later read. For example, audienceSize
     * 500 is stored as 1 then 500, while null is stored as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else MemberPhoto.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(description)
        when(audienceSize) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(audienceSize)
            }
        }
        when(externalId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(externalId)
            }
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(publishedAt)
        parcel.writeString(slug)
        // After the outer flag 1, MemberPhoto writes its own flag for its data, so a present photo
        // with empty data takes two ints: 1 then 0.
        when(photo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                photo.writeToParcel(parcel, flags)
            }
        }
        when(betsCount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(betsCount)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable loading
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<MemberAttributes> {
        override fun createFromParcel(parcel: Parcel): MemberAttributes {
            return MemberAttributes(parcel)
        }

        override fun newArray(size: Int): Array<MemberAttributes?> {
            return arrayOfNulls(size)
        }
    }

}
