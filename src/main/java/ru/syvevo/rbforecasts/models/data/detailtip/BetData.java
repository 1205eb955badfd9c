/*
 * Gson model of one bet in the older tip detail, holding plain values beside nested bookmaker,
 * vote and event models that Gson builds from the matching JSON objects. Any key the server leaves
 * out gives a null field, and an explicit JSON null does too.
 */
package ru.syvevo.rbforecasts.models.data.detailtip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class BetData {

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Status is text here but an Integer on each EventBetData, so values from the two need
     * converting before they are compared.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("bookmaker_data")
    @Expose
    private BookmakerData bookmakerData;

    /**
     * Declared as List, so Gson fills it with an ArrayList when reading.
     */
    @SerializedName("events")
    @Expose
    private List<EventBetData> events;

    /**
     * The total factor stays text; Gson also stores a JSON number here as its text.
     */
    @SerializedName("factor_total")
    @Expose
    private String factorTotal;

    @SerializedName("vote_data")
    @Expose
    private VoteData voteData;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BookmakerData getBookmakerData() {
        return bookmakerData;
    }

    public void setBookmakerData(BookmakerData bookmakerData) {
        this.bookmakerData = bookmakerData;
    }

    public List<EventBetData> getEvents() {
        return events;
    }

    public void setEvents(List<EventBetData> events) {
        this.events = events;
    }

    public String getFactorTotal() {
        return factorTotal;
    }

    public void setFactorTotal(String factorTotal) {
        this.factorTotal = factorTotal;
    }

    public VoteData getVoteData() {
        return voteData;
    }

    public void setVoteData(VoteData voteData) {
        this.voteData = voteData;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
