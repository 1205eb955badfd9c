/*
 * Holds one contest for the UI and passes it between Android components as a Parcelable, by
 * writing every property to a Parcel in a fixed order and reading it back in that same order.
 * writeToParcel and Creator.createFromParcel must match field for field. Primitives and non-null
 * strings are written directly, and booleans are written as 1 or 0 ints. Each nullable boolean,
 * int or nested object is preceded by a 0/1 presence flag. The nested Attachment, UIBookmaker,
 * Members, DoublePointsMatches and Playoff write their own contents and are rebuilt through their
 * own CREATOR objects. A companion extension maps a contest to a ContestEventModel.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.news.Attachment

/**
 * As a data class, equals, hashCode and copy cover every constructor property. The id property
 * overrides the id declared by DiffUtilModel<Long>.
 */
data class UIContestsModel(
    override val id: Long,
    val title: String,
    val uri: String,
    val commentsCount: Int,
    val attachment: Attachment,
    val logo: String,
    val bank: Long,
    val currency: String,
    val isTemp: Boolean,
    val bookmaker: UIBookmaker,
    val contestPlaces: Int,
    val isEnded: Boolean,
    val isSpecial: Boolean,
    val dateStart: Long,
    val dateEnd: Long,
    val sportEeid: Int,
    val isSelected: Boolean = false,
    val type: Int,
    val isTournament: Boolean,
    val maxCoefficient: Number,
    val showMaxCoefficientView: Boolean? = null,
    val onlyInWeb: Boolean = false,
    val members: Members?,
    val isCelebs: Boolean = false,
    val tgSubscription: Boolean?,
    val allDrawsPredicted: Boolean?,
    val oneCorrectPrediction: Boolean?,
    val doublePointsMatches: DoublePointsMatches? = null,
    val enableReferral: Boolean?,
    val enableReferralBonus: Boolean?,
    val participantsTitle: String?,
    val participantsText: String?,
    val participantsCount: Int?,
    val isDoublePoints: Boolean?,
    val isScoringBestResults: Boolean?,
    val isWeekBreakthrough: Boolean?,
    val isRegularRewards: Boolean?,
    val competitionType: String?,
    val slug: String?,
    val playoff: Playoff?,
    val tournamentId: Int = 0,
    val hasPrediction: Boolean = false
): DiffUtilModel<Long>(), Parcelable {

    /**
     * Zero sets no content flags, so the parcel is declared to hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the contract with createFromParcel. Adding or moving a property means
     * changing both methods at the same position; otherwise every later read is shifted and
     * returns wrong values or fails.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(uri)
        parcel.writeInt(commentsCount)
        // Attachment is non-null, so its contents are written inline with no presence flag, and
        // the reader rebuilds it at this same point.
        attachment.writeToParcel(parcel, flags)
        parcel.writeString(logo)
        parcel.writeLong(bank)
        parcel.writeString(currency)
        // Booleans travel as ints: true is 1 and false is 0, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isTemp) 1 else 0)
        bookmaker.writeToParcel(parcel, flags)
        parcel.writeInt(contestPlaces)
        parcel.writeInt(if (isEnded) 1 else 0)
        parcel.writeInt(if (isSpecial) 1 else 0)
        parcel.writeLong(dateStart)
        parcel.writeLong(dateEnd)
        parcel.writeInt(sportEeid)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(type)
        parcel.writeInt(if (isTournament) 1 else 0)
        // java.lang.Number implements Serializable, so this cast succeeds. Serialization keeps the
        // concrete subtype, so an Int stays an Int and a Double stays a Double after reading.
        parcel.writeSerializable(maxCoefficient as Serializable)
        // A nullable boolean takes one or two ints. null is written as [0], false as [1, 0] and
        // true as [1, 1]. The reader reads the flag first and reads the value only when the flag
        // is nonzero.
        if (showMaxCoefficientView == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (showMaxCoefficientView) 1 else 0)
        }
        parcel.writeInt(if (onlyInWeb) 1 else 0)
        // Nullable nested objects follow the same rule: a 0 flag alone for null, or a 1 flag
        // followed by the object's own contents.
        if (members == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            members.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCelebs) 1 else 0)
        if (tgSubscription == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (tgSubscription) 1 else 0)
        }
        if (allDrawsPredicted == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (allDrawsPredicted) 1 else 0)
        }
        if (oneCorrectPrediction == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (oneCorrectPrediction) 1 else 0)
        }
        if (doublePointsMatches == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            doublePointsMatches.writeToParcel(parcel, flags)
        }
        if (enableReferral == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableReferral) 1 else 0)
        }
        if (enableReferralBonus == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableReferralBonus) 1 else 0)
        }
        // No flag is written here because Parcel.writeString accepts null and readString returns
        // it, so these nullable strings round-trip directly.
        parcel.writeString(participantsTitle)
        parcel.writeString(participantsText)
        // A flag is needed because an Int has no null value. A count of 0 is written as [1, 0],
        // which stays distinct from null, written as [0].
        if (participantsCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(participantsCount)
        }
        if (isDoublePoints == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDoublePoints) 1 else 0)
        }
        if (isScoringBestResults == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isScoringBestResults) 1 else 0)
        }
        if (isWeekBreakthrough == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWeekBreakthrough) 1 else 0)
        }
        if (isRegularRewards == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRegularRewards) 1 else 0)
        }
        parcel.writeString(competitionType)
        parcel.writeString(slug)
        // Playoff is the last nullable object, and the reader checks its flag just before reading
        // the two trailing ints.
        if (playoff == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            playoff.writeToParcel(parcel, flags)
        }
        // These two plain values close the parcel and are read last, in the same order.
        parcel.writeInt(tournamentId)
        parcel.writeInt(if (hasPrediction) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIContestsModel> = Creator()

        /**
         * Copies three logo fields from the bookmaker, together with bank and id, and passes a
         * null slug as an empty string. Because it is declared inside the companion, callers need
         * the companion in scope, for example through an import.
         */
        fun UIContestsModel.convertToEventTabModel(): ContestEventModel {
            return ContestEventModel(
                this.bookmaker.logo,
                this.bookmaker.logoWhite,
                this.bookmaker.miniLogo,
                this.bank,
                this.id,
                this.slug ?: ""
            )
        }
    }

    /**
     * Rebuilds a contest by reading values in exactly the sequence writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<UIContestsModel> {
        override fun createFromParcel(parcel: Parcel): UIContestsModel {
            val id = parcel.readLong()
            // These strings were written from non-null properties, so a null here means the data
            // did not come from writeToParcel, and !! throws a NullPointerException.
            val title = parcel.readString()!!
            val uri = parcel.readString()!!
            val commentsCount = parcel.readInt()
            val attachment = Attachment.CREATOR.createFromParcel(parcel)
            val logo = parcel.readString()!!
            val bank = parcel.readLong()
            val currency = parcel.readString()!!
            // Any nonzero int reads as true, matching the 1/0 encoding used by the writer.
            val isTemp = parcel.readInt() != 0
            val bookmaker = UIBookmaker.CREATOR.createFromParcel(parcel)
            val contestPlaces = parcel.readInt()
            val isEnded = parcel.readInt() != 0
            val isSpecial = parcel.readInt() != 0
            val dateStart = parcel.readLong()
            val dateEnd = parcel.readLong()
            val sportEeid = parcel.readInt()
            val isSelected = parcel.readInt() != 0
            val type = parcel.readInt()
            val isTournament = parcel.readInt() != 0
            // The cast back to Number holds because the writer always stores a Number here.
            val maxCoefficient = parcel.readSerializable() as Number
            // The presence flag must be consumed before the value; when the flag is 0, no value
            // int follows in the parcel.
            val showMaxCoefficientView =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val onlyInWeb = parcel.readInt() != 0
            val members =
                if (parcel.readInt() == 0) null
                else Members.CREATOR.createFromParcel(parcel)
            val isCelebs = parcel.readInt() != 0
            val tgSubscription =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val allDrawsPredicted =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val oneCorrectPrediction =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val doublePointsMatches =
                if (parcel.readInt() == 0) null
                else DoublePointsMatches.CREATOR.createFromParcel(parcel)
            val enableReferral =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val enableReferralBonus =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val participantsTitle = parcel.readString()
            val participantsText = parcel.readString()
            // When the flag is nonzero, the next int is the count itself and is used unchanged.
            val participantsCount =
                if (parcel.readInt() == 0) null
                else parcel.readInt()
            val isDoublePoints =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val isScoringBestResults =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val isWeekBreakthrough =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val isRegularRewards =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            val competitionType = parcel.readString()
            val slug = parcel.readString()
            val playoff =
                if (parcel.readInt() == 0) null
                else Playoff.CREATOR.createFromParcel(parcel)
            val tournamentId = parcel.readInt()
            val hasPrediction = parcel.readInt() != 0
            // The arguments are positional and must follow the constructor's parameter order,
            // including parameters that have defaults. Swapping two parameters of the same type,
            // such as two Booleans, still compiles but puts values into the wrong properties.
            return UIContestsModel(
                id, title, uri,
                commentsCount, attachment, logo,
                bank, currency, isTemp,
                bookmaker, contestPlaces, isEnded,
                isSpecial, dateStart, dateEnd,
                sportEeid, isSelected, type,
                isTournament, maxCoefficient, showMaxCoefficientView,
                onlyInWeb, members, isCelebs,
                tgSubscription, allDrawsPredicted, oneCorrectPrediction,
                doublePointsMatches, enableReferral, enableReferralBonus,
                participantsTitle, participantsText, participantsCount,
                isDoublePoints, isScoringBestResults, isWeekBreakthrough,
                isRegularRewards, competitionType, slug,
                playoff, tournamentId, hasPrediction
            )
        }

        /**
         * Returns an empty array of the requested size, which Parcel uses when reading arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<UIContestsModel?> {
            return arrayOfNulls(size)
        }
    }

}
