/*
 * Maps one JSON tipster entry onto an id, an owner flag, a name, initials, an avatar, a new-tip
 * count, the latest tip date and a subscribed value. Nothing in the class sorts or compares
 * entries; any ordering of a list of these is applied outside it. Each field is null until Gson
 * finds its key.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class SortedTipsterData {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * A Boolean that stays null when the key is missing. A JSON number here makes Gson throw,
     * while the strings "true" and "false" are accepted.
     */
    @SerializedName("owner")
    @Expose
    private Boolean owner;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("initials")
    @Expose
    private String initials;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    /**
     * An Integer, null when absent. A fractional or out-of-int-range number causes a parse
     * exception rather than a stored value.
     */
    @SerializedName("new_tips_count")
    @Expose
    private Integer newTipsCount;

    /**
     * Unparsed text, so comparing two entries by this value compares strings, not dates.
     */
    @SerializedName("latest_tip_date")
    @Expose
    private String latestTipDate;

    /**
     * Stored as a String, unlike the Boolean owner above. A JSON boolean arrives as "true" or
     * "false".
     */
    @SerializedName("subscribed")
    @Expose
    private String subscribed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getOwner() {
        return owner;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public Integer getNewTipsCount() {
        return newTipsCount;
    }

    public void setNewTipsCount(Integer newTipsCount) {
        this.newTipsCount = newTipsCount;
    }

    public String getLatestTipDate() {
        return latestTipDate;
    }

    public void setLatestTipDate(String latestTipDate) {
        this.latestTipDate = latestTipDate;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }
}
