/*
 * Maps a JSON user object onto name, sex, birth date and phone strings, plus nested country and
 * city objects. Each of country and city is read as its own model holding only a title. Every
 * field is null when its key is absent, and nothing is parsed beyond plain Gson mapping.
 */
package ru.syvevo.rbforecasts.models.data.social.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class Response {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * A String, so a numeric code in JSON arrives as its text, for example 2 becomes "2". Callers
     * must compare strings, not numbers.
     */
    @SerializedName("sex")
    @Expose
    private String sex;

    /**
     * Unparsed text; any date handling is up to the code that reads it.
     */
    @SerializedName("bdate")
    @Expose
    private String bdate;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Read from a JSON object with a title key. A null or missing value leaves this field null, so
     * callers must check it before calling getTitle. A plain string in its place makes Gson throw.
     */
    @SerializedName("country")
    @Expose
    private Country country;

    @SerializedName("city")
    @Expose
    private City city;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
