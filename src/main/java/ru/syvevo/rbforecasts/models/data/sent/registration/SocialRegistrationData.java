/*
 * Gathers an external account's identity and profile details into one Serializable bean whose
 * fields map one-to-one onto JSON keys through Gson annotations. Every field is a String or
 * Integer that starts null. Every setter stores its argument as given, with no trimming, parsing
 * or checks. A Gson instance with default settings leaves null fields out when writing, so only
 * the values actually set appear in the JSON. With no explicit serialVersionUID, any field change
 * alters the computed version, and older serialized copies stop loading.
 */
package ru.syvevo.rbforecasts.models.data.sent.registration;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class SocialRegistrationData implements Serializable {

    /**
     * Identifier and provider are plain strings like every other field here. Nothing in the class
     * requires either of them to be set before the object is serialized.
     */
    @SerializedName("identifier")
    @Expose
    private String identifier;

    @SerializedName("provider")
    @Expose
    private String provider;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("username")
    @Expose
    private String username;

    /**
     * The key is spelled profile_u_r_l, and likewise web_site_u_r_l and photo_u_r_l below. Only
     * the annotation string reaches the JSON, so renaming the Java field is harmless, but editing
     * the annotation changes the payload.
     */
    @SerializedName("profile_u_r_l")
    @Expose
    private String profileURL;

    @SerializedName("web_site_u_r_l")
    @Expose
    private String webSiteURL;

    @SerializedName("photo_u_r_l")
    @Expose
    private String photoURL;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Age and birthDay are Strings, while birthMonth and birthYear are Integers. When reading,
     * Gson puts a JSON number into a String field as its text, for example 30 becomes "30". An
     * Integer field instead rejects a fractional or out-of-int-range number with an exception.
     */
    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("birth_day")
    @Expose
    private String birthDay;

    /**
     * Null unless set. When reading, Gson also accepts a quoted whole number here, such as "7",
     * and stores the Integer 7.
     */
    @SerializedName("birth_month")
    @Expose
    private Integer birthMonth;

    @SerializedName("birth_year")
    @Expose
    private Integer birthYear;

    /**
     * Stored as text, not Boolean. A JSON true or 1 therefore arrives as the string "true" or "1",
     * and callers must compare text rather than test a flag.
     */
    @SerializedName("email_verified")
    @Expose
    private String emailVerified;

    /**
     * Phone and the address fields down to zip are free-form strings. Because zip is text, a value
     * such as "01234" keeps its leading zero.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("zip")
    @Expose
    private String zip;

    /**
     * Each accessor below returns or replaces the stored reference directly. Setting a field back
     * to null makes default Gson output omit it again.
     */
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileURL() {
        return profileURL;
    }

    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
    }

    public String getWebSiteURL() {
        return webSiteURL;
    }

    public void setWebSiteURL(String webSiteURL) {
        this.webSiteURL = webSiteURL;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public Integer getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(Integer birthMonth) {
        this.birthMonth = birthMonth;
    }

    public Integer getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(Integer birthYear) {
        this.birthYear = birthYear;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
