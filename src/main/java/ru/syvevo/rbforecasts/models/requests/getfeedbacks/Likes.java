/*
 * Gson model of like state: the user's own vote as a string and like and dislike counts as boxed
 * Integers, null when absent; Likes itself has no setters.
 */
package ru.syvevo.rbforecasts.models.requests.getfeedbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Likes {
    @SerializedName("user_like")
    @Expose
    private String userLike;
    @SerializedName("like")
    @Expose
    private Integer like;
    @SerializedName("dislike")
    @Expose
    private Integer dislike;

    public String getUserLike() {
        return userLike;
    }

    public Integer getLike() {
        return like;
    }

    public Integer getDislike() {
        return dislike;
    }
}
