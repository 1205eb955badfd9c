package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

/**
 * The three logo fields are typed Any because the JSON carries either a plain URL string or a
 * nested object, which Gson parses into a Map.
 */
data class Bookmaker(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("bookmakerId") val bookmakerId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("logo_white") val logoWhite: String? = null,
    @SerializedName("mini_logo") val miniLogoAny: Any? = null, // Может быть объектом или null
    @SerializedName("logo_for_white_bg") val logoForWhiteBgAny: Any? = null, // Может быть объектом или null
    @SerializedName("logo_for_dark_bg") val logoForDarkBgAny: Any? = null, // Может быть объектом или null
    @SerializedName("ref_link") val refLink: String? = null,
    @SerializedName(value = "external_id", alternate = ["externalId"]) val externalId: Long? = null
) {
    // Метод для получения mini_logo URL (никогда не возвращает null)
    fun getMiniLogoUrl(): String {
        // Сначала проверяем прямое значение mini_logo
        val url = extractUrlFromAny(miniLogoAny)
        // An empty string counts as missing, so the nested data path is tried next.
        if (url.isNotEmpty()) return url
        // Если пусто, проверяем в data.attributes.mini_logo.data.attributes.url
        data?.attributes?.miniLogo?.data?.attributes?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        // Если нет, используем logo_for_white_bg, logo_for_dark_bg, logo_white, logo
        return getLogoForWhiteBgUrl().takeIf { it.isNotEmpty() }
            ?: getLogoForDarkBgUrl().takeIf { it.isNotEmpty() }
            ?: logoWhite?.takeIf { it.isNotEmpty() }
            ?: logo?.takeIf { it.isNotEmpty() }
            ?: ""
    }

    // Метод для получения logo_for_white_bg URL (никогда не возвращает null)
    fun getLogoForWhiteBgUrl(): String {
        // Сначала проверяем прямое значение logo_for_white_bg
        val url = extractUrlFromAny(logoForWhiteBgAny)
        if (url.isNotEmpty()) return url
        // Если пусто, проверяем в data.attributes.logo_for_white_bg.data.attributes.url
        data?.attributes?.logoForWhiteBg?.data?.attributes?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        // Если нет, используем logo_white, logo
        return logoWhite?.takeIf { it.isNotEmpty() }
            ?: logo?.takeIf { it.isNotEmpty() }
            ?: ""
    }

    // Метод для получения logo_for_dark_bg URL (никогда не возвращает null)
    fun getLogoForDarkBgUrl(): String {
        // Сначала проверяем прямое значение logo_for_dark_bg
        val url = extractUrlFromAny(logoForDarkBgAny)
        // Unlike the white-background variant, logo is preferred here over logoWhite.
        if (url.isNotEmpty()) return url
        // Если пусто, проверяем в data.attributes.logo_for_dark_bg.data.attributes.url
        data?.attributes?.logoForDarkBg?.data?.attributes?.url?.takeIf { it.isNotEmpty() }?.let { return it }
        // Если нет, используем logo, logo_white
        return logo?.takeIf { it.isNotEmpty() }
            ?: logoWhite?.takeIf { it.isNotEmpty() }
            ?: ""
    }

    // Метод для получения ref_link с запасным вариантом из data.attributes (никогда не возвращает null)
    fun getRefLinkUrl(): String {
        // Only null falls back to data.attributes; an empty refLink is returned as is.
        return refLink ?: data?.attributes?.refLink ?: ""
    }

    // Вспомогательная функция для извлечения URL из Any
    private fun extractUrlFromAny(any: Any?): String {
        // A String is returned even when empty. Numbers, lists and other shapes give "".
        return when (any) {
            is String -> any
            is Map<*, *> -> {
                // Lookup order is url, then data.url, then data.attributes.url.
                val url = any["url"] as? String
                url?.takeIf { it.isNotEmpty() }
                    ?: (any["data"] as? Map<*, *>)?.let { data ->
                        val dataUrl = data["url"] as? String
                        dataUrl?.takeIf { it.isNotEmpty() }
                            ?: (data["attributes"] as? Map<*, *>)?.let { attributes ->
                                attributes["url"] as? String
                            }
                    }
            }

            else -> null
        }.orEmpty()
    }
}
