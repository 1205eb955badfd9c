/*
 * Describes one bet as Gson maps it from JSON, nesting a Bookmaker, a list of EventBetModel
 * entries and a Vote, so one parse fills the whole tree through the declared field types. Getters
 * and setters only pass references: no value is checked, copied or derived here.
 */
package ru.syvevo.rbforecasts.models.requests.getbets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class BetModel {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * type and bet_status are boxed Integer fields, so an absent or null key leaves them null, and
     * unboxing them in a comparison such as getType() == 1 then throws NullPointerException.
     */
    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("bet_status")
    @Expose
    private Integer betStatus;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("bookmaker")
    @Expose
    private Bookmaker bookmaker;

    /**
     * Gson fills this with a list it creates, and the getter hands back that same instance, so a
     * caller that edits the list changes this model.
     */
    @SerializedName("event_bet_models")
    @Expose
    private List<EventBetModel> eventBetModels;

    @SerializedName("factor_total")
    @Expose
    private String factorTotal;

    @SerializedName("vote")
    @Expose
    private Vote vote;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBetStatus() {
        return betStatus;
    }

    public void setBetStatus(Integer betStatus) {
        this.betStatus = betStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bookmaker getBookmaker() {
        return bookmaker;
    }

    public void setBookmaker(Bookmaker bookmaker) {
        this.bookmaker = bookmaker;
    }

    public List<EventBetModel> getEventBetModels() {
        return eventBetModels;
    }

    public void setEventBetModels(List<EventBetModel> eventBetModels) {
        this.eventBetModels = eventBetModels;
    }

    public String getFactorTotal() {
        return factorTotal;
    }

    public void setFactorTotal(String factorTotal) {
        this.factorTotal = factorTotal;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }
}
