/*
 * Carries three Gson-mapped values read from the keys "min_score", "score_title" and "score_text",
 * with plain getters and setters and no logic of its own.
 */
package ru.syvevo.rbforecasts.models.requests.getgame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Boxed Integer, so an absent "min_score" reads back as null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("min_score")
    @Expose
    private Integer minScore;
    @SerializedName("score_title")
    @Expose
    private String scoreTitle;
    @SerializedName("score_text")
    @Expose
    private String scoreText;

    public Integer getMinScore() {
        return minScore;
    }

    public void setMinScore(Integer minScore) {
        this.minScore = minScore;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public String getScoreText() {
        return scoreText;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }

}
