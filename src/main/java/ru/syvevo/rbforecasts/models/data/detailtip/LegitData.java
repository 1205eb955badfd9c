/*
 * Gson model of two strings under the keys logo and uri, nested in BookmakerData as legitData;
 * each is null when its key is absent.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class LegitData {

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("uri")
    @Expose
    private String uri;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
