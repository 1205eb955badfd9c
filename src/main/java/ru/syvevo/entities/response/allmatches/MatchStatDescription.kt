/*
 * Gson model for a stat description: type and key strings plus the list under "child_nodes".
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class MatchStatDescription(
    @SerializedName("type")
    val type: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("child_nodes")
    val childNodes: List<ChildNode>?,
)
