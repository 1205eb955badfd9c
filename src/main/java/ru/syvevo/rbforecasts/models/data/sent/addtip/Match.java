/*
 * Serializable Gson model of one match in a bet being sent, with text fields and a single numeric
 * factor, each bound to its JSON key.
 */
package ru.syvevo.rbforecasts.models.data.sent.addtip;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Match implements Serializable {

    @SerializedName("match")
    @Expose
    private String match;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The rate stays as text, apart from the numeric factor.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    /**
     * A Double, so Gson writes it as a JSON number, unlike the text factor in EventBetData; with
     * default settings a null factor is left out.
     */
    @SerializedName("factor")
    @Expose
    private Double factor;

    @SerializedName("sport_type")
    @Expose
    private String sportType;

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Double getFactor() {
        return factor;
    }

    public void setFactor(Double factor) {
        this.factor = factor;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
