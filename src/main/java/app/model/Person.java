/*
 * Plain value holder with getters only. Gson fills the fields directly, while code that builds a
 * person itself uses the constructor.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The name and e-mail address of an account. Read with Gson from the back end's user object
 * (firstName, lastName, email).
 */
public class Person implements Serializable {

    private String firstName;
    private String lastName;
    /**
     * Maps the JSON key email onto emailAddress; without this annotation Gson would look for a key
     * named emailAddress.
     */
    @SerializedName("email")
    private String emailAddress;

    public Person(String firstName, String lastName, String emailAddress) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
