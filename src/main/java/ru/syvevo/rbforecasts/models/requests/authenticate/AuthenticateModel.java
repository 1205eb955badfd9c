/*
 * Holds the token and user_id pair that Gson reads from or writes to JSON, with plain getters and
 * setters and no checks, so either value is null when its key is absent.
 */
package ru.syvevo.rbforecasts.models.requests.authenticate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class AuthenticateModel {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
