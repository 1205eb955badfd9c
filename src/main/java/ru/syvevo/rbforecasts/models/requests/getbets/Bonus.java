/*
 * Holds the size, currency and type strings of the object that Bookmaker's bonus field points to
 * when Gson parses a bet.
 */
package ru.syvevo.rbforecasts.models.requests.getbets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Bonus {

    /**
     * size is kept as text: Gson reads a JSON number here in its string form, so 100 arrives as
     * "100", and any arithmetic needs parsing by the caller.
     */
    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("type")
    @Expose
    private String type;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
