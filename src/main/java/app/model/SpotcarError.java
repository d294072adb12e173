/*
 * Represents an error reported by the server or created locally. It carries a numeric code, a key,
 * the raw message and an Android string resource id for display. The resource id is derived from
 * the code in the constructor through a fixed switch, and the two factory methods for local
 * failures override it afterwards. fromJSON reads the code, message and key from an error
 * response.
 */
package app.model;

import app.R;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotcarError implements Serializable {

    /**
     * Server or local error code; it is also the input for the message resource lookup.
     */
    private final int mCode;
    private final String mMessage;
    private final String mKey;
    /**
     * Default resource. The constructor replaces it with the lookup result, which falls back to
     * the same value for unknown codes.
     */
    private int mMessageResource = R.string.error_message_network_unknown;

    public SpotcarError(int code, String key, String message) {
        this.mCode = code;
        this.mKey = key;
        this.mMessage = message;
        // Derived once here; later changes come only through setMessageResource.
        this.setMessageResource(getMessageResourceForCode(code));
    }

    /**
     * error and code are required, and a missing one throws JSONException.
     */
    public static SpotcarError fromJSON(JSONObject jsonObject) throws JSONException {
        String message = jsonObject.getString("error");
        // key falls back to languageKey and then to optString's empty-string default, so it is
        // never null here.
        String key = jsonObject.optString("key", jsonObject.optString("languageKey"));
        int code = jsonObject.getInt("code");

        return new SpotcarError(code, key, message);
    }

    /**
     * Code 998 is not in the lookup table, so the constructor assigns the unknown resource, which
     * the next line replaces with the unexpected-error text.
     */
    public static SpotcarError UnexpectedError() {
        SpotcarError se = new SpotcarError(998, "Unexpected Error", "Something went wrong");
        se.setMessageResource(R.string.error_message_unexpected);

        return se;
    }

    /**
     * Same pattern as UnexpectedError, using code 999 and the IO-exception resource.
     */
    public static SpotcarError IOError() {
        SpotcarError se = new SpotcarError(999, "IO Error", "Something went wrong");
        se.setMessageResource(R.string.error_message_io_exception);

        return se;
    }

    public int getCode() {
        return mCode;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * Do not use this to display the message, but getMessageResource() instead.
     *
     * @return The error message from server that might or might not be localized.
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * Default is {@link R.string#error_message_network_unknown}.
     *
     * @return The (localized) resource id of the message to show.
     */
    public int getMessageResource() {
        return this.mMessageResource;
    }

    /**
     * Protected so that subclasses and the factories in this class can replace the code-derived
     * resource after construction.
     */
    protected void setMessageResource(int resId) {
        this.mMessageResource = resId;
    }

    /**
     * Converts a response's code to the resource id of that message.
     *
     * @param spotcarCode The error code of the response.
     * @return Message resource (default if the code is unknown).
     */
    public static int getMessageResourceForCode(int spotcarCode) {
        // Exact-match lookup with no ranges. For example, 10819 and 10827 are absent and return
        // the unknown resource, as does a zero or negative code. Code 1101 returns the same
        // resource as 10803.
        switch (spotcarCode) {
            case 1101:
                return R.string.error_message_network_10803;
            case 10001:
                return R.string.error_message_network_10001;
            case 10002:
                return R.string.error_message_network_10002;
            case 10003:
                return R.string.error_message_network_10003;
            case 10101:
                return R.string.error_message_network_10101;
            case 10102:
                return R.string.error_message_network_10102;
            case 10103:
                return R.string.error_message_network_10103;
            case 10104:
                return R.string.error_message_network_10104;
            case 10105:
                return R.string.error_message_network_10105;
            case 10106:
                return R.string.error_message_network_10106;
            case 10111:
                return R.string.error_message_network_10111;
            case 10120:
                return R.string.error_message_network_10120;
            case 10301:
                return R.string.error_message_network_10301;
            case 10401:
                return R.string.error_message_network_10401;
            case 10402:
                return R.string.error_message_network_10402;
            case 10502:
                return R.string.error_message_network_10502;
            case 10503:
                return R.string.error_message_network_10503;
            case 10504:
                return R.string.error_message_network_10504;
            case 10505:
                return R.string.error_message_network_10505;
            case 10802:
                return R.string.error_message_network_10802;
            case 10803:
                return R.string.error_message_network_10803;
            case 10804:
                return R.string.error_message_network_10804;
            case 10805:
                return R.string.error_message_network_10805;
            case 10806:
                return R.string.error_message_network_10806;
            case 10807:
                return R.string.error_message_network_10807;
            case 10808:
                return R.string.error_message_network_10808;
            case 10809:
                return R.string.error_message_network_10809;
            case 10810:
                return R.string.error_message_network_10810;
            case 10811:
                return R.string.error_message_network_10811;
            case 10812:
                return R.string.error_message_network_10812;
            case 10813:
                return R.string.error_message_network_10813;
            case 10814:
                return R.string.error_message_network_10814;
            case 10815:
                return R.string.error_message_network_10815;
            case 10816:
                return R.string.error_message_network_10816;
            case 10817:
                return R.string.error_message_network_10817;
            case 10818:
                return R.string.error_message_network_10818;
            case 10820:
                return R.string.error_message_network_10820;
            case 10821:
                return R.string.error_message_network_10821;
            case 10822:
                return R.string.error_message_network_10822;
            case 10823:
                return R.string.error_message_network_10823;
            case 10824:
                return R.string.error_message_network_10824;
            case 10825:
                return R.string.error_message_network_10825;
            case 10826:
                return R.string.error_message_network_10826;
            case 10828:
                return R.string.error_message_network_10828;
            case 10829:
                return R.string.error_message_network_10829;
            case 10830:
                return R.string.error_message_network_10830;
            case 10901:
                return R.string.error_message_network_10901;
            case 11103:
                return R.string.error_message_network_11103;
            case 11104:
                return R.string.error_message_network_11104;
            case 11105:
                return R.string.error_message_network_11105;
            case 11106:
                return R.string.error_message_network_11106;
            case 70000:
                return R.string.error_message_network_70000;

            // unknown errors
            default:
                // Reached for every code not listed above, including the local codes 998 and 999.
                return R.string.error_message_network_unknown;
        }
    }
}
