/*
 * Maps one game record: an id, a nested ScoreData object, a picture, a creation date, a question
 * count and a title, each filled by Gson from its key. The accessors only store and return
 * references, so values reach callers exactly as parsed.
 */
package ru.syvevo.rbforecasts.models.requests.getgame;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Game {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("score_data")
    @Expose
    private ScoreData scoreData;

    @SerializedName("picture")
    @Expose
    private String picture;

    @SerializedName("creation_date")
    @Expose
    private String creationDate;

    /**
     * questions_count is an Integer: 10 and "10" both parse, a non-numeric value fails the parse,
     * and a missing key leaves null, which throws if unboxed into an int.
     */
    @SerializedName("questions_count")
    @Expose
    private Integer questionsCount;

    @SerializedName("title")
    @Expose
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ScoreData getScoreData() {
        return scoreData;
    }

    public void setScoreData(ScoreData scoreData) {
        this.scoreData = scoreData;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Integer getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(Integer questionsCount) {
        this.questionsCount = questionsCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
