package ru.syvevo.entities.response.bonuses.bookmakerNew

import com.google.gson.annotations.SerializedName

/**
 * A bookmaker of the new API; every key may be absent and then stays null.
 */
data class DataBookmakerResponseNew(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("ref_link") val refLink: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("legal") val legal: Boolean? = null,
    @SerializedName("contract_signed") val contractSigned: Boolean? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
