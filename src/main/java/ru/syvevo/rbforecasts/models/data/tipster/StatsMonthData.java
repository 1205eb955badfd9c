/*
 * Holds one label and value pair as two Strings read by Gson, each null when its key is absent.
 */
package ru.syvevo.rbforecasts.models.data.tipster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class StatsMonthData {

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Text, so a number such as 12 arrives as "12" and must be parsed before any arithmetic.
     */
    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
