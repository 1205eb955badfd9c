/*
 * Holds first name, last name, email and password as plain strings, each mapped by Gson
 * annotations to a snake_case JSON key. Setters store whatever they receive, so any validation has
 * to happen before the values are set.
 */
package ru.syvevo.rbforecasts.models.data.sent.registration;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Older-version model, written from its callers: the members that they use.
 */
public class BasicRegistrationData implements Serializable {

    /**
     * The class is java.io.Serializable with no explicit serialVersionUID. Adding, removing or
     * retyping any field changes the computed version, and older serialized instances can then no
     * longer be read back.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Kept exactly as set. Gson writes it under the password key like any other string field.
     */
    @SerializedName("password")
    @Expose
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
