/*
 * Generic mutable Gson page carrying page, total and limit numbers. The JSON items array is held
 * in data, which starts as an empty list.
 */
package ru.syvevo.entities.response

import com.google.gson.annotations.SerializedName

data class PaginationUsers<T>(
        @SerializedName("page")
        var page: Int? = null,
        @SerializedName("total")
        var total: Int? = null,
        @SerializedName("limit")
        var limit: Int? = null,
        @SerializedName("items")
        var data: ArrayList<T> = ArrayList()
)
