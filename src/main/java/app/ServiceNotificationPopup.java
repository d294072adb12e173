/*
 * Shows a service notification as a title-less dialog with a title, a message, an optional banner
 * image and an optional read-more button. Button taps are handed to a Listener together with this
 * dialog. The dialog does not close itself on a tap: the listener decides whether to dismiss it.
 * Overriding dismiss also cancels the Glide image load into the banner.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.fleetapi.model.ServiceNotification;

public class ServiceNotificationPopup extends Dialog {
    private final Activity activity;
    private final Listener listener;

    private final ServiceNotification notification;

    @BindView(R.id.banner_image)
    protected ImageView banner;
    @BindView(R.id.alert_button_close)
    protected FleetButton buttonClose;
    @BindView(R.id.alert_button_read_more)
    protected FleetButton buttonMore;
    @BindView(R.id.message_label)
    protected TextView messageLabel;
    @BindView(R.id.title_label)
    protected TextView titleLabel;

    public ServiceNotificationPopup(Activity activity, ServiceNotification notification, Listener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.notification = notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView; called
        // afterwards, it throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.service_notification_popup);

        ButterKnife.bind(this);

        // The banner is shown only when the URL is neither null nor the literal text "null".
        if(notification.getImageURL() != null && !notification.getImageURL().equals("null")) {
            banner.setVisibility(View.VISIBLE);
            Glide.with(activity).load(notification.getImageURL()).into(banner);
        }
        titleLabel.setText(notification.getTitle());
        messageLabel.setText(notification.getMessage());

        buttonClose.setOnClickListener((v) -> listener.onDismiss(this));
        // The read-more button appears and gets a click handler only for a non-null, non-empty
        // destination URL; otherwise it has no listener at all.
        if(notification.getDestinationURL() != null && !notification.getDestinationURL().equals("")) {
            buttonMore.setVisibility(View.VISIBLE);
            buttonMore.setOnClickListener((v) -> listener.onReadMore(this));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss stops any pending image load and releases its resources
        // once the dialog is gone.
        Glide.with(getContext()).clear(banner);
    }

    public interface Listener {
        void onDismiss(Dialog dialog);
        void onReadMore(Dialog dialog);
    }
}
