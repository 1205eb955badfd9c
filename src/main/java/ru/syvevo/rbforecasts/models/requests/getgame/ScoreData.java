/*
 * Holds the title and score strings under a Game's score_data key; score stays text, so a JSON
 * number such as 7 arrives as "7" and needs parsing before any arithmetic.
 */
package ru.syvevo.rbforecasts.models.requests.getgame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class ScoreData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("score")
    @Expose
    private String score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
