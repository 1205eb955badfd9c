/*
 * Holds a user's profile as plain fields: id, names, url and link, two avatar images, initials,
 * email and social-login flags, seven socials strings, a subscription flag and a biography. Every
 * field is set and read through a matching setter and getter with no checks or conversion, so the
 * object is only as complete as whatever fills it.
 */
package ru.syvevo.rbforecasts.models.data.subscribe;

/**
 * No equals or hashCode is defined here, so two objects with the same id count as different
 * entries in sets and maps.
 */
public class UserSubscribeData {

    /**
     * id is a boxed Integer and is null until setId runs; compare ids with equals, not ==, since
     * boxed values outside the small cached range are separate objects.
     */
    private Integer id;
    private String firstName;
    private String lastName;
    private String url;
    private String link;
    private String avatarThumbnail;
    private String avatarFull;
    private String initials;
    /**
     * Both Boolean flags are boxed and start as null, which is neither true nor false; unboxing a
     * null flag in a condition throws NullPointerException, so check for null first.
     */
    private Boolean isEmailVerified;
    private Boolean isSocialAuth;
    /**
     * The seven socials strings have no format checks, so each one holds whatever its setter
     * received, including null or an empty string.
     */
    private String socialsGoogleplus;
    private String socialsTwitter;
    private String socialsFacebook;
    private String socialsVkontakte;
    private String socialsInstagram;
    private String socialsOdnoklassniki;
    private String socialsYandex;
    /**
     * Setting this flag alters no other field, so the same object can be kept and updated in
     * place.
     */
    private Boolean subscriptionStatus;
    private String biography;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public String getAvatarFull() {
        return avatarFull;
    }

    public void setAvatarFull(String avatarFull) {
        this.avatarFull = avatarFull;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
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

    public void setSocialsGoogleplus(String socialsGoogleplus) {
        this.socialsGoogleplus = socialsGoogleplus;
    }

    public String getSocialsGoogleplus() {
        return socialsGoogleplus;
    }

    public void setSocialsTwitter(String socialsTwitter) {
        this.socialsTwitter = socialsTwitter;
    }

    public String getSocialsTwitter() {
        return socialsTwitter;
    }

    public void setSocialsFacebook(String socialsFacebook) {
        this.socialsFacebook = socialsFacebook;
    }

    public String getSocialsFacebook() {
        return socialsFacebook;
    }

    public void setSocialsVkontakte(String socialsVkontakte) {
        this.socialsVkontakte = socialsVkontakte;
    }

    public String getSocialsVkontakte() {
        return socialsVkontakte;
    }

    public void setSocialsInstagram(String socialsInstagram) {
        this.socialsInstagram = socialsInstagram;
    }

    public String getSocialsInstagram() {
        return socialsInstagram;
    }

    public void setSocialsOdnoklassniki(String socialsOdnoklassniki) {
        this.socialsOdnoklassniki = socialsOdnoklassniki;
    }

    public String getSocialsOdnoklassniki() {
        return socialsOdnoklassniki;
    }

    public void setSocialsYandex(String socialsYandex) {
        this.socialsYandex = socialsYandex;
    }

    public String getSocialsYandex() {
        return socialsYandex;
    }

    public Boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(Boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * The biography is stored exactly as given, with no length limit or trimming.
     */
    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }
}
