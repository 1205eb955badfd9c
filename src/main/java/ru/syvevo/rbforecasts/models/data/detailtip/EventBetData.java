/*
 * Gson model of one event inside a bet, each field bound by its key; every field but status is
 * text.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class EventBetData {

    /**
     * Factor as text, while Match in the sent models keeps its factor as a Double.
     */
    @SerializedName("factor")
    @Expose
    private String factor;

    /**
     * The only numeric field: a missing status is null, and a JSON string here that is not a whole
     * number fails the parse.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("event")
    @Expose
    private String event;

    @SerializedName("bet")
    @Expose
    private String bet;

    /**
     * The date is kept unparsed, as the server's text.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
