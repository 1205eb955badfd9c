/*
 * Read-only Gson model of one labelled numeric characteristic, held as a Float that is null when
 * the value key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Characteristic {
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("value")
    private Float value;

    public String getLabel() {
        return label;
    }

    public Float getValue() {
        return value;
    }
}
