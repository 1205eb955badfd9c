/*
 * Describes one bookmaker bonus, with its types, bookmaker and button nested. Every field is
 * nullable and defaults to null.
 */
package ru.syvevo.entities.responce.bonuses

import com.google.gson.annotations.SerializedName

data class BookmakerBonus (
    val id : Int? = null,
    val title : String? = null,
    val uri : String? = null,
    val types : List<TypeResponse>? = null,
    val bookmaker : BookmakerResponse? = null,
    val button : ButtonResponse? = null,
    @SerializedName("is_exclusive")
    val exclusive : Boolean? = null,
    @SerializedName("ends_on")
    val endsOn : Long? = null,
    val thumbnail : String? = null,
    @SerializedName("time_left_text")
    val timeLeftText : String? = null,
    val company : String? = null,
    val size : String? = null,
    @SerializedName("size_text")
    val sizeText : String? = null
)
