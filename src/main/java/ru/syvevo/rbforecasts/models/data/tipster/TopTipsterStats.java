/*
 * Maps tipster result figures onto won, lost and returned strings, an Integer total, and profit
 * and profit percent strings. Each value comes straight from its annotated JSON key, and nothing
 * is computed from the others.
 */
package ru.syvevo.rbforecasts.models.data.tipster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TopTipsterStats {

    /**
     * Won, lost and returned are Strings while total is an Integer. Nothing here checks that the
     * three add up to total; for example, "5", "3" and "1" with total 10 is stored as is.
     */
    @SerializedName("won")
    @Expose
    private String won;

    @SerializedName("lost")
    @Expose
    private String lost;

    @SerializedName("returned")
    @Expose
    private String returned;

    /**
     * An Integer, so a fractional or out-of-int-range value makes Gson throw.
     */
    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Profit and profitPercent are text. A signed number such as -3.5 arrives as "-3.5" and must
     * be parsed before any comparison.
     */
    @SerializedName("profit")
    @Expose
    private String profit;

    @SerializedName("profit_percent")
    @Expose
    private String profitPercent;

    public String getWon() {
        return won;
    }

    public void setWon(String won) {
        this.won = won;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getReturned() {
        return returned;
    }

    public void setReturned(String returned) {
        this.returned = returned;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }
}
