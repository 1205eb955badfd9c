/*
 * Represents one entry of a bet's event_bet_models list, with the event's date, type and name, the
 * chosen bet, its factor and a numeric status. Every field except status is a String, so dates and
 * factors arrive as raw text, and nothing here parses or validates them.
 */
package ru.syvevo.rbforecasts.models.requests.getbets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class EventBetModel {

    @SerializedName("event_date")
    @Expose
    private String eventDate;

    @SerializedName("factor")
    @Expose
    private String factor;

    @SerializedName("event_type")
    @Expose
    private String eventType;

    @SerializedName("event")
    @Expose
    private String event;

    @SerializedName("bet")
    @Expose
    private String bet;

    /**
     * status is an Integer: Gson accepts 2 or "2" here, but a non-numeric string or a value
     * outside the int range fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
