/*
 * Feedback sort orders, each with an eventName sort string and an alternativeName; NEW has a null
 * eventName. They are parcelled by constant name so they can travel in a Bundle, and Creator
 * restores them with valueOf.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks.bottomSheet

import android.os.Parcel
import android.os.Parcelable

enum class FeedbacksSortDate(
    val eventName: String?,
    val alternativeName: String = "",
) : Parcelable {

    /**
     * Рейтинг по убыванию
     */
    RATDESC(
        eventName = "rating:desc",
        alternativeName = "desc",
    ),

    /**
     * Рейтинг по возрастанию
     */
    RATASC(
        eventName = "rating:asc",
        alternativeName = "asc",
    ),

    /**
     * Дата более новые
     */
    NEW(
        eventName = null,
        alternativeName = "new",
    ),

    /**
     * Дата популярные
     */
    POPULAR(
        eventName = "likes:desc",
        alternativeName = "popular",
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<FeedbacksSortDate> {
        override fun createFromParcel(parcel: Parcel): FeedbacksSortDate {
            // valueOf throws IllegalArgumentException for an unknown name, and !! throws if the
            // string read is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeedbacksSortDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeedbacksSortDate> = Creator()
    }
}
