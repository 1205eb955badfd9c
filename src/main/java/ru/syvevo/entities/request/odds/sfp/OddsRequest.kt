/*
 * Builds the filter body of an odds query that Gson serializes under the names given in each
 * @SerializedName. The companion holds language and format strings, bit flags and factory methods
 * that fill in the same default variety, type and period filters. Callers either take the one
 * shared preset from get_1x2Best or call a factory for a fresh request.
 */
package ru.syvevo.entities.request.odds.sfp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every filter is a nullable list. The factories pass null for gameIds and sportradarIds, leaving
 * those filters unset.
 */
data class OddsRequest(
    @Expose
    @SerializedName("gameIds")
    val gameIds: List<Int>?,
    @Expose
    @SerializedName("sportradarIds")
    val sportradarIds: List<Int>?,
    @Expose
    @SerializedName("mergerIds")
    val mergerIds: List<Int>?,
    @Expose
    @SerializedName("marketRegistryIds")
    val marketRegistryIds: List<Int>?,
    @Expose
    @SerializedName("gameVarietyIds")
    val gameVarietyIds: List<Int>?,
    @Expose
    @SerializedName("gameTypeIds")
    val gameTypeIds: List<Int>?,
    @Expose
    @SerializedName("gamePeriodNumbers")
    val gamePeriodNumbers: List<Int>?,
    @Expose
    @SerializedName("bookmakerIds")
    val bookmakerIds: List<Int>?,
    @Expose
    @SerializedName("flags")
    val flags: Int?
) {
    companion object {
        const val LANG_EN = "en"
        const val LANG_RU = "ru"
        const val FORMAT_JSON = "json"

        /**
         * Each flag is a distinct power of two, so flags combine with bitwise or. For example,
         * FLAG_ARCHIVE_GAMES or FLAG_TIMESTAMP gives 2 + 128 = 130, and a check like flags and 128
         * != 0 tests one bit.
         */
        const val FLAG_BROADCASTS = 1
        const val FLAG_ARCHIVE_GAMES = 2
        const val FLAG_GAME_URLS = 4
        const val FLAG_GAME_TV = 8
        const val FLAG_NO_TREND = 16
        const val FLAG_ARCHIVE_BOOKMAKERS = 32
        const val FLAG_PREV_COEFFICIENT = 64
        const val FLAG_TIMESTAMP = 128
        const val FLAG_VIDEO_URLS = 256
        /**
         * Zero sets no bits. Every request built in this companion uses it.
         */
        const val FLAGS_EMPTY = 0
        /**
         * Declared without an initializer, so Kotlin requires the init block below to assign it
         * exactly once, when the companion is first initialized.
         */
        private val _1x2Best: OddsRequest

        /**
         * Returns the same instance on every call, not a copy. Use copy(...) to vary fields
         * without touching the shared value.
         */
        fun get_1x2Best(): OddsRequest =
                _1x2Best

        /**
         * Fixes marketRegistryIds to listOf(1) and requires a non-null bookmaker list. Otherwise
         * it matches the _1x2Best preset, with the caller's merger and bookmaker ids added.
         */
        fun createBest1x2(
            mergerIds: List<Int>,
            bookmakerIds: List<Int>
        ): OddsRequest =
                OddsRequest(
                    gameIds = null,
                    sportradarIds = null,
                    mergerIds = mergerIds,
                    marketRegistryIds = listOf(1),
                    gameVarietyIds = listOf(1, 19, 21),
                    gameTypeIds = listOf(1),
                    gamePeriodNumbers = listOf(0),
                    bookmakerIds = bookmakerIds,
                    flags = FLAGS_EMPTY
                )

        /**
         * The caller supplies the market list. A null bookmakerIds leaves that filter unset,
         * unlike createBest1x2.
         */
        fun createTableCoefficients(
                mergerIds: List<Int>,
                bookmakerIds: List<Int>?,
                marketRegistryIds: List<Int>
        ): OddsRequest =
                OddsRequest(
                        gameIds = null,
                        sportradarIds = null,
                        mergerIds = mergerIds,
                        marketRegistryIds = marketRegistryIds,
                        gameVarietyIds = listOf(1, 19, 21),
                        gameTypeIds = listOf(1),
                        gamePeriodNumbers = listOf(0),
                        bookmakerIds = bookmakerIds,
                        flags = FLAGS_EMPTY
                )

        /**
         * Builds the same field values as createTableCoefficients for identical arguments.
         */
        fun createChartCoefficients(
                mergerIds: List<Int>,
                bookmakerIds: List<Int>?,
                marketRegistryIds: List<Int>
        ): OddsRequest =
                OddsRequest(
                        gameIds = null,
                        sportradarIds = null,
                        mergerIds = mergerIds,
                        marketRegistryIds = marketRegistryIds,
                        gameVarietyIds = listOf(1, 19, 21),
                        gameTypeIds = listOf(1),
                        gamePeriodNumbers = listOf(0),
                        bookmakerIds = bookmakerIds,
                        flags = FLAGS_EMPTY
                )

        /**
         * Also yields field values equal to the other two coefficient factories, so equals() holds
         * between them for the same inputs.
         */
        fun createRBCoefficients(
                mergerIds: List<Int>,
                bookmakerIds: List<Int>?,
                marketRegistryIds: List<Int>
        ): OddsRequest =
                OddsRequest(
                        gameIds = null,
                        sportradarIds = null,
                        mergerIds = mergerIds,
                        marketRegistryIds = marketRegistryIds,
                        gameVarietyIds = listOf(1, 19, 21),
                        gameTypeIds = listOf(1),
                        gamePeriodNumbers = listOf(0),
                        bookmakerIds = bookmakerIds,
                        flags = FLAGS_EMPTY
                )

        /**
         * Runs after the constant declarations above it, so FLAGS_EMPTY is available here. It
         * leaves mergerIds and bookmakerIds null, so the preset carries no merger or bookmaker
         * filter.
         */
        init {
            _1x2Best = OddsRequest(
                    gameIds = null,
                    sportradarIds = null,
                    mergerIds = null,
                    marketRegistryIds = listOf(1),
                    gameVarietyIds = listOf(1, 19, 21),
                    gameTypeIds = listOf(1),
                    gamePeriodNumbers = listOf(0),
                    bookmakerIds = null,
                    flags = FLAGS_EMPTY
            )
        }
    }
}
