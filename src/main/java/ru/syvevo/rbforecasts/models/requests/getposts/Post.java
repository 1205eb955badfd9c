/*
 * One post in a list response, deserialized by Gson from JSON. Compared with getpost's PostModel,
 * it adds factor and event_date and leaves out content, uri, video_available and filter. Its
 * author is this package's Author type, not the getpost one. Any key missing from the payload
 * leaves its field null.
 */
package ru.syvevo.rbforecasts.models.requests.getposts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Post {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Resolves to getposts.Author through the shared package, so it cannot be assigned to a
     * PostModel author.
     */
    @SerializedName("author")
    @Expose
    private Author author;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("source")
    @Expose
    private String source;

    /**
     * Kept as text rather than a number, so callers must parse it before any arithmetic, and that
     * parse fails on non-numeric text.
     */
    @SerializedName("factor")
    @Expose
    private String factor;

    /**
     * A raw integer from the payload. No meaning or range is attached to its values here, and it
     * is null when absent.
     */
    @SerializedName("moderation_status")
    @Expose
    private Integer moderationStatus;

    @SerializedName("is_event_ended")
    @Expose
    private Boolean isEventEnded;

    /**
     * A raw date string from the payload. No format is enforced or parsed here, so ordering by it
     * as a string depends on how the text is written.
     */
    @SerializedName("event_date")
    @Expose
    private String eventDate;

    /**
     * A Boolean wrapper that is null when absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("in_favorites")
    @Expose
    private Boolean inFavorites;

    @SerializedName("picture")
    @Expose
    private String picture;

    @SerializedName("video")
    @Expose
    private String video;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public Integer getModerationStatus() {
        return moderationStatus;
    }

    public void setModerationStatus(Integer moderationStatus) {
        this.moderationStatus = moderationStatus;
    }

    public Boolean getIsEventEnded() {
        return isEventEnded;
    }

    public void setIsEventEnded(Boolean isEventEnded) {
        this.isEventEnded = isEventEnded;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public Boolean getInFavorites() {
        return inFavorites;
    }

    public void setInFavorites(Boolean inFavorites) {
        this.inFavorites = inFavorites;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
