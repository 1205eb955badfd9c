/*
 * Read-only Gson model of one labelled feedback rating; BookmakerPreviewModel.getMidRate picks one
 * out by its label.
 */
package ru.syvevo.rbforecasts.models.requests.getbookmakersposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookmakerFeedRate {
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
