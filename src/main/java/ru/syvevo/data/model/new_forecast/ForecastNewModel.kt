/*
 * Holds page and total counts with a mutable Data list that starts empty rather than null.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ForecastNewModel(
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("data")
    var data: ArrayList<Data> = arrayListOf()
) : Serializable
