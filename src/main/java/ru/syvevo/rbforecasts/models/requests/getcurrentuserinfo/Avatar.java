/*
 * Holds the full and thumbnail strings of an avatar. CurrentUserInfoModel and both comment Author
 * classes point to this class, so a change to its keys affects avatar parsing in each of those
 * three models.
 */
package ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Avatar {

    @SerializedName("full")
    @Expose
    private String full;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
