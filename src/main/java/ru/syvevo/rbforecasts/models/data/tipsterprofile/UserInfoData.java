/*
 * Holds a tipster's profile as a plain mutable bean: identity and name fields, avatar image
 * addresses, account flags, social network handles, subscription status, a biography and a list of
 * BookmakerData. Unlike the request models beside it, it carries no serialization annotations.
 * Every field is a boxed type or a reference and starts as null, so callers must treat null as not
 * yet set.
 */
package ru.syvevo.rbforecasts.models.data.tipsterprofile;

import java.util.List;

import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;

public class UserInfoData {
    private Integer id;
    private String firstName;
    private String lastName;
    private String url;
    private String link;
    private String avatarThumbnail;
    private String avatarFull;
    private String initials;
    /**
     * Boxed Boolean, so there are three states: true, false, or null when never set; unboxing a
     * null into a boolean throws NullPointerException.
     */
    private Boolean isEmailVerified;
    private Boolean isSocialAuth;
    /**
     * One handle or link per social network, each null until set; the getter and setter pairs
     * below store and return the value as given, with no checks.
     */
    private String socialsGoogleplus;
    private String socialsTwitter;
    private String socialsFacebook;
    private String socialsVkontakte;
    private String socialsInstagram;
    private String socialsOdnoklassniki;
    private String socialsYandex;

    /**
     * Boxed like the other flags, so null here is distinct from false.
     */
    private Boolean subscriptionStatus;

    private String biography;

    private List<BookmakerData> bookmakers;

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

    /**
     * The parameter is named socialAuth, so the field can be assigned without this; renaming the
     * parameter to isSocialAuth without adding this would turn the line into a self-assignment
     * that leaves the field unchanged.
     */
    public void setIsSocialAuth(Boolean socialAuth) {
        isSocialAuth = socialAuth;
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

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<BookmakerData> getBookmakers(){
        return bookmakers;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list are visible here;
     * passing null clears the bookmakers.
     */
    public void setBookmakers(List<BookmakerData> bookmakers){
        this.bookmakers = bookmakers;
    }
}
