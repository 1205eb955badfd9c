/*
 * One tipster row as Gson reads it from JSON: identity and name fields, an Avatar from
 * getcurrentuserinfo, the latest tip date, a count of new tips and a subscription value. The class
 * has no compareTo or comparator, so any order a list of these has comes from the payload, not
 * from here. Keys missing from the JSON leave their fields null.
 */
package ru.syvevo.rbforecasts.models.requests.gettipsters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class SortedTipstersModel {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Built as the getcurrentuserinfo Avatar type, and null when the key is absent.
     */
    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    @SerializedName("initials")
    @Expose
    private String initials;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * Held as text, so sorting by it is a string comparison unless the caller parses it first.
     */
    @SerializedName("latest_tip_date")
    @Expose
    private String latestTipDate;

    /**
     * A boxed Integer: null when absent, so keep null separate from a count of zero.
     */
    @SerializedName("new_tips_count")
    @Expose
    private Integer newTipsCount;

    /**
     * A String here under the subscribed key, while both Author types and TipstersModel carry a
     * Boolean under subscription_status, so moving the value between them needs a conversion.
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

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLatestTipDate() {
        return latestTipDate;
    }

    public void setLatestTipDate(String latestTipDate) {
        this.latestTipDate = latestTipDate;
    }

    public Integer getNewTipsCount() {
        return newTipsCount;
    }

    public void setNewTipsCount(Integer newTipsCount) {
        this.newTipsCount = newTipsCount;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }
}
