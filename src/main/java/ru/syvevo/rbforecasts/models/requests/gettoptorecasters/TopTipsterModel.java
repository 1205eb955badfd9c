/*
 * One entry of a top tipsters list as Gson deserializes it: id, a place, names, initials, an
 * Avatar from getcurrentuserinfo and a nested Stats object from this package. Gson builds a nested
 * object only when its key is present, so a caller should null-check getStats() and getAvatar()
 * before reaching their fields.
 */
package ru.syvevo.rbforecasts.models.requests.gettoptorecasters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TopTipsterModel {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The position as the payload gives it. Nothing here checks it against the list order, and it
     * is null when the key is missing.
     */
    @SerializedName("place")
    @Expose
    private Integer place;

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
     * Most of its figures are Strings, so numbers taken from it need parsing first.
     */
    @SerializedName("stats")
    @Expose
    private Stats stats;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPlace() {
        return place;
    }

    public void setPlace(Integer place) {
        this.place = place;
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

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }
}
