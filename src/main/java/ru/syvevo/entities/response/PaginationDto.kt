/*
 * Gson-mapped paging state read from perPage, currentPage, totalPages and totalElements. Every
 * field is nullable, so callers must handle absent values.
 */
package ru.syvevo.entities.response

import com.google.gson.annotations.SerializedName

data class PaginationDto(
        @SerializedName("perPage")
        val perPage: Int?,
        @SerializedName("currentPage")
        val currentPage: Int?,
        @SerializedName("totalPages")
        val totalPages: Int?,
        @SerializedName("totalElements")
        val totalElements: Int?
)
