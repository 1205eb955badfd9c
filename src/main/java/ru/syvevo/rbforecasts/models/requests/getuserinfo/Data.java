/*
 * Holds the body of the user info response as Gson maps it: rank, profit, bet counts and win and
 * loss factor averages as boxed numbers, plus a by_bookmaker list of ByBookmaker tallies and a
 * bets list of Bet items. Gson writes the private fields through their @SerializedName keys, and
 * @Expose keeps them in play for a Gson built with excludeFieldsWithoutExposeAnnotation. No method
 * computes anything; each getter returns the stored value or null.
 */
package ru.syvevo.rbforecasts.models.requests.getuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * place is an Integer here, so a JSON value that is not a whole number makes parsing fail.
     * UserStatisticsModel keeps the same key as Object instead.
     */
    @SerializedName("place")
    @Expose
    private Integer place;
    /**
     * The percentage is a Double, but profit below is an Integer, so a fractional profit value in
     * the JSON will not fit that field.
     */
    @SerializedName("profit_percent")
    @Expose
    private Double profitPercent;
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
     * The explicit null matches the default. When the key is absent or null in the JSON the list
     * stays null, so callers must check it before iterating.
     */
    @SerializedName("by_bookmaker")
    @Expose
    private List<ByBookmaker> byBookmaker = null;
    @SerializedName("bets")
    @Expose
    private List<Bet> bets = null;

    public Integer getPlace() {
        return place;
    }

    public void setPlace(Integer place) {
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
     * The caller's list reference is stored as is, so later changes to that list show through
     * getBets.
     */
    public void setBets(List<Bet> bets) {
        this.bets = bets;
    }
}
