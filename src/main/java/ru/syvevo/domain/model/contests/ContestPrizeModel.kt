/*
 * Holds a contest's prize information as an id and four lists, and parcels it for Android.
 * writeToParcel writes the id, then each list in a fixed order as its size followed by its items.
 * createFromParcel reads everything back in exactly that order, so any reordered or added field
 * must change both methods together.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.htmlcontent.UIContent

data class ContestPrizeModel(
    val id: Long,
    val prizeDistribution: List<UIPrizeModel>,
    val prizeDopDistribution: List<UIPrizeModel>,
    val determineWinners: List<UIContent>,
    val tournament: List<UIContestTour>,
) : Parcelable {

    /**
     * The lists are non-null, so no null flag comes before each size, and an empty list writes
     * only a size of 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(prizeDistribution.size)
        prizeDistribution.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(prizeDopDistribution.size)
        prizeDopDistribution.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(determineWinners.size)
        determineWinners.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tournament.size)
        tournament.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestPrizeModel?> = object : Parcelable.Creator<ContestPrizeModel?> {
            override fun createFromParcel(source: Parcel): ContestPrizeModel {
                val id = source.readLong()
                val prizeDistributionSize = source.readInt()
                // Each size is read before its items, so the ArrayList is presized and repeat runs
                // exactly that many times; a size of 0 gives an empty list.
                val prizeDistribution = ArrayList<UIPrizeModel>(prizeDistributionSize)
                repeat(prizeDistributionSize) { prizeDistribution.add(UIPrizeModel.CREATOR.createFromParcel(source)) }
                val prizeDopDistributionSize = source.readInt()
                val prizeDopDistribution = ArrayList<UIPrizeModel>(prizeDopDistributionSize)
                repeat(prizeDopDistributionSize) { prizeDopDistribution.add(UIPrizeModel.CREATOR.createFromParcel(source)) }
                val determineWinnersSize = source.readInt()
                val determineWinners = ArrayList<UIContent>(determineWinnersSize)
                repeat(determineWinnersSize) { determineWinners.add(UIContent.CREATOR.createFromParcel(source)) }
                val tournamentSize = source.readInt()
                val tournament = ArrayList<UIContestTour>(tournamentSize)
                repeat(tournamentSize) { tournament.add(UIContestTour.CREATOR.createFromParcel(source)) }
                // The arguments follow constructor order, which here matches the order in which
                // the values were written.
                return ContestPrizeModel(id, prizeDistribution, prizeDopDistribution, determineWinners, tournament)
            }

            override fun newArray(size: Int): Array<ContestPrizeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
