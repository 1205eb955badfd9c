/*
 * Read-only Gson model of a bookmaker bonus: type, size, currency and an exclusivity flag. With no
 * setters, the values come only from Gson filling the fields.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bonus {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("size")
    private Integer size;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("is_exclusive")
    private Boolean isExclusive;

    public String getType() {
        return type;
    }

    public Integer getSize() {
        return size;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Reads the is_exclusive key; null when the JSON omits it.
     */
    public Boolean getExclusive() {
        return isExclusive;
    }
}
