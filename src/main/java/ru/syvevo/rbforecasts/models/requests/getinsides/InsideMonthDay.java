/*
 * Holds one label and value pair that Gson reads from JSON by the SerializedName keys; any key
 * missing from the payload leaves its field null.
 */
package ru.syvevo.rbforecasts.models.requests.getinsides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class InsideMonthDay {

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * A boxed Integer, so a missing value reads back as null, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("value")
    @Expose
    private Integer value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
