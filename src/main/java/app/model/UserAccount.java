/*
 * Holds the signed-in user's account data. It builds the account from a server JSON response and
 * saves it to and loads it from the app's private SharedPreferences. fromJSON fills an account
 * with Gson and adds the consents and the clock offset. persist writes the whole object as one
 * Gson string under the current_user key; get reads that string first and rebuilds from separate
 * per-field keys only when it is absent, and delete removes both forms. copyValuesFrom lets an
 * existing instance take in a newer one through IndexedModel, while equal and equalAttributes
 * compare by id or by a chosen subset of fields.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.handler.TermsOfServiceHandler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount implements Serializable, IndexedModel {
    /**
     * Preference key under which persist stores the Gson JSON of the whole account; whether it is
     * present decides which branch loadFromSharedPrefs takes.
     */
    private static final String SHARED_PREFS_CURRENT_USER = "current_user";

    private int userId;
    private Person person;
    /**
     * Stored as int; setReservationId narrows its long argument, so only the low 32 bits are kept.
     */
    private int reservationId;
    private int tariff = 0;
    private boolean isAccountActive = true;
    private String accessToken = null;
    private String accessTokenV4 = null;
    /**
     * Server clock in milliseconds; fromJSON gets it by multiplying the response's currentTime
     * seconds by 1000.
     */
    private long serverTime = 0;
    /**
     * Local clock minus serverTime minus 3000 ms, as computed in fromJSON; zero until set.
     */
    private long localTimeDifference = 0;
    private boolean isBlocked;
    private String blockReasonDescription = "";
    private boolean isVerificationPending;
    private boolean isActive;
    private boolean isDriverLicenceVerified;
    /**
     * Space-separated state names; getVerificationStates splits them when they are read.
     */
    private String verificationStates;
    /**
     * Split form of verificationStates. Because it is transient, Gson and Java serialization skip
     * it, so it is null after loading and rebuilt on the first read. setVerificationStates clears
     * it so it never lags behind the string.
     */
    private transient CharSequence[] cachedVerificationStateSegments;
    private int vehicleCountActive = 0;
    private int locationId;
    private List<BillingAddress> addresses;
    private String referralCode;
    private float bonusMeters;
    private Set<CustomerConsents> consents;
    private boolean paymentAuthorizationRequired;
    private String paymentAuthorizationUrl;
    private String userReference;
    private String mobilePhone;
    private String uuid;
    private Long freeUnlocks;
    private Long unlimitedFreeUnlocks;
    private boolean newsletterEnabled = true;
    private String languageId;

    /**
     * Leaves every other field at its declared default, e.g. tariff 0, isAccountActive true and
     * newsletterEnabled true.
     */
    public UserAccount(int userId, Person person) {
        this.userId = userId;
        this.person = person;
    }

    /**
     * Used by loadFromSharedPrefs when rebuilding an account from separately stored keys; the
     * remaining fields are set afterwards through setters.
     */
    private UserAccount(int userId, Person person, int tariff, boolean isAccountActive, String userReference, boolean newsletterEnabled, String languageId) {
        this.userId = userId;
        this.person = person;

        this.isAccountActive = isAccountActive;
        this.tariff = tariff;
        this.userReference = userReference;
        this.newsletterEnabled = newsletterEnabled;

        this.languageId = languageId;
    }

    /**
     * Returns null when no account is stored or the stored JSON cannot be parsed; throws
     * IllegalArgumentException for a null context.
     */
    public static UserAccount get(Context context) {
        return loadFromSharedPrefs(context);
    }

    private static UserAccount loadFromSharedPrefs(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        // This file name is shared by get(), persist() and delete().
        SharedPreferences settings = context.getSharedPreferences("spotcar_shared_prefs", Context.MODE_PRIVATE);
        UserAccount currentUser = null;
        // The single JSON entry written by persist takes precedence; the per-field keys are read
        // only when it is missing, so once persist has run they no longer affect the result.
        String currentUserSerialized = settings.getString(SHARED_PREFS_CURRENT_USER, null);
        if (currentUserSerialized != null) {
            try {
                Gson gson = new Gson();
                // Gson fills fields directly rather than through the setters, so the transient
                // verification cache stays null here.
                currentUser = gson.fromJson(currentUserSerialized, UserAccount.class);
            } catch (JsonSyntaxException e) {
                // unreadable stored account: treated as no account
            }
        } else {
            // fall back to the individually stored legacy keys
            int userId = settings.getInt("user_id", -1);
            // -1 is the default returned for an absent key, and it means no account was stored in
            // this form.
            if (userId == -1) {
                return null;
            }
            String firstname = settings.getString("user_first_name", "");
            String lastname = settings.getString("user_last_name", "");
            String emailAddress = settings.getString("user_mail_address", null);
            String accessTokenV1 = settings.getString("user_access_token", null);
            String accessTokenV4 = settings.getString("user_access_token_v4", null);
            String userReference = settings.getString("user_reference", null);
            String languageId = settings.getString("languageId", null);
            boolean newsletterEnabled = settings.getBoolean("newsletterEnabled", true);
            long serverTime = settings.getLong("user_server_time", 0);
            long localTimeDifference = settings.getLong("user_local_time_difference", 0);
            // Read with a default of 0 and then boxed, so on this path freeUnlocks and
            // unlimitedFreeUnlocks are never null.
            Long freeUnlocks = settings.getLong("freeUnlocks", 0);
            Long unlimitedFreeUnlocks = settings.getLong("unlimitedFreeUnlocks", 0);
            int tariff = settings.getInt("user_tariff", 0);
            boolean isAccountActive = settings.getBoolean("user_is_account_active", true);
            // Read as long and passed to setReservationId, which narrows it to int.
            long reservationId = settings.getLong("user_reservation_id", 0);

            Person person = new Person(firstname, lastname, emailAddress);
            currentUser = new UserAccount(userId, person, tariff, isAccountActive, userReference, newsletterEnabled, languageId);
            currentUser.setAccessTokenV1(accessTokenV1);
            currentUser.setAccessTokenV4(accessTokenV4);
            currentUser.setReservationId(reservationId);
            currentUser.setServerTime(serverTime);
            currentUser.setLocalTimeDifference(localTimeDifference);
            currentUser.setFreeUnlocks(freeUnlocks);
            currentUser.setUnlimitedFreeUnlocks(unlimitedFreeUnlocks);
            // bonusMeters has no setter, so the field is written directly.
            currentUser.bonusMeters = settings.getFloat("user_bonus", 0);
        }
        // Null when the JSON branch failed to parse.
        return currentUser;
    }

    /**
     * Removes the JSON entry along with the per-field keys, including user_id. After this, get()
     * finds neither and returns null.
     */
    public static void delete(Context context) {
        SharedPreferences settings = context.getSharedPreferences("spotcar_shared_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.remove("user_access_token");
        editor.remove("user_access_token_v4");
        editor.remove("user_is_account_active");
        editor.remove("user_first_name");
        editor.remove("user_id");
        editor.remove("user_reference");
        editor.remove("user_last_name");
        editor.remove("user_mail_address");
        editor.remove("user_tariff");
        editor.remove("user_reservation_id");
        editor.remove("user_server_time");
        editor.remove("user_bonus");
        editor.remove("languageId");
        editor.remove("freeUnlocks");
        editor.remove("unlimitedFreeUnlocks");
        editor.remove(SHARED_PREFS_CURRENT_USER);

        // commit writes synchronously, so the removal is on disk before the method returns.
        editor.commit();
    }

    /**
     * Overwrites only the JSON entry. The per-field keys are left in place, but get() ignores them
     * while this entry exists.
     */
    public static void persist(Context context, UserAccount userAccount) {
        if (context == null || userAccount == null) {
            throw new IllegalArgumentException("Context and account must not be null");
        }
        SharedPreferences settings = context.getSharedPreferences("spotcar_shared_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        // The transient verification cache is not included in the JSON.
        editor.putString(SHARED_PREFS_CURRENT_USER, gson.toJson(userAccount));
        editor.commit();
    }

    /**
     * Throws JSONException if currentTime or customerConsents is missing. Gson reads both the
     * Person fields and the account fields from the same top-level JSON object.
     */
    public static UserAccount fromJSON(JSONObject jObject) throws JSONException {
        long serverTime = jObject.getLong("currentTime") * 1000;

        final JSONArray customerConsentsJsonArray = jObject.getJSONArray("customerConsents");
        final Set<CustomerConsents> consents = new HashSet<>();

        for (int i = 0; i < customerConsentsJsonArray.length(); i++) {
            // The HashSet keeps only one of any consents that compare equal under CustomerConsents
            // equals and hashCode.
            consents.add(CustomerConsents.fromJSON(customerConsentsJsonArray.getJSONObject(i)));
        }

        Gson gson = new Gson();
        Person person = gson.fromJson(jObject.toString(), Person.class);
        // Whatever Gson maps into consents and person here is then replaced by the set built above
        // and the separately parsed Person.
        UserAccount userAccount = gson.fromJson(jObject.toString(), UserAccount.class);
        userAccount.person = person;
        userAccount.consents = consents;
        // Worked example: a currentTime of 1,000 s gives a serverTime of 1,000,000 ms. With the
        // device clock at 1,010,000 ms, the stored difference is 1,010,000 − 1,000,000 − 3,000 =
        // 7,000 ms.
        userAccount.setServerTime(serverTime);
        // fixed offset of 3000 ms subtracted from the measured difference
        userAccount.setLocalTimeDifference(new Date().getTime() - serverTime - 3000);
        return userAccount;
    }

    /**
     * Compares by userId only; two nulls are equal, and a single null is not.
     */
    public static boolean equal(UserAccount userAccount1, UserAccount userAccount2) {
        if (userAccount1 == null && userAccount2 == null) {
            return true;
        }
        if (userAccount1 == null || userAccount2 == null) {
            return false;
        }
        if (userAccount1.getUserId() != userAccount2.getUserId()) {
            return false;
        }

        return true;
    }

    /**
     * Compares a fixed subset of fields. Others, such as accessTokenV4, person, consents and
     * serverTime, do not affect the result.
     */
    public static boolean equalAttributes(UserAccount userAccount1, UserAccount userAccount2) {
        if (userAccount1 == null && userAccount2 == null) {
            return true;
        }
        if (userAccount1 == null || userAccount2 == null) {
            return false;
        }

        if (userAccount1.userId != userAccount2.userId || userAccount1.reservationId != userAccount2.reservationId || userAccount1.tariff != userAccount2.tariff || userAccount1.isAccountActive != userAccount2.isAccountActive) {
            return false;
        }

        if (userAccount1.isBlocked != userAccount2.isBlocked || userAccount1.isActive != userAccount2.isActive || userAccount1.isDriverLicenceVerified != userAccount2.isDriverLicenceVerified
                || userAccount1.isVerificationPending != userAccount2.isVerificationPending) {
            return false;
        }

        // The floats are compared with !=, so a NaN bonusMeters never matches, not even itself.
        if (userAccount1.locationId != userAccount2.locationId || userAccount1.bonusMeters != userAccount2.bonusMeters) {
            return false;
        }

        if (!eqAttr(userAccount1.accessToken, userAccount2.accessToken)) {
            return false;
        }
        if (!eqAttr(userAccount1.verificationStates, userAccount2.verificationStates)) {
            return false;
        }

        if (!eqAttr(userAccount1.referralCode, userAccount2.referralCode)) {
            return false;
        }

        // The booleans are boxed to Boolean for eqAttr.
        if (!eqAttr(userAccount1.newsletterEnabled, userAccount2.newsletterEnabled)) {
            return false;
        }

        // List equality requires the same size and pairwise equal elements in the same order.
        if (!eqAttr(userAccount1.addresses, userAccount2.addresses)) {
            return false;
        }

        return true;
    }

    /**
     * Null-safe equals: both null match, exactly one null does not match, and otherwise
     * obj1.equals(obj2) decides.
     */
    private static boolean eqAttr(Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            return true;
        }
        if (obj1 == null || obj2 == null) {
            return false;
        }

        return obj1.equals(obj2);
    }

    /**
     * A null or empty string returns a new empty array and leaves the cache untouched. Otherwise
     * the string is split on single spaces, e.g. "a b" gives [a, b] while "a  b" gives [a, , b].
     * The cached array itself is returned, so a caller that changes it also changes later results.
     */
    public CharSequence[] getVerificationStates() {
        if (TextUtils.isEmpty(verificationStates)) {
            return new String[0];
        }
        if (cachedVerificationStateSegments == null) {
            cachedVerificationStateSegments = verificationStates.split(" ");
        }
        return cachedVerificationStateSegments;
    }

    /**
     * @param states states as a space separated list
     */
    private void setVerificationStates(String states) {
        this.verificationStates = states;
        cachedVerificationStateSegments = null; // reset cache
    }

    /**
     * Linear scan that compares character content through TextUtils.equals, so a String and
     * another CharSequence with the same characters match.
     */
    public boolean hasState(CharSequence state) {
        for (CharSequence verificationState : getVerificationStates()) {
            if (TextUtils.equals(state, verificationState)) {
                return true;
            }
        }
        return false;
    }

    public float bonusMeters() {
        return bonusMeters;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public int getUserId() {
        return userId;
    }

    public long getLocalTimeDifference() {
        return localTimeDifference;
    }

    public void setLocalTimeDifference(long localTimeDifference) {
        this.localTimeDifference = localTimeDifference;
    }

    /**
     * Boxed from the int field, so it is never null.
     */
    public Integer getReservationId() {
        return reservationId;
    }

    /**
     * The cast keeps the low 32 bits, so values outside the int range wrap.
     */
    public void setReservationId(long reservationId) {
        this.reservationId = (int) reservationId;
    }

    public int getTariff() {
        return tariff;
    }

    public boolean isAccountActive() {
        return isAccountActive;
    }

    public String getAccessTokenV1() {
        return accessToken;
    }

    public void setAccessTokenV1(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessTokenV4() {
        return accessTokenV4;
    }

    public void setAccessTokenV4(String accessTokenV4) {
        this.accessTokenV4 = accessTokenV4;
    }

    public String getBlockReasonDescription() {
        return blockReasonDescription;
    }

    public void setBlockReasonDescription(String blockReasonDescription) {
        this.blockReasonDescription = blockReasonDescription;
    }

    public String getUserReference() {
        return userReference;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * The id is set before persist so that the stored account JSON already carries it; the
     * reservation itself is persisted afterwards.
     */
    public void storeActiveReservation(Context context, Reservation _reservation) {
        setReservationId(_reservation.getId());
        persist(context, this);
        Reservation.persist(context, _reservation);
    }

    public int getVehicleCountActive() {
        return vehicleCountActive;
    }

    public int getLocationId() {
        return locationId;
    }

    @Override
    public int getIndex() {
        // The user id serves as the IndexedModel index.
        return getUserId();
    }

    public List<BillingAddress> getAddresses() {
        return addresses;
    }

    public String getZipCodeOfDefaultAddress() {
        // Returns the zip code of the first address flagged as default, or null if there is none.
        // addresses must not be null, because it is iterated directly.
        for (BillingAddress ba : addresses) {
            if (ba.isDefault()) {
                return ba.getZipCode();
            }
        }
        return null;
    }

    public Set<CustomerConsents> getCustomerConsents() {
        return consents;
    }

    public void setFreeUnlocks(Long freeUnlocks) {
        this.freeUnlocks = freeUnlocks;
    }

    public Long getFreeUnlocks() {
        return freeUnlocks;
    }

    public void setUnlimitedFreeUnlocks(Long unlimitedFreeUnlocks) {
        this.unlimitedFreeUnlocks = unlimitedFreeUnlocks;
    }

    public Long getUnlimitedFreeUnlocks() {
        return unlimitedFreeUnlocks;
    }

    /**
     * Returns true unless some stored consent matches both the terms release id and the given
     * location, so null consents or a null release id always give true. Example: release 7 at
     * location 3 is satisfied only by a consent with release 7 and location 3.
     */
    public boolean needsToAcceptToS(TermsOfServiceHandler.TermsOfServiceDTO termsOfService, int selectedLocationId) {
        boolean userHasAlreadyAcceptedToS = false;

        final Set<CustomerConsents> customerConsents = getCustomerConsents();
        if (customerConsents != null) {
            for (CustomerConsents customerConsent : customerConsents) {
                // The null check has to come before longValue(), which would throw on a null
                // release id.
                if (termsOfService.getTermsReleaseId() != null &&
                        customerConsent.getTermsReleaseId() == termsOfService.getTermsReleaseId().longValue() &&
                        customerConsent.getCustomerConsentLocationId() == selectedLocationId) {
                    userHasAlreadyAcceptedToS = true;
                }
            }
        }

        return !userHasAlreadyAcceptedToS;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isPaymentAuthorizationRequired() {
        return paymentAuthorizationRequired;
    }

    public String getPaymentAuthorizationUrl() {
        return paymentAuthorizationUrl;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String _mobilePhone) {
        this.mobilePhone = _mobilePhone;
    }
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Boolean getNewsletterEnabled() {
        return newsletterEnabled;
    }

    public void setNewsletterEnabled(Boolean newsletterEnabled) {
        this.newsletterEnabled = newsletterEnabled;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    @Override
    public void copyValuesFrom(IndexedModel indexedModel) {
        // Throws ClassCastException when given any other IndexedModel type.
        UserAccount userAccount = (UserAccount) indexedModel;
        // Fields not assigned here, among them accessTokenV4, mobilePhone, uuid and bonusMeters,
        // keep their current values.
        this.userId = userAccount.userId;
        this.person = userAccount.person;
        this.reservationId = userAccount.reservationId;
        this.tariff = userAccount.tariff;
        isAccountActive = userAccount.isAccountActive;

        // A null or empty incoming token keeps the current one, so an update without a token does
        // not erase the stored v1 token.
        if (!TextUtils.isEmpty(userAccount.accessToken)) {
            this.accessToken = userAccount.accessToken;
        }

        this.serverTime = userAccount.serverTime;
        this.localTimeDifference = userAccount.localTimeDifference;
        this.isBlocked = userAccount.isBlocked;
        // The reason is replaced only when the incoming account is blocked; otherwise the old text
        // stays.
        this.blockReasonDescription = userAccount.isBlocked ? userAccount.blockReasonDescription : this.blockReasonDescription;
        this.isActive = userAccount.isActive;
        this.isDriverLicenceVerified = userAccount.isDriverLicenceVerified;
        this.isVerificationPending = userAccount.isVerificationPending;
        // Goes through the setter so that the split cache is cleared along with the string.
        setVerificationStates(userAccount.verificationStates);
        this.vehicleCountActive = userAccount.vehicleCountActive;
        this.locationId = userAccount.locationId;
        this.addresses = userAccount.addresses;
        this.referralCode = userAccount.referralCode;
        this.consents = userAccount.consents;
        this.paymentAuthorizationRequired = userAccount.paymentAuthorizationRequired;
        this.paymentAuthorizationUrl = userAccount.paymentAuthorizationUrl;
        this.userReference = userAccount.userReference;
        this.newsletterEnabled = userAccount.newsletterEnabled;
        this.languageId = userAccount.languageId;
        this.freeUnlocks = userAccount.freeUnlocks;
        this.unlimitedFreeUnlocks = userAccount.unlimitedFreeUnlocks;
    }
}
