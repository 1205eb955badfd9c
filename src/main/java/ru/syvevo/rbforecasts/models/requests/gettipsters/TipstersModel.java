/*
 * Full profile of one tipster as Gson deserializes it from JSON: names and initials, an Avatar and
 * a Socials object from the getcurrentuserinfo package, url and link strings, two account flags, a
 * subscription status and a biography. SortedTipstersModel and TopTipsterModel share its id, name,
 * initials and avatar fields, but they are separate types. Every field is a wrapper or reference
 * type, so a key missing from the payload reads back as null.
 */
package ru.syvevo.rbforecasts.models.requests.gettipsters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Socials;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.Avatar;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TipstersModel {

    /**
     * Built from the nested avatar object; null when the key is absent.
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

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * url and link are two distinct keys kept side by side. This class joins neither and prefers
     * neither.
     */
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("link")
    @Expose
    private String link;

    /**
     * is_email_verified and is_social_auth are independent Boolean wrappers. Either may be null
     * when its key is absent, and unboxing null throws.
     */
    @SerializedName("is_email_verified")
    @Expose
    private Boolean isEmailVerified;

    @SerializedName("is_social_auth")
    @Expose
    private Boolean isSocialAuth;

    /**
     * Built from the nested socials object as the getcurrentuserinfo Socials type, and null if the
     * key is absent.
     */
    @SerializedName("socials")
    @Expose
    private Socials socials;

    /**
     * A Boolean under subscription_status, unlike the String subscribed in SortedTipstersModel.
     */
    @SerializedName("subscription_status")
    @Expose
    private Boolean subscriptionStatus;

    /**
     * Free text returned as stored. Nothing trims it or limits its length.
     */
    @SerializedName("biography")
    @Expose
    private String biography;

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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Boolean getIsEmailVerified() {
        return isEmailVerified;
    }

    public void setIsEmailVerified(Boolean isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public Boolean getIsSocialAuth() {
        return isSocialAuth;
    }

    public void setIsSocialAuth(Boolean isSocialAuth) {
        this.isSocialAuth = isSocialAuth;
    }

    public Socials getSocials() {
        return socials;
    }

    public void setSocials(Socials socials) {
        this.socials = socials;
    }

    public Boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }
}
