package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the SerializedName values, so properties can be renamed but the keys
 * cannot. Gson fills fields by reflection, so a missing "penalties" or "pim" key leaves the field
 * null despite its non-null type.
 */
class DataStatsHockey (
    @SerializedName("penalties") val penalties : Penalties,//В хоккее: удаления за игру
    @SerializedName("pim") val pim : Pim//В хоккее: штрафные минуты
) : DataStats() {


	/**
	 * Each side is Int?, so an absent home or away key reads as null rather than 0. Treat null as
	 * no data, not as zero.
	 */
	data class Penalties (
		@SerializedName("home") val home : Int?,//В хоккее: удаления за игру
		@SerializedName("away") val away : Int?//В хоккее: удаления за игру
	)

    data class Pim (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты
    )

    /**
     * The percentages are whole numbers here. A fractional JSON value such as 66.7 fails Int
     * parsing, and Gson throws instead of rounding.
     */
    data class PowerplayPct (
        @SerializedName("home") val home : Int?,//Хоккей победа в большинстве, %
        @SerializedName("away") val away : Int?//Хоккей победа в большинстве, %
    )

    data class PenkillingPct (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, %
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, %
    )

    data class HitsThird (
        @SerializedName("home") val home : Int?,//Хоккей активность хит, отбор шайбы, блок третий период
        @SerializedName("away") val away : Int?//Хоккей активность хит, отбор шайбы, блок третий период
    )

    data class PenkillingPctFirst (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, % первый период
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, % первый период
    )

    data class PenkillingPctSecond (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, % второй период
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, % второй период
    )

    data class PenkillingPctThird (
        @SerializedName("home") val home : Int?,//Хоккей игра в меньшинстве, % третий период
        @SerializedName("away") val away : Int?//Хоккей игра в меньшинстве, % третий период
    )

    data class PenaltiesFirst (
        @SerializedName("home") val home : Int?,//В хоккее: удаления за 1-й период
        @SerializedName("away") val away : Int?//В хоккее: удаления за 1-й период
    )

    data class PenaltiesSecond (
        @SerializedName("home") val home : Int?,//В хоккее: удаления за 2-й период
        @SerializedName("away") val away : Int?//В хоккее: удаления за 2-й период
    )

    data class PenaltiesThird (
        @SerializedName("home") val home : Int?,//В хоккее: удаления за 3-й период
        @SerializedName("away") val away : Int?//В хоккее: удаления за 3-й период
    )

    data class PimFirst (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты, первый период
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты, первый период
    )

    data class PimSecond (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты, второй период
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты, второй период
    )

    data class PimThird (
        @SerializedName("home") val home : Int?,//В хоккее: штрафные минуты, третий период
        @SerializedName("away") val away : Int?//В хоккее: штрафные минуты, третий период
    )
}
