/*
 * Holds the user_id and email keys of a nested JSON object as an Integer and a String. Either one
 * is null when its key is missing.
 */
package ru.syvevo.rbforecasts.models.data.social.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class RawResponse {

    /**
     * An Integer, so a fractional value or one beyond the int range makes Gson throw instead of
     * storing it.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("email")
    @Expose
    private String email;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
