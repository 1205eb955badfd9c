/*
 * Holds a comment's user_like, like and dislike values from JSON, all as strings, so counts arrive
 * as text such as "12" and must be parsed by the caller before any arithmetic; a missing key makes
 * the matching getter return null.
 */
package ru.syvevo.rbforecasts.models.requests.getcomments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Likes {

    @SerializedName("user_like")
    @Expose
    private String user_like;

    @SerializedName("like")
    @Expose
    private String like;

    @SerializedName("dislike")
    @Expose
    private String dislike;

    public String getUser_like() {
        return user_like;
    }

    public void setUser_like(String user_like) {
        this.user_like = user_like;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getDislike() {
        return dislike;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }
}
