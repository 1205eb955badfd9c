/*
 * Holds one event found by search as Gson reads it: a title and two date fields, each bound to its
 * snake-case JSON key through @SerializedName.
 */
package ru.syvevo.rbforecasts.models.requests.searchevents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class EventSearchModel {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Both dates stay raw Strings and nothing here parses them. Their format is whatever the JSON
     * carries, and a missing key leaves null.
     */
    @SerializedName("date_moscow")
    @Expose
    private String dateMoscow;

    @SerializedName("date_utc")
    @Expose
    private String dateUtc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateMoscow() {
        return dateMoscow;
    }

    public void setDateMoscow(String dateMoscow) {
        this.dateMoscow = dateMoscow;
    }

    public String getDateUtc() {
        return dateUtc;
    }

    public void setDateUtc(String dateUtc) {
        this.dateUtc = dateUtc;
    }
}
