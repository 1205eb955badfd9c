/*
 * Holds a related object's title, id and date as read-only values. With no setters, only Gson's
 * reflective deserialization fills them.
 */
package ru.syvevo.rbforecasts.models.requests.getuserinfo.ban;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalInfo {

    /**
     * The Java names differ from the JSON keys, so renaming these fields leaves the wire format
     * unchanged.
     */
    @SerializedName("object_date")
    @Expose
    private Double date;
    @SerializedName("object_date_human")
    @Expose
    private String dateStr;
    @SerializedName("related_object_title")
    @Expose
    private String title;
    @SerializedName("related_object_id")
    @Expose
    private Integer id;

    public String getTitle() {
        return title;
    }

    public Integer getId() {
        return id;
    }

    public Double getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

}
