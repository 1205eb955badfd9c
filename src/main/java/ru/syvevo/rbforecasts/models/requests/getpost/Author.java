/*
 * Describes a post's author as Gson reads it from JSON. The SerializedName keys map snake_case
 * names such as first_name onto these fields, and the nested avatar object is built as the Avatar
 * type from the getcurrentuserinfo package. It has the same fields as the getposts Author, but the
 * two are separate types, so moving a value between them means copying field by field.
 */
package ru.syvevo.rbforecasts.models.requests.getpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Author {

    /**
     * Null until Gson sets it, because a wrapper type has no zero default.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("initials")
    @Expose
    private String initials;

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * A boxed Boolean, so an absent key leaves null, and a direct boolean test on the getter
     * throws on unboxing.
     */
    @SerializedName("subscription_status")
    @Expose
    private Boolean subscriptionStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
