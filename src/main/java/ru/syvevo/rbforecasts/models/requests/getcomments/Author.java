/*
 * Describes a comment's author with an id, name, initials, a moderator flag and an avatar. The
 * avatar type is the Avatar class from getcurrentuserinfo rather than a local one, so a change to
 * that class also changes how comment authors are parsed.
 */
package ru.syvevo.rbforecasts.models.requests.getcomments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Author {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("initials")
    @Expose
    private String initials;

    /**
     * is_mod is a Boolean: a quoted value goes through Boolean.parseBoolean, so "true" gives true
     * and "1" gives false, and an absent key leaves null.
     */
    @SerializedName("is_mod")
    @Expose
    private Boolean is_mod;

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Boolean getIs_mod() {
        return is_mod;
    }

    public void setIs_mod(Boolean is_mod) {
        this.is_mod = is_mod;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }
}
