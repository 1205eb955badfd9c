/*
 * Maps one author object from JSON through Gson: a numeric id, two name strings, initials, an
 * Avatar decoded from the nested "avatar" object, and a subscription flag. Setters let callers
 * change a decoded instance.
 */
package ru.syvevo.rbforecasts.models.requests.getinsides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Filled from the "first_name" key, and lasName below from "last_name".
     */
    @SerializedName("first_name")
    @Expose
    private String firsName;
    @SerializedName("last_name")
    @Expose
    private String lasName;
    @SerializedName("initials")
    @Expose
    private String initials;
    @SerializedName("avatar")
    @Expose
    private Avatar avatar;
    /**
     * Read from the "subscription_status" key. A JSON boolean is taken as is, while a JSON string
     * goes through Boolean.parseBoolean, so anything but "true" in any case becomes false.
     */
    @SerializedName("subscription_status")
    @Expose
    private Boolean isSubscribed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirsName() {
        return firsName;
    }

    public void setFirsName(String firsName) {
        this.firsName = firsName;
    }

    public String getLasName() {
        return lasName;
    }

    public void setLasName(String lasName) {
        this.lasName = lasName;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the boxed value unchanged, so null means the key was absent, not false.
     */
    public Boolean getSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        isSubscribed = subscribed;
    }

}
