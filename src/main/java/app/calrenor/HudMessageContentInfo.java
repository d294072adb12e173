/*
 * Defines an info-style HUD message built from a caption, a body, color resources and an optional
 * icon. Static factories choose the strings, identifier, colors and icon for each Mode.
 * getContentView inflates a card layout and fills it from those values. The fixed display duration
 * is the delay for the manager's timeout, and onEvent closes the message through the manager on
 * either a timeout or a click.
 */
package app.calrenor;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.R;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.sysarel.lib_logger.WunderLogger;

/**
 * Represents info type HUD message content.
 */
public class HudMessageContentInfo extends HudMessage {

    /**
     * Holds a color resource id, not a color value. It is resolved only when getContentView builds
     * the view.
     */
    private final int textColor;
    private final int backgroundColor;
    private final String caption;
    private final String message;
    /**
     * A value of 0 means no drawable icon.
     */
    private int icon = 0;
    private final String identifier;
    /**
     * A non-empty URL takes priority over icon when the view is built.
     */
    String iconUrl;

    /**
     * Default message constructor.
     *
     * @param caption Caption text.
     * @param message Message text.
     * @param identifier Identifier for management purpose
     * @param textColor Text color resource
     * @param backgroundColor Background color resource
     * @param icon Icon drawable resource or 0
     */
    private HudMessageContentInfo(String caption, String message, String identifier, int textColor, int backgroundColor, int icon) {
        this.caption = caption;
        this.message = message;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.identifier = identifier;
    }

    /**
     * Creates a message for an error message send to the user.
     * @param errorMsg Error message body text.
     * @return New message instance that represents a generic error message.
     */
    public static HudMessageContentInfo createErrorMessage(String errorMsg) {
        // The caption and the identifier are both set to the error text, and the body is empty so
        // the body view is hidden. Errors with the same text therefore share one identifier.
        return new HudMessageContentInfo(errorMsg, "",
                errorMsg,
                R.color.foreground_secondary,
                R.color.adversary,
                0);
    }

    /**
     * Creates a message for the parking status message.
     * */
    public static HudMessageContentInfo createParkingStatusMessage(Context context, Mode mode, WunderLogger log) {
        HudMessageContentInfo messageInfo;
        Resources resource = context.getResources();

        // Only the two parking modes are handled here. The damage-report modes fall through to
        // default, which logs an error and returns a blank message with the "default" identifier
        // and error colors.
        switch (mode) {

            case BEGIN_PARKING:
                messageInfo = new HudMessageContentInfo(
                        resource.getString(R.string.in_ride_notification_parking_mode_title),
                        resource.getString(R.string.in_ride_notification_parking_mode_message),
                        "parking_begin",
                        R.color.foreground_primary,
                        R.color.background_primary,
                        R.drawable.icon_notification_parkingmode
                       );
                break;
            case END_PARKING:
                messageInfo = new HudMessageContentInfo(
                        resource.getString(R.string.in_ride_notification_driving_mode_title),
                        resource.getString(R.string.in_ride_notification_driving_mode_message),
                        "parking_end",
                        R.color.foreground_primary,
                        R.color.background_primary,
                        R.drawable.icon_notification_drivingmode
                       );
                break;
            default:
                log.error("Unable to set text; invalid mode!");
                messageInfo = new HudMessageContentInfo("", "", "default",
                        R.color.foreground_secondary,
                        R.color.adversary,
                        0);
        }
        return messageInfo;
    }

    /**
     * Creates a message for the damage report status message.
     * */
    public static HudMessageContentInfo createDamageReportStatusMessage(Context context, Mode mode, WunderLogger log) {
        HudMessageContentInfo messageInfo;
        Resources resource = context.getResources();

        // Only the two damage-report modes are handled here. The parking modes reach the default
        // branch with a blank "default" message.
        switch (mode) {
            case DAMAGE_REPORT_SUCCESS:
                messageInfo = new HudMessageContentInfo(
                        resource.getString(R.string.damage_report_success_banner_title),
                        resource.getString(R.string.damage_report_success_banner_description),
                        "damage_report_success",
                        R.color.foreground_secondary,
                        R.color.extra,
                        R.drawable.icon_detail_check_secondary
                );
                break;
            case DAMAGE_REPORT_FAIL:
                messageInfo = new HudMessageContentInfo(
                        resource.getString(R.string.damage_report_error_banner_title),
                        resource.getString(R.string.damage_report_error_banner_description),
                        "damage_report_fail",
                        R.color.foreground_secondary,
                        R.color.adversary,
                        R.drawable.icon_detail_warning_secondary
                       );
                break;
            default:
                log.error("Unable to set text; invalid mode!");
                messageInfo = new HudMessageContentInfo("", "", "default",
                        R.color.foreground_secondary,
                        R.color.adversary,
                        0);
        }
        return messageInfo;
    }

    @Override
    View getContentView(Context context, ViewGroup parent) {
        View contentView;
        // The parent supplies the layout params, but the view is not attached here.
        // MessageViewHolder adds it itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.hud_message_content_info, parent, false);
        CardView backgroundView = contentView.findViewById(R.id.hud_background);
        TextView captionTextView = contentView.findViewById(R.id.hud_caption);
        TextView messageTextView = contentView.findViewById(R.id.hud_message);
        ImageView iconImageView = contentView.findViewById(R.id.hud_image);
        backgroundView.setCardBackgroundColor(context.getResources().getColor(backgroundColor));
        captionTextView.setText(caption);
        captionTextView.setTextColor(context.getResources().getColor(textColor));
        messageTextView.setTextColor(context.getResources().getColor(textColor));
        // An empty body hides the body text view, so only the caption shows.
        if (message.equals("")) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setText(message);
        }
        // The icon source is chosen in this order: a non-empty iconUrl is loaded with Glide, then
        // the icon drawable, and with neither the image view is hidden. For example, icon set
        // together with a URL shows the URL's image.
        if (icon == 0 &&
                StringUtils.isNullOrEmpty(iconUrl)) {
            iconImageView.setVisibility(View.GONE);
        } else if (!StringUtils.isNullOrEmpty(iconUrl)) {
            Glide.with(context)
                    .load(iconUrl)
                    .into(iconImageView);
        } else {
            iconImageView.setImageDrawable(context.getResources().getDrawable(icon));
        }

        return contentView;
    }

    @Override
    void onEvent(Event event, CalreNorManager messagesManager) {
        // A timeout and a click both close the message, and any other event is ignored. Closing
        // makes the manager drop its handle and tell the dashboard to animate the view out.
        if (event instanceof CalreNorManager.EventTimeOut) {
            messagesManager.close(this);
        } else if (event instanceof CalreNorManager.EventClick) {
            messagesManager.close(this);
        }
    }

    @Override
    String getIdentifier() {
        return identifier;
    }

    @Override
    long getDisplayDurationMilliseconds() {
        // The value is never -1, so the manager always schedules a timeout for these messages.
        return 5000;
    }

    /**
     * Each factory handles two of these values and treats the other two as invalid.
     */
    public enum Mode {
        BEGIN_PARKING,
        END_PARKING,
        DAMAGE_REPORT_FAIL,
        DAMAGE_REPORT_SUCCESS,
    }
}
