/*
 * Gson model of an avatar with full and thumbnail strings, read-only after deserialization and
 * null for any absent key.
 */
package ru.syvevo.rbforecasts.models.requests.getfeedbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Avatar {
    @SerializedName("full")
    @Expose
    private String full;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFull() {
        return full;
    }
}
