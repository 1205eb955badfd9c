/*
 * Maps a category's JSON id, title and uri onto Kotlin properties through Gson's @SerializedName
 * keys.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class CategoryResponse(@SerializedName("id")
                            val id: Int,
                            @SerializedName("title")
                            val title: String,
                            @SerializedName("uri")
                            val uri: String)
