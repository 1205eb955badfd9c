/*
 * Carries the name, initials and avatar of a profile comment's author, with no id or moderator
 * flag. It reuses the Avatar class from getcurrentuserinfo, so its full and thumbnail keys are
 * parsed the same way as in the user info model.
 */
package ru.syvevo.rbforecasts.models.requests.getcommentsprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Author {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("initials")
    @Expose
    private String initials;

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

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

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }
}
