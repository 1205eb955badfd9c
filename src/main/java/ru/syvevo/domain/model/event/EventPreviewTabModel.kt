/*
 * Carries the data shown on an event's preview tab and lets it pass between Android components as
 * a Parcelable; it is also marked Serializable. writeToParcel writes every field in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order, so a change to one method
 * must be matched in the other. Lists are written as a count followed by their items. Nullable
 * numbers and the nullable content list are written as a 0/1 presence flag followed by the value.
 * Nested models write and read themselves through their own parcel methods.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.model.lineups.UIMatchReview

data class EventPreviewTabModel(
    val uiSingleEventId: Int = -1,
    val uiSingleEventCoupons: List<UICouponModel> = listOf(),
    val uiSingleEventBonus: UIBonusModel = UIBonusModel(),
    val firstTeamLogo: String = "",
    val secondTeamLogo: String = "",
    val content: List<UIContent>? = null,
    val stadion: String = "",
    val liveBroadcastModel: UILiveBroadcastModel = UILiveBroadcastModel(),
    val tournamentModel: UITournament = UITournament(),
    val sportTypeId: Int? = null,
    val eventDate: Long? = null,
    val isFootball: Boolean = false,
    val isHockey: Boolean = false,
    val isTennis: Boolean = false,
    val timeline: List<UIMatchReview> = listOf(),
    val ampStatus: String? = null
): Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(uiSingleEventId)
        writeInt(uiSingleEventCoupons.size)
        // Each coupon appends its own fields right after the count, so the reader must consume
        // them in the same sequence.
        uiSingleEventCoupons.forEach { it.writeToParcel(this, flags) }
        uiSingleEventBonus.writeToParcel(this, flags)
        writeString(firstTeamLogo)
        writeString(secondTeamLogo)

        // The flag keeps null apart from an empty list: null writes a single 0, while an empty
        // list writes 1 and then 0.
        if (content == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(content.size)
            content.forEach { it.writeToParcel(this, flags) }
        }

        writeString(stadion)

        liveBroadcastModel.writeToParcel(this, flags)

        tournamentModel.writeToParcel(this, flags)

        if (sportTypeId == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(sportTypeId)
        }

        if (eventDate == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(eventDate)
        }

        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        writeInt(if (isFootball) 1 else 0)
        writeInt(if (isHockey) 1 else 0)
        writeInt(if (isTennis) 1 else 0)

        writeInt(timeline.size)
        timeline.forEach { it.writeToParcel(this, flags) }

        // writeString accepts null, so ampStatus needs no separate presence flag.
        writeString(ampStatus)
    }

    companion object CREATOR : Parcelable.Creator<EventPreviewTabModel> {
        override fun createFromParcel(parcel: Parcel): EventPreviewTabModel {
            val uiSingleEventId = parcel.readInt()

            val uiSingleEventCoupons = mutableListOf<UICouponModel>()
            val size = parcel.readInt()

            // A count of 0 leaves the list empty and reads nothing more for coupons.
            for (i in 0 until size) uiSingleEventCoupons.add(UICouponModel.CREATOR.createFromParcel(parcel))

            val uiSingleEventBonus = parcelableCreator<UIBonusModel>().createFromParcel(parcel)
            val firstTeamLogo = parcel.readString()
            val secondTeamLogo = parcel.readString()
            var content: MutableList<UIContent>? = null

            if (parcel.readInt() != 0) {
                content = mutableListOf()
                val contentSize = parcel.readInt()
                for (i in 0 until contentSize) content.add(UIContent.createFromParcel(parcel))
            }

            val stadion = parcel.readString()

            val liveBroadcastModel = parcelableCreator<UILiveBroadcastModel>().createFromParcel(parcel)

            val tournamentModel = UITournament.CREATOR.createFromParcel(parcel)

            var sportTypeId: Int? = null

            // The value is read only when the flag is nonzero, which mirrors the write side;
            // reading it unconditionally would shift every later field.
            if (parcel.readInt() != 0) sportTypeId = parcel.readInt()

            var eventDate: Long? = null

            if (parcel.readInt() != 0) eventDate = parcel.readLong()

            val isFootball = parcel.readInt() != 0
            val isHockey = parcel.readInt() != 0
            val isTennis = parcel.readInt() != 0

            val timeline = mutableListOf<UIMatchReview>()
            val timelineSize = parcel.readInt()
            for (i in 0 until timelineSize) timeline.add(UIMatchReview.CREATOR.createFromParcel(parcel))

            val ampStatus = parcel.readString()

            // The !! calls throw if a logo or stadium string comes back null; parcels written by
            // writeToParcel always hold non-null strings in these slots.
            return EventPreviewTabModel(uiSingleEventId, uiSingleEventCoupons, uiSingleEventBonus, firstTeamLogo!!, secondTeamLogo!!, content, stadion!!, liveBroadcastModel, tournamentModel, sportTypeId, eventDate, isFootball, isHockey, isTennis, timeline, ampStatus)
        }

        /**
         * Parcel uses this when it reads arrays of this type; the slots start as null until they
         * are filled.
         */
        override fun newArray(size: Int): Array<EventPreviewTabModel?> = arrayOfNulls(size)
    }

}
