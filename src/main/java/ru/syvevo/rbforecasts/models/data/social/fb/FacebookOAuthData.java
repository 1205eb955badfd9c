/*
 * Maps a JSON user profile onto eight String fields, with Gson filling each one from the key named
 * in its annotation. Keys absent from the input leave their field null, and keys with no matching
 * field are ignored. Nothing here requires any field to be present.
 */
package ru.syvevo.rbforecasts.models.data.social.fb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class FacebookOAuthData {

    /**
     * The id is a String, so Gson keeps a numeric id as its text, for example 10215 becomes
     * "10215". Large values therefore cannot overflow the way they could in an Integer field.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Holds the whole name as received, separately from firstName and lastName below. Nothing here
     * keeps the three consistent, and any of them may be null on its own.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * Free text as received; no mapping to a fixed set of values happens here.
     */
    @SerializedName("gender")
    @Expose
    private String gender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
