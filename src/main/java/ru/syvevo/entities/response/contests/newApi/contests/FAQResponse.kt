/*
 * Gson model of an FAQ list. Each entry in "data" has an id and attributes. The attributes hold a
 * label and an answer, which is read from answer_json as a list of Content items.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.htmlcontent.Content

data class FAQResponse(
    @SerializedName("data") val data: List<Data>,
) {
    data class Data(
        @SerializedName("id") val id: Long?,
        @SerializedName("attributes") val attributes: Attributes?,
    ) {
        data class Attributes(
            @SerializedName("label") val label: String?,
            @SerializedName("answer_json") val answer: List<Content>,
        )
    }
}
