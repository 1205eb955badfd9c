/*
 * Holds a user record as Gson reads it from JSON: account fields, dates, capabilities, avatar,
 * socials and several String-typed extras. Snake-case keys map onto camel-case fields through
 * @SerializedName. Nested objects go into Capabilities, ExtraCapabilities, and this package's own
 * Avatar and Socials. Several keys that UserInfoModel reads as Booleans or a list are plain
 * Strings here, and some use different key names, so the two models cannot be swapped for each
 * other. Any key absent from the JSON leaves its field null.
 */
package ru.syvevo.rbforecasts.models.requests.updateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class UpdatedUserModel {

    /**
     * Boxed Integer, which is null when the key is absent. Unboxing it for an int parameter
     * throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("locale")
    @Expose
    private String locale;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    /**
     * roles, meta, interests and bookmakers are all typed String. Gson reads a JSON array or
     * object under such a key as an error that fails the whole parse, not just this field.
     */
    @SerializedName("roles")
    @Expose
    private String roles;

    /**
     * Kept as the raw String from the JSON. No date parsing happens in this class.
     */
    @SerializedName("registered_date")
    @Expose
    private String registeredDate;

    /**
     * Capabilities is read as a nested object. ExtraCapabilities is not imported, so it resolves
     * to a class of this same package.
     */
    @SerializedName("capabilities")
    @Expose
    private Capabilities capabilities;

    @SerializedName("extra_capabilities")
    @Expose
    private ExtraCapabilities extraCapabilities;

    @SerializedName("meta")
    @Expose
    private String meta;

    /**
     * Avatar and Socials here resolve to this package's classes, not to the getcurrentuserinfo
     * ones used by UserInfoModel and UserSubscribeModel.
     */
    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    @SerializedName("initials")
    @Expose
    private String initials;

    /**
     * Unlike UserInfoModel, this key has no is_ prefix and the value is a String. The same holds
     * for social_auth and subscription_status, so callers compare these as text.
     */
    @SerializedName("email_verified")
    @Expose
    private String emailVerified;

    @SerializedName("social_auth")
    @Expose
    private String socialAuth;

    @SerializedName("socials")
    @Expose
    private Socials socials;

    @SerializedName("subscription_status")
    @Expose
    private String subscriptionStatus;

    @SerializedName("biography")
    @Expose
    private String biography;

    @SerializedName("interests")
    @Expose
    private String interests;

    @SerializedName("bookmakers")
    @Expose
    private String bookmakers;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    public ExtraCapabilities getExtraCapabilities() {
        return extraCapabilities;
    }

    public void setExtraCapabilities(ExtraCapabilities extraCapabilities) {
        this.extraCapabilities = extraCapabilities;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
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

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getSocialAuth() {
        return socialAuth;
    }

    public void setSocialAuth(String socialAuth) {
        this.socialAuth = socialAuth;
    }

    public Socials getSocials() {
        return socials;
    }

    public void setSocials(Socials socials) {
        this.socials = socials;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getBookmakers() {
        return bookmakers;
    }

    public void setBookmakers(String bookmakers) {
        this.bookmakers = bookmakers;
    }
}
