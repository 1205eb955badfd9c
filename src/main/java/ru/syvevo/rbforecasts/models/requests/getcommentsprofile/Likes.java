/*
 * Holds like and dislike as strings and user_like as an Integer. Gson reads 1 or "1" into
 * userLike, fails the parse on non-numeric text and leaves the field null when the key is absent,
 * and unboxing that null throws NullPointerException.
 */
package ru.syvevo.rbforecasts.models.requests.getcommentsprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Likes {

    @SerializedName("user_like")
    @Expose
    private Integer userLike;

    @SerializedName("like")
    @Expose
    private String like;

    @SerializedName("dislike")
    @Expose
    private String dislike;

    public Integer getUserLike() {
        return userLike;
    }

    public void setUserLike(Integer userLike) {
        this.userLike = userLike;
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
