/*
 * Gson model of a feedback label: its text and a color string, both read-only and null when their
 * key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.getfeedbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Label {
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("color")
    @Expose
    private String color;

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }
}
