/*
 * Holds one address as plain fields that Gson fills, and renders it as up to three text lines.
 * Equality and hashing cover every field, isDefault included, so two copies with the same
 * addressId differ as soon as any field differs.
 */
package app.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * One billing address of an account, read with Gson from the addresses of the back end's user
 * object. isDefault is 1 for the account's default address.
 */
public class BillingAddress implements Serializable {

    private long addressId;
    private String companyName;
    private String firstName;
    private String lastName;
    private String street;
    private String houseNumber;
    private String zipCode;
    private String city;
    private String country;
    /**
     * Any value other than exactly 1 reads as not default, including the 0 left when the key is
     * missing.
     */
    private int isDefault;

    public long getAddressId() {
        return addressId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    /**
     * The address as the picker lists it: an optional company line, then street and number, then
     * zip code and city.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        // A null or empty company adds no line at all, rather than a blank one.
        if (!TextUtils.isEmpty(companyName)) {
            text.append(companyName).append('\n');
        }
        // Example: street "Main", number "5", zip "1000" and city null give "Main 5", a line
        // break, then "1000".
        text.append(join(street, houseNumber)).append('\n').append(join(zipCode, city));
        // trim drops a leading or trailing break left by an empty line. An empty street line
        // between the company line and the zip line still stays as a blank line.
        return text.toString().trim();
    }

    /**
     * Joins the parts with one space and drops a part that is null or empty; two missing parts
     * give an empty string, never null.
     */
    private static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second == null ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + " " + second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BillingAddress)) {
            return false;
        }
        BillingAddress that = (BillingAddress) o;
        return addressId == that.addressId && isDefault == that.isDefault
                && Objects.equals(companyName, that.companyName)
                && Objects.equals(firstName, that.firstName)
                && Objects.equals(lastName, that.lastName)
                && Objects.equals(street, that.street)
                && Objects.equals(houseNumber, that.houseNumber)
                && Objects.equals(zipCode, that.zipCode)
                && Objects.equals(city, that.city)
                && Objects.equals(country, that.country);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal addresses hash alike.
        return Objects.hash(addressId, companyName, firstName, lastName, street, houseNumber, zipCode, city, country, isDefault);
    }
}
