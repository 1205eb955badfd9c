/*
 * Holds a user's social-network values as Gson reads them from the socials object of
 * UpdatedUserModel. There is one String per network, each bound to the JSON key of the same name,
 * with a getter and setter apiece. UserInfoModel and UserSubscribeModel read socials into a
 * different Socials class from the getcurrentuserinfo package, so a change here does not reach
 * them.
 */
package ru.syvevo.rbforecasts.models.requests.updateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Socials {

    @SerializedName("facebook")
    @Expose
    private String facebook;

    /**
     * Key and field are both spelled googleplus as one word. A JSON key written google_plus would
     * not bind and would leave this null.
     */
    @SerializedName("googleplus")
    @Expose
    private String googleplus;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    @SerializedName("odnoklassniki")
    @Expose
    private String odnoklassniki;

    @SerializedName("twitter")
    @Expose
    private String twitter;

    @SerializedName("vkontakte")
    @Expose
    private String vkontakte;

    @SerializedName("yandex")
    @Expose
    private String yandex;

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getGoogleplus() {
        return googleplus;
    }

    public void setGoogleplus(String googleplus) {
        this.googleplus = googleplus;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getOdnoklassniki() {
        return odnoklassniki;
    }

    public void setOdnoklassniki(String odnoklassniki) {
        this.odnoklassniki = odnoklassniki;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getVkontakte() {
        return vkontakte;
    }

    public void setVkontakte(String vkontakte) {
        this.vkontakte = vkontakte;
    }

    public String getYandex() {
        return yandex;
    }

    public void setYandex(String yandex) {
        this.yandex = yandex;
    }
}
