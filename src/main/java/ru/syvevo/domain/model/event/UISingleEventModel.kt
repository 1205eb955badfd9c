/*
 * Holds one event's display data and turns it into an Android Parcel and back by hand, so it can
 * be passed in a Bundle or Intent. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. Any field that is added or moved must
 * change in both places, or every later read shifts. A 0/1 presence flag comes before each
 * nullable value and a size comes before each list. Nested models write themselves and are read
 * back through their creators.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.htmlcontent.UIContent

data class UISingleEventModel(
    val id: Int = 0,
    val slug: String = "",
    val title: String = "",
    val eventTitle: String = "",
    val eventDate: Long? = null,
    val eventEeId: Long = 0,
    val participants: List<UIParticipantModel> = listOf(),
    val coupons: List<UICouponModel> = listOf(),
    val eventCoupons: List<UIEventCouponModel> = listOf(),
    val uri: String = "",
    val bonus: UIBonusModel = UIBonusModel(),
    val liveBroadcast: UILiveBroadcastModel = UILiveBroadcastModel(),
    val tournament: UITournament = UITournament(),
    val eventSportEeid:Int = 0,
    val forecastCount:Int = 0,
    val content: List<UIContent>? = null
): Parcelable {
    /**
     * Each argument here consumes the next value written by writeToParcel. The !! on readString
     * holds because every String field is non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        mutableListOf<UIParticipantModel>().apply {
            // The size written first drives the loop: for example, 2 followed by two participant
            // records. If it doesn't match what was written, every field after it is misread.
            repeat(parcel.readInt()) {
                add(parcelableCreator<UIParticipantModel>().createFromParcel(parcel))
            }
        },
        mutableListOf<UICouponModel>().apply {
            repeat(parcel.readInt()) {
                add(UICouponModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<UIEventCouponModel>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<UIEventCouponModel>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcelableCreator<UIBonusModel>().createFromParcel(parcel),
        parcelableCreator<UILiveBroadcastModel>().createFromParcel(parcel),
        UITournament.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<UIContent>().apply {
            // This runs only when the presence flag read just before was 1, and the next int is
            // the list size. A null list is written as 0, while an empty list is written as 1 then
            // 0, so the two stay distinct after a round trip.
            repeat(parcel.readInt()) {
                add(UIContent.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(eventTitle)
        // A null eventDate is written as a single 0; otherwise a 1 is followed by the Long. This
        // matches the flag check in the constructor.
        if (eventDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(eventDate)
        }
        parcel.writeLong(eventEeId)
        parcel.writeInt(participants.size)
        participants.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(coupons.size)
        coupons.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(eventCoupons.size)
        eventCoupons.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(uri)
        bonus.writeToParcel(parcel, flags)
        liveBroadcast.writeToParcel(parcel, flags)
        tournament.writeToParcel(parcel, flags)
        parcel.writeInt(eventSportEeid)
        parcel.writeInt(forecastCount)
        // Flag first, then the size, then each item, so the constructor can tell null apart from
        // an empty list.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            content.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero marks that no special contents, such as file descriptors, are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unparceling looks up.
     */
    companion object CREATOR : Parcelable.Creator<UISingleEventModel> {
        override fun createFromParcel(parcel: Parcel): UISingleEventModel {
            return UISingleEventModel(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<UISingleEventModel?> {
            return arrayOfNulls(size)
        }
    }
}
