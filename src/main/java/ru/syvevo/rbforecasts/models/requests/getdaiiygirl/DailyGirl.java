/*
 * Holds three strings, uri, description and date_txt, which Gson fills by key. date_txt maps to
 * the dateTxt field and is kept as ready text, so nothing here parses or formats a date, and any
 * missing key makes its getter return null.
 */
package ru.syvevo.rbforecasts.models.requests.getdaiiygirl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class DailyGirl {

    @SerializedName("uri")
    @Expose
    private String uri;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("date_txt")
    @Expose
    private String dateTxt;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateTxt() {
        return dateTxt;
    }

    public void setDateTxt(String dateTxt) {
        this.dateTxt = dateTxt;
    }
}
