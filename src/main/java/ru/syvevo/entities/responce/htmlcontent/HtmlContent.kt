/*
 * Top-level response pairing a title with its root content nodes.
 */
package ru.syvevo.entities.responce.htmlcontent

import com.google.gson.annotations.SerializedName

data class HtmlContent(
    @SerializedName("content") val content: List<Content>,
    @SerializedName("title") val title: String
)
