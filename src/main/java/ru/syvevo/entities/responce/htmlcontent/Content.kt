/*
 * Gson-mapped node of a content tree: each node may nest further nodes through childNodes, and
 * items holds a list of node lists, so one JSON document parses into an arbitrarily deep
 * structure.
 */
package ru.syvevo.entities.responce.htmlcontent

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so missing JSON keys stay null; only caption and childNodes are
 * var and can be reassigned after parsing.
 */
data class Content(
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("child_nodes") var childNodes: List<Content>? = null,
    @SerializedName("height") val height: String? = null,
    @SerializedName("items") val items: List<List<Content>>? = null,
    @SerializedName("itemscope") val itemscope: String? = null,
    @SerializedName("itemtype") val itemtype: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("sub_type") val subType: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("width") val width: String? = null,
    @SerializedName("alt") val alt: String? = null,
    @SerializedName("class") val `class`: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("itemProp") val itemProp: String? = null,
    @SerializedName("rel") val rel: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("target") val target: String? = null
)
