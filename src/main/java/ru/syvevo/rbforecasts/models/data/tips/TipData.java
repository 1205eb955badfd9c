/*
 * Maps one JSON tip onto its id, title, picture, author initials, avatar and full name, source,
 * factor, event date, an ended flag, a video link, a favorites flag and a moderation status. Gson
 * fills each field from its annotated key and leaves it null when the key is absent. The object
 * only carries these values; it does not compute or validate anything.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TipData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("picture")
    @Expose
    private String picture;

    /**
     * Initials, avatar and fullName describe the tip's author. Each may be null on its own, and
     * nothing checks them against each other.
     */
    @SerializedName("initials")
    @Expose
    private String initials;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    /**
     * A String, so a number such as 1.85 arrives as the text "1.85". It must be parsed before use
     * in arithmetic.
     */
    @SerializedName("factor")
    @Expose
    private String factor;

    /**
     * Unparsed text; comparing or formatting the date is done by whoever reads it.
     */
    @SerializedName("event_date")
    @Expose
    private String eventDate;

    /**
     * A Boolean that stays null when the key is missing, so null and false are distinct states
     * here. A JSON number in this field makes Gson throw.
     */
    @SerializedName("is_event_ended")
    @Expose
    private Boolean isEventEnded;

    @SerializedName("video")
    @Expose
    private String video;

    /**
     * Same handling as isEventEnded: null when absent, with the strings "true" and "false"
     * accepted, and a number rejected.
     */
    @SerializedName("in_favorites")
    @Expose
    private Boolean inFavorites;

    /**
     * An Integer whose values are not interpreted in this class. A fractional or out-of-range
     * number makes Gson throw.
     */
    @SerializedName("moderation_status")
    @Expose
    private Integer moderationStatus;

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public Boolean getIsEventEnded() {
        return isEventEnded;
    }

    public void setIsEventEnded(Boolean isEventEnded) {
        this.isEventEnded = isEventEnded;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Boolean getInFavorites() {
        return inFavorites;
    }

    public void setInFavorites(Boolean inFavorites) {
        this.inFavorites = inFavorites;
    }

    public Integer getModerationStatus() {
        return moderationStatus;
    }

    public void setModerationStatus(Integer moderationStatus) {
        this.moderationStatus = moderationStatus;
    }
}
