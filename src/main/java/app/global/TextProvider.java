/*
 * Loads string resources and fills their placeholders. get wraps a resource string in a Text,
 * whose setters each replace one bracketed placeholder and return the same Text, so calls can be
 * chained, and toString gives the result. getStr also rewrites underscore markers into <u> tags.
 * TextProvider gets its Context by injection in its constructor, and each Text it creates points
 * back to it so setDeviceSpecifications can reach that Context.
 */
package app.global;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;

import app.R;
import app.fragment.WebFragment;
import app.injection.ApplicationModule;
import app.model.UserAccount;

import com.sysarel.businesscomponents.extension.ContextKt;
import com.sysarel.customcomponents.extension.StringKt;
import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;

public class TextProvider {

    @Inject
    protected Context context;

    public TextProvider() {
        // Injection runs in the constructor, so context is set before any call to get.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    public Text get(int id) {
        String s = context.getResources().getString(id);
        Text text = new Text(s);
        // Text is built directly rather than injected, so the back reference is assigned here.
        text.textProvider = this;
        return text;
    }

    public String getStr(int id) {
        String s = get(id).toString();
        // Strings without an underscore are returned unchanged.
        if(s.contains("_")) {
            s = adjustToAppleUnderlining(s);
        }
        return s;
    }

    /**
     * Converts underscore markers in the string into HTML underline tags and
     * removes the remaining underscores.
     * @param s string containing underscore markers
     * @return HTML string with underline tags
     */
    private String adjustToAppleUnderlining(String s) {
        // Worked example for "a _b c_ d": the first step gives "a </u><u>_b c_ d". The loop turns
        // "_ " into "</u> ", giving "a </u><u>_b c</u> d", and finds no further underscore in the
        // tail. The last step removes the leftover underscore, giving "a </u><u>b c</u> d".
        s = replaceFirstAndLastUnderline(s);
        while (s.contains("_ ")) {
            int startUnderlineIndex = s.indexOf("_ ");
            // replace changes every "_ " at once, so each pass leaves no "_ " behind; the tail
            // from the first match then gets <u> before its next underscore, if it has one.
            String temp = s.replace("_ ", "</u> ");
            String underlineEndTarget = temp.substring(startUnderlineIndex);
            String htmlFilteredPart = replaceFirstUnderline(underlineEndTarget);
            s = temp.replace(underlineEndTarget, htmlFilteredPart);
        }
        // Any underscore not consumed above is dropped, so no marker survives into the output.
        s = s.replace("_", "");
        return s;
    }

    /**
     * Inserts a closing and an opening underline tag before the first underscore.
     * @param s string to analyze.
     * @return the string with the tags inserted, or the input if it has no underscore
     */
    private String replaceFirstAndLastUnderline(String s) {
        // Null or underscore-free input is returned as is. Otherwise "</u>" goes right before the
        // first underscore, and replaceFirstUnderline then finds that same underscore and adds
        // "<u>" before it, so "x_y" becomes "x</u><u>_y".
        int index;
        if (s == null) {
            index = -1;
        } else {
            index = s.indexOf("_");
        }

        if (index == -1) {
            return s;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(s);
            builder.replace(index, index, "</u>");
            return replaceFirstUnderline(builder.toString());
        }
    }

    /**
     * Inserts an opening underline tag before the first underscore.
     * @param s string to analyze.
     * @return the string with the tag inserted, or the input if it has no underscore
     */
    private String replaceFirstUnderline(String s) {
        int index;
        if (s == null) {
            index = -1;
        } else {
            index = s.indexOf("_");
        }
        if (index == -1) {
            return s;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(s);
            // A replace with equal start and end inserts without removing anything, so the
            // underscore itself stays for the caller to strip.
            builder.replace(index, index, "<u>");
            return builder.toString();
        }
    }

    /**
     * Placeholders are matched as literal text, and String.replace substitutes every occurrence; a
     * placeholder whose setter is never called stays in the output.
     */
    private static final String PLACEHOLDER_USER_NAME_FIRST = "[FIRST_NAME]";
    private static final String PLACEHOLDER_USER_NAME_LAST = "[LAST_NAME]";
    private static final String PLACEHOLDER_USER_ID = "[USER_ID]";
    private static final String PLACEHOLDER_CREDIT_BONUS = "[BONUS]";
    private static final String PLACEHOLDER_DAMAGE_COUNT = "[DAMAGE_COUNT]";
    private static final String PLACEHOLDER_EMAIL = "[EMAIL]";
    private static final String PLACEHOLDER_SERVICE_HOTLINE = "[SERVICE_HOTLINE]";
    private static final String PLACEHOLDER_REFERRAL_URL = "[REFERRAL_LINK]";
    private static final String PLACEHOLDER_REFERRAL_CODE = "[REFERRAL_CODE]";
    private static final String PLACEHOLDER_DEVICE_SPECIFICATIONS = "[DEVICE_SPECS]";
    private static final String PLACEHOLDER_BLOCKING_REASON = "[BLOCK_REASON]";
    private static final String PLACEHOLDER_PRICE = "[PRICE]";

    public static class Text {

        @Inject
        protected TextProvider textProvider;
        @Inject
        protected WunderLogger log;

        private String content;

        private Text(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return content;
        }

        /**
         * A null user leaves the text unchanged; otherwise first name, last name and user id are
         * all filled from it.
         */
        public Text setUser(UserAccount user) {
            if (user == null) {
                return this;
            }

            content = content.replace(PLACEHOLDER_USER_NAME_FIRST, user.getPerson().getFirstName());
            content = content.replace(PLACEHOLDER_USER_NAME_LAST, user.getPerson().getLastName());
            content = content.replace(PLACEHOLDER_USER_ID, String.valueOf(user.getUserId()));
            return this;
        }

        public Text setServiceHotline(String phoneNumber) {
            content = content.replace(PLACEHOLDER_SERVICE_HOTLINE, phoneNumber);
            return this;
        }

        /**
         * The bonus value is cast to int before formatting; with no user the placeholder is
         * replaced by an empty string.
         */
        public Text setCredit(UserAccount user) {
            String credit;

            if (user != null) {
                credit = String.valueOf((int) user.bonusMeters());
            } else {
                credit = "";
                log.error("Unable to set credits; user is null!");
            }

            content = content.replace(PLACEHOLDER_CREDIT_BONUS, credit);

            return this;
        }

        public Text setDamageCount(int damageCount) {
            String damage = String.valueOf(damageCount);
            content = content.replace(PLACEHOLDER_DAMAGE_COUNT, damage);

            return this;
        }

        public Text setShareRef(TextProvider textProvider, String refCode) {
            // The link is the registration URL plus a promotionCode query parameter holding the
            // raw code, so code AB12 gives "...?promotionCode=AB12", and it is then passed through
            // WebFragment.urlWithLanguage. The code alone fills the separate code placeholder.
            String refUrl = textProvider.getStr(R.string.url_sub_web_register) + "?promotionCode=" + refCode;
            refUrl = WebFragment.urlWithLanguage(refUrl);
            content = content.replace(PLACEHOLDER_REFERRAL_URL, refUrl);
            content = content.replace(PLACEHOLDER_REFERRAL_CODE, refCode);
            return this;
        }

        public Text setDeviceSpecifications() {
            // Takes the version name from the owning provider's Context, so it needs the
            // textProvider reference that get sets.
            String deviceSpecifications = "Device: " + Build.DEVICE +
                    "\nModel: " + Build.MODEL
                    + "\nAndroid Version: " + Build.VERSION.RELEASE
                    + "\nApp Version: " + ContextKt.getVersionName(textProvider.context);
            content = content.replace(PLACEHOLDER_DEVICE_SPECIFICATIONS, deviceSpecifications);
            return this;
        }

        public Text setBlockingReason(UserAccount user) {
            // The placeholder is filled only for a blocked user with a description; otherwise it
            // stays in the text.
            if (user != null && user.isBlocked() && user.getBlockReasonDescription() != null) {
                content = content.replace(PLACEHOLDER_BLOCKING_REASON, user.getBlockReasonDescription());
            }
            return this;
        }

        public Text setPrice(String price) {
            content = content.replace(PLACEHOLDER_PRICE, price);
            return this;
        }

        public Text setEmail(UserAccount user) {
            // Skipped when the user or its person is missing, which leaves the email placeholder
            // in place.
            if (user != null && user.getPerson() != null) {
                content = content.replace(PLACEHOLDER_EMAIL, user.getPerson().getEmailAddress());
            }
            return this;
        }

        public SpannableString toSpannableString() {
            return StringKt.formatFleetPattern(content);
        }
    }
}
