/*
 * Holds the object found under "top_stake", decoded by Gson: id, title, event date, picture,
 * factor, vote counters, a nested Author and a favorites flag, each with a plain getter and
 * setter. Numeric keys map to Integer and text keys to String exactly as sent, so any conversion
 * happens in the caller.
 */
package ru.syvevo.rbforecasts.models.requests.getposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopStake {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Integer parsing fails for a JSON number outside the int range or with a fractional part, so
     * Gson throws on a value such as 4000000000 instead of truncating it.
     */
    @SerializedName("event_date")
    @Expose
    private Integer eventDate;
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * Kept as a String, so a value like "1.85" must be parsed before any arithmetic.
     */
    @SerializedName("factor")
    @Expose
    private String factor;
    @SerializedName("votes_for_count")
    @Expose
    private Integer votesForCount;
    /**
     * Stored as sent; nothing here checks that it lies between 0 and 100.
     */
    @SerializedName("votes_for_percent")
    @Expose
    private Integer votesForPercent;
    @SerializedName("author")
    @Expose
    private Author author;
    @SerializedName("in_favorites")
    @Expose
    private Boolean inFavorites;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getEventDate() {
        return eventDate;
    }

    public void setEventDate(Integer eventDate) {
        this.eventDate = eventDate;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public Integer getVotesForCount() {
        return votesForCount;
    }

    public void setVotesForCount(Integer votesForCount) {
        this.votesForCount = votesForCount;
    }

    public Integer getVotesForPercent() {
        return votesForPercent;
    }

    public void setVotesForPercent(Integer votesForPercent) {
        this.votesForPercent = votesForPercent;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Boolean getInFavorites() {
        return inFavorites;
    }

    public void setInFavorites(Boolean inFavorites) {
        this.inFavorites = inFavorites;
    }

}
