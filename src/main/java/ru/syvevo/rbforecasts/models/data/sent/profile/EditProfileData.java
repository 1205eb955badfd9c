/*
 * Holds editable profile values as a Gson-mapped bean with three fields: an avatar File, an
 * integer list under interests and an avatar id. Each field is read and replaced through its own
 * getter and setter with no checks, so any of them may be null.
 */
package ru.syvevo.rbforecasts.models.data.sent.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.util.List;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class EditProfileData {

    /**
     * A java.io.File is only a path reference. This object holds no file contents itself.
     */
    @SerializedName("avatar")
    @Expose
    private File avatar;

    @SerializedName("interests")
    @Expose
    private List<Integer> interests;

    @SerializedName("avatar_id")
    @Expose
    private Integer avatarId;

    public File getAvatar() {
        return avatar;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    public List<Integer> getInterests() {
        return interests;
    }

    public void setInterests(List<Integer> interests) {
        this.interests = interests;
    }

    public Integer getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(Integer avatarId) {
        this.avatarId = avatarId;
    }
}
