/*
 * Holds one bookmaker entry as Gson reads it from JSON. Each field is bound by @SerializedName to
 * the JSON key of the same name, and plain getters and setters read and replace the values.
 */
package ru.syvevo.rbforecasts.models.requests.getuserinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Bookmaker {

    /**
     * Boxed Integer, so an id missing from the JSON stays null rather than 0, and unboxing it
     * without a check throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
