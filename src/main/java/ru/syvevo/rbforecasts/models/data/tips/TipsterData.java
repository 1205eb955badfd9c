/*
 * Holds a tipster's initials, full name and avatar, each a String read by Gson from its annotated
 * key. Any field may be null independently when its key is absent.
 */
package ru.syvevo.rbforecasts.models.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TipsterData {

    @SerializedName("initials")
    @Expose
    private String initials;

    /**
     * Set independently of initials above; nothing derives one from the other.
     */
    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
