/*
 * Holds the user statistics response as Gson maps it, with the same keys as getuserinfo's Data
 * except that place is typed Object. Gson writes the private fields via @SerializedName, and the
 * by_bookmaker and bets arrays become lists of this package's ByBookmaker and Bet types. The
 * getters and setters only store and return values; nothing is derived.
 */
package ru.syvevo.rbforecasts.models.requests.getuserstatistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserStatisticsModel {

    /**
     * With an Object field, Gson picks the Java type from the JSON token: a number becomes a
     * Double (3 arrives as 3.0), a string a String, an object a map, and null stays null. Callers
     * must test the runtime type before casting, because casting a numeric place straight to
     * Integer throws ClassCastException.
     */
    @SerializedName("place")
    @Expose
    private Object place;
    @SerializedName("profit_percent")
    @Expose
    private Double profitPercent;
    /**
     * This is an Integer, so a fractional profit in the JSON fails to parse, even though
     * profit_percent above accepts one.
     */
    @SerializedName("profit")
    @Expose
    private Integer profit;
    @SerializedName("bets_count")
    @Expose
    private Integer betsCount;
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
     * The factor values are boxed Doubles that read null when absent. Unboxing them into double
     * arithmetic without a check throws NullPointerException.
     */
    @SerializedName("max_win_factor")
    @Expose
    private Double maxWinFactor;
    @SerializedName("avg_win_factor")
    @Expose
    private Double avgWinFactor;
    @SerializedName("avg_loss_factor")
    @Expose
    private Double avgLossFactor;
    @SerializedName("avg_return_factor")
    @Expose
    private Double avgReturnFactor;
    @SerializedName("avg_factor")
    @Expose
    private Double avgFactor;
    /**
     * The list stays null when the key is missing or null; Gson does not substitute an empty list.
     */
    @SerializedName("by_bookmaker")
    @Expose
    private List<ByBookmaker> byBookmaker = null;
    @SerializedName("bets")
    @Expose
    private List<Bet> bets = null;

    public Object getPlace() {
        return place;
    }

    public void setPlace(Object place) {
        this.place = place;
    }

    public Double getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(Double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public Integer getProfit() {
        return profit;
    }

    public void setProfit(Integer profit) {
        this.profit = profit;
    }

    public Integer getBetsCount() {
        return betsCount;
    }

    public void setBetsCount(Integer betsCount) {
        this.betsCount = betsCount;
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

    public Double getMaxWinFactor() {
        return maxWinFactor;
    }

    public void setMaxWinFactor(Double maxWinFactor) {
        this.maxWinFactor = maxWinFactor;
    }

    public Double getAvgWinFactor() {
        return avgWinFactor;
    }

    public void setAvgWinFactor(Double avgWinFactor) {
        this.avgWinFactor = avgWinFactor;
    }

    public Double getAvgLossFactor() {
        return avgLossFactor;
    }

    public void setAvgLossFactor(Double avgLossFactor) {
        this.avgLossFactor = avgLossFactor;
    }

    public Double getAvgReturnFactor() {
        return avgReturnFactor;
    }

    public void setAvgReturnFactor(Double avgReturnFactor) {
        this.avgReturnFactor = avgReturnFactor;
    }

    public Double getAvgFactor() {
        return avgFactor;
    }

    public void setAvgFactor(Double avgFactor) {
        this.avgFactor = avgFactor;
    }

    public List<ByBookmaker> getByBookmaker() {
        return byBookmaker;
    }

    public void setByBookmaker(List<ByBookmaker> byBookmaker) {
        this.byBookmaker = byBookmaker;
    }

    public List<Bet> getBets() {
        return bets;
    }

    /**
     * The list passed in is stored by reference, not copied.
     */
    public void setBets(List<Bet> bets) {
        this.bets = bets;
    }

}
