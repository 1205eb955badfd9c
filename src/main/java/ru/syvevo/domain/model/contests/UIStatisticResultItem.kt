/*
 * Describes one statistics answer line: a name, points, and the user's bet, correct answer and
 * fact as optional strings, parcelled by hand in a fixed field order. Top-level extensions pick
 * the correct answer or the bet. For items named "exactScore" they split a score such as "2:1" at
 * the colon and return one side. Each returns an empty string instead of null when there is
 * nothing to show.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class UIStatisticResultItem(
    val name: String,
    val points: Int = 0,
    val userBet: String? = null,
    val correctAnswer: String? = null,
    val fact: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UIStatisticResultItem> {
        /**
         * The nullable strings are read without assertion, so null values survive the round trip,
         * and only name must be non-null.
         */
        override fun createFromParcel(parcel: Parcel): UIStatisticResultItem {
            return UIStatisticResultItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UIStatisticResultItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(points)
        parcel.writeString(userBet)
        parcel.writeString(correctAnswer)
        parcel.writeString(fact)
    }
}

/**
 * Prefers the correct answer, falls back to the bet, then to an empty string.
 */
fun UIStatisticResultItem.getCorrectAnswerOrUserBet() = this.correctAnswer ?: this.userBet ?: ""
fun UIStatisticResultItem.getExactScoreUserBet(index: Int): String {
    if (this.name != "exactScore") return ""

    val exactScore = this.userBet ?: return ""
    // For "2:1", index 0 gives "2" and index 1 gives "1", while any other index, including a
    // negative one, gives "" through getOrNull.
    return exactScore.split(":").getOrNull(index) ?: ""
}

fun UIStatisticResultItem.getExactScoreCorrectAnswer(index: Int): String {
    if (this.name != "exactScore") return ""

    val exactScore = this.correctAnswer ?: return ""
    return exactScore.split(":").getOrNull(index) ?: ""
}

fun UIStatisticResultItem.getExactScoreCorrectAnswerOrUserBet(index: Int): String {
    if (this.name != "exactScore") return ""

    val exactScore = this.getCorrectAnswerOrUserBet()
    if (exactScore.isEmpty()) return ""

    return exactScore.split(":").getOrNull(index) ?: ""
}

/**
 * This is plain string equality, so an item with neither a bet nor a correct answer also counts as
 * correct.
 */
fun UIStatisticResultItem.isCorrectAnswer(): Boolean {
    return userBet == correctAnswer
}

fun UIStatisticResultItem.isUserBet(): Boolean {
    return userBet != null
}
