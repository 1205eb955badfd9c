package ru.syvevo.rbforecasts.models.requests.getposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Bookmaker {

    @SerializedName("logo_for_dark")
    @Expose
    private String logoForDark;

    public String getLogoForDark() {
        return logoForDark;
    }

    public void setLogoForDark(String logoForDark) {
        this.logoForDark = logoForDark;
    }
}
