/*
 * Holds the JSON body of one contest's detail as Gson reads it into a Kotlin object. Each property
 * is bound to its JSON key by @SerializedName, so a property can be renamed in Kotlin, but the
 * annotation string must still match the incoming key exactly. Nested values such as sport,
 * bookmaker, prizes, tours, members, modifiers and playoff are read into their own types, and
 * rich-text sections arrive as lists of Content. Every property is nullable and defaults to null,
 * so a key that is absent, or sent as JSON null, leaves that property null, and readers must
 * handle that case. The class holds no logic and no shared state.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also emits a parameterless
 * constructor, which Gson can call before filling fields, so unset properties keep their declared
 * null defaults. As a data class, equals and hashCode cover all properties, comparing lists by
 * content. Two objects that differ only in isUserParticipating, false versus true, are therefore
 * unequal, and copy can change that one property while keeping the rest. Some texts come twice, as
 * a String and as a List of Content, such as fullConditions and fullConditionsJson. Each one of a
 * pair is parsed independently and may be null on its own.
 */
data class ContestDetailResponseNew(
    @SerializedName("id")                          val id: Long? = null,
    @SerializedName("externalId")                  val externalId: Long? = null,
    @SerializedName("slug")                        val slug: String? = null,
    @SerializedName("title")                       val title: String? = null,
    @SerializedName("competitionType")             val competitionType: String? = null,
    @SerializedName("startDate")                   val startDate: String? = null,
    @SerializedName("endDate")                     val endDate: String? = null,
    @SerializedName("prizePool")                   val prizePool: Long? = null,
    @SerializedName("prizePositionsCount")         val prizePositionsCount: Int? = null,
    @SerializedName("participantsCount")            val participantsCount: Int? = null,
    @SerializedName("maxCoefficient")              val maxCoefficient: Double? = null,
    @SerializedName("currency")                    val currency: String? = null,
    @SerializedName("isParticipatingEnabled")      val isParticipatingEnabled: Boolean? = null,
    @SerializedName("isPriority")                  val isPriority: Boolean? = null,
    @SerializedName("isPinned")                    val isPinned: Boolean? = null,
    @SerializedName("splitMatchesByStatus")        val splitMatchesByStatus: Boolean? = null,
    @SerializedName("isExclusive")                 val isExclusive: Boolean? = null,
    @SerializedName("leagueOfCelebrities")         val leagueOfCelebrities: Boolean? = null,
    @SerializedName("onlyInApp")                   val onlyInApp: Boolean? = null,
    @SerializedName("cardColor")                   val cardColor: String? = null,
    @SerializedName("correctScoreType")            val correctScoreType: String? = null,

    @SerializedName("sport")                       val sport: ContestSportNew? = null,
    @SerializedName("bookmaker")                   val bookmaker: ContestBookmakerNew? = null,

    @SerializedName("singleImageUrl")              val singleImageUrl: String? = null,
    @SerializedName("menuIconUrl")                 val menuIconUrl: String? = null,

    @SerializedName("memberUserIds")               val memberUserIds: List<Long>? = null,
    @SerializedName("isUserParticipating")         val isUserParticipating: Boolean? = null,
    @SerializedName("externalUrl")                 val externalUrl: String? = null,
    @SerializedName("commentsThreadId")            val commentsThreadId: Long? = null,
    @SerializedName("isCommentsOpen")              val isCommentsOpen: Boolean? = null,
    @SerializedName("isHidden")                    val isHidden: Boolean? = null,
    @SerializedName("withoutMentioningBookmaker")  val withoutMentioningBookmaker: Boolean? = null,

    @SerializedName("conditions")                  val conditions: List<String>? = null,
    @SerializedName("fullConditions")              val fullConditions: String? = null,
    @SerializedName("fullConditionsJson")          val fullConditionsJson: List<Content>? = null,

    @SerializedName("prizes")                      val prizes: List<ContestPrizeNew>? = null,
    @SerializedName("tours")                       val tours: List<ContestTourNew>? = null,

    @SerializedName("participantsTitle")           val participantsTitle: String? = null,
    @SerializedName("participantsText")            val participantsText: String? = null,
    @SerializedName("participantsTextJson")        val participantsTextJson: List<Content>? = null,
    @SerializedName("winnersDetermination")        val winnersDetermination: String? = null,
    @SerializedName("winnersDeterminationJson")    val winnersDeterminationJson: List<Content>? = null,

    @SerializedName("members")                     val members: List<ContestMemberNew>? = null,
    @SerializedName("faq")                         val faq: List<Content>? = null,
    @SerializedName("advantages")                  val advantages: List<ContestAdvantageCardDto>? = null,

    @SerializedName("modifiers")                   val modifiers: ContestModifiersNew? = null,

    @SerializedName("redirectToSlug")              val redirectToSlug: String? = null,
    @SerializedName("kind")                        val kind: String? = null,
    @SerializedName("isSpecialProject")            val isSpecialProject: Boolean? = null,
    @SerializedName("contestWithMoney")            val contestWithMoney: Boolean? = null,
    @SerializedName("onlyInWeb")                   val onlyInWeb: Boolean? = null,
    @SerializedName("tgSubscription")              val tgSubscription: Boolean? = null,
    @SerializedName("enableReferral")              val enableReferral: Boolean? = null,
    @SerializedName("enableReferralBonus")         val enableReferralBonus: Boolean? = null,
    @SerializedName("isDoublePoints")              val isDoublePoints: Boolean? = null,
    @SerializedName("isScoringBestResults")        val isScoringBestResults: Boolean? = null,
    @SerializedName("bestResultsCount")            val bestResultsCount: Int? = null,
    @SerializedName("isWeekBreakthrough")          val isWeekBreakthrough: Boolean? = null,
    @SerializedName("isRegularRewards")            val isRegularRewards: Boolean? = null,
    @SerializedName("playoff")                     val playoff: PlayoffDto? = null
)
