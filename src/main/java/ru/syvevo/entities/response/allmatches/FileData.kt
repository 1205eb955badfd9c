package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.outcome.DataLogo

/**
 * An uploaded file; its URL is at data.attributes.url.
 */
data class FileData(
    @SerializedName("data")
    val data: DataLogo?
)
