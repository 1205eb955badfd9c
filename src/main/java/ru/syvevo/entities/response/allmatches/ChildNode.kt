/*
 * Gson model of a recursive tree, where child_nodes holds nested ChildNode lists.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

/**
 * These parameters have no defaults, so Kotlin code must pass every value, including nulls.
 */
data class ChildNode(
    @SerializedName(value = "type")
    val type: String?,
    @SerializedName(value = "sub_type")
    val subType: String?,
    @SerializedName(value = "key")
    val key: String?,
    @SerializedName(value = "child_nodes")
    val childNodes: List<ChildNode>?,
    @SerializedName(value = "text")
    val text: String?
)
