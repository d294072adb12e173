/*
 * Holds one customer consent record parsed from a JSON object. Gson first fills every field whose
 * name matches a JSON key, then org.json getters re-read nine of those fields, so their keys must
 * be present with the right type or parsing fails with JSONException. The parsed values are then
 * exposed read-only through getters.
 */
package app.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerConsents implements Serializable {
    private int customerConsentId;
    /**
     * Read with getInt, so the JSON value must be a number that fits in an int.
     */
    private int customerConsentCreatedAt;
    private int customerConsentLocationId;
    private int termsReleaseId;
    private int templateVersionId;
    private int templateVersionLanguageId;
    private String templateVersionLanguageCode;
    /**
     * Only Gson sets this field, so a missing templateGroupKey key leaves it null instead of
     * throwing.
     */
    private String templateGroupKey;
    private String templateVersionContent;
    private String frontendUrl;

    public CustomerConsents() {
    }

    public static CustomerConsents fromJSON(JSONObject jsonObject) throws JSONException {
        Gson g = new Gson();
        // Gson populates all matching fields, including templateGroupKey, which none of the
        // explicit reads below touch.
        CustomerConsents consents = g.fromJson(jsonObject.toString(), CustomerConsents.class);
        // Each explicit getter throws JSONException when its key is missing or cannot be
        // converted, which is how this method enforces the required keys; the values replace
        // whatever Gson wrote.
        consents.customerConsentId = jsonObject.getInt("customerConsentId");
        consents.customerConsentCreatedAt = jsonObject.getInt("customerConsentCreatedAt");
        consents.customerConsentLocationId = jsonObject.getInt("customerConsentLocationId");
        consents.templateVersionId = jsonObject.getInt("templateVersionId");
        consents.templateVersionLanguageId = jsonObject.getInt("templateVersionLanguageId");
        consents.templateVersionLanguageCode = jsonObject.getString("templateVersionLanguageCode");
        consents.templateVersionContent = jsonObject.getString("templateVersionContent");
        consents.termsReleaseId = jsonObject.getInt("termsReleaseId");
        consents.frontendUrl = jsonObject.getString("frontendUrl");

        return consents;
    }

    public int getCustomerConsentId() {
        return customerConsentId;
    }

    public int getCustomerConsentCreatedAt() {
        return customerConsentCreatedAt;
    }

    public int getTemplateVersionId() {
        return templateVersionId;
    }

    public int getCustomerConsentLocationId() {
        return customerConsentLocationId;
    }

    public int getTemplateVersionLanguageId() {
        return templateVersionLanguageId;
    }

    public String getTemplateVersionLanguageCode() {
        return templateVersionLanguageCode;
    }

    public String getTemplateGroupKey() { return templateGroupKey; }

    public String getTemplateVersionContent() {
        return templateVersionContent;
    }

    public String getFrontendUrl() {return frontendUrl;}

    public int getTermsReleaseId() {
        return termsReleaseId;
    }



}
