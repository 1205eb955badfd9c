/*
 * Carries the current user's like value plus like and dislike totals as mutable fields, and passes
 * them between Android components as a Parcelable.
 */
package ru.syvevo.domain.model.comments

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель лайков для отображения в UI
 */
data class UILikesModel(
    var userLike: Int,
    var likes: Int,
    var dislikes: Int
) : Parcelable {

    /**
     * The three ints are written by position with no tags, so createFromParcel must read them back
     * in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userLike)
        dest.writeInt(likes)
        dest.writeInt(dislikes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UILikesModel> {
        override fun createFromParcel(parcel: Parcel): UILikesModel {
            return UILikesModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UILikesModel?> {
            return arrayOfNulls(size)
        }
    }
}
