/*
 * Holds one bookmaker's bet tally, which Gson fills from an element of the by_bookmaker array that
 * Data keeps as a list. Each field is bound to its JSON key by @SerializedName.
 */
package ru.syvevo.rbforecasts.models.requests.getuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ByBookmaker {

    /**
     * Every field is a boxed Integer, so a key missing from the JSON leaves null rather than zero,
     * and callers that sum or compare counts must check for null first.
     */
    @SerializedName("bookmaker_id")
    @Expose
    private Integer bookmakerId;
    @SerializedName("bets_won")
    @Expose
    private Integer betsWon;
    @SerializedName("bets_lost")
    @Expose
    private Integer betsLost;
    @SerializedName("bets_returned")
    @Expose
    private Integer betsReturned;
    /**
     * Nothing here ties bets_count to the won, lost and returned counts; it keeps whatever numbers
     * the JSON carries.
     */
    @SerializedName("bets_count")
    @Expose
    private Integer betsCount;

    public Integer getBookmakerId() {
        return bookmakerId;
    }

    public void setBookmakerId(Integer bookmakerId) {
        this.bookmakerId = bookmakerId;
    }

    public Integer getBetsWon() {
        return betsWon;
    }

    public void setBetsWon(Integer betsWon) {
        this.betsWon = betsWon;
    }

    public Integer getBetsLost() {
        return betsLost;
    }

    public void setBetsLost(Integer betsLost) {
        this.betsLost = betsLost;
    }

    public Integer getBetsReturned() {
        return betsReturned;
    }

    public void setBetsReturned(Integer betsReturned) {
        this.betsReturned = betsReturned;
    }

    public Integer getBetsCount() {
        return betsCount;
    }

    public void setBetsCount(Integer betsCount) {
        this.betsCount = betsCount;
    }
}
