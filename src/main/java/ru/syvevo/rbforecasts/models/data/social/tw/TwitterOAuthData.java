/*
 * Maps a JSON user profile onto an Integer id and five String fields through Gson annotations. A
 * missing key leaves its field null, and unknown keys are skipped.
 */
package ru.syvevo.rbforecasts.models.data.social.tw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class TwitterOAuthData {

    /**
     * Unlike the String ids in the other profile models, this id is an Integer. Gson throws
     * JsonSyntaxException on a fractional value, or on one beyond the int range such as
     * 4294967296, which makes the whole parse fail.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Read from screen_name and kept apart from name. Either one may be null independently of the
     * other.
     */
    @SerializedName("screen_name")
    @Expose
    private String screenName;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Kept as the received text. No locale parsing or checking happens here.
     */
    @SerializedName("lang")
    @Expose
    private String lang;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
