/*
 * Gson model of one build entry in a repository: its name, version code and name, output file,
 * availability, file location and innovations list.
 */
package ru.syvevo.entities.responce.apphosting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RbRepoResponse(
    @Expose
    @SerializedName("nameRepository")
    var nameRepository: String? = null,

    @Expose
    @SerializedName("versionCode")
    var versionCode: Int? = null,

    @Expose
    @SerializedName("versionName")
    var versionName: String? = null,

    @Expose
    @SerializedName("outputFile")
    var outputFile: String? = null,

    @Expose
    @SerializedName("available")
    var available: String? = null,

    @Expose
    @SerializedName("urlFile")
    var urlFile: UrlFile? = null,

    @Expose
    @SerializedName("innovations")
    var innovations: List<String>? = null
) {
    /**
     * Nested object under the urlFile key, holding full, base and path strings.
     */
    data class UrlFile(
        @Expose
        @SerializedName("full")
        var full: String? = null,

        @Expose
        @SerializedName("base")
        var base: String? = null,

        @Expose
        @SerializedName("path")
        var path: String? = null
    )
}
