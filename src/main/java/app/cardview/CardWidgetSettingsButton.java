package app.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ActivityAccessor;
import app.R;
import app.global.TextProvider;
import app.handler.PaymentHandler;
import app.model.BillingAddress;
import app.model.ReservationOpenModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class CardWidgetSettingsButton extends Hilt_CardWidgetSettingsButton implements CardWidget {

	/**
	 * @inheritDoc
	 */
	public CardWidgetSettingsButton(Context context) {
		this(context, null);
	}

	/**
	 * @inheritDoc
	 */
	public CardWidgetSettingsButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Creates a new view bound to the given model.
	 *
	 * @param context App/activity context
	 * @param model  Card model providing the displayed data
	 * @return New view
	 */
	public static CardWidgetSettingsButton createView(
			Context context, CardViewModel model, Mode mode, Listener listener
	) {
		// The layout root must be this class; the listener and model are set before setupView so
		// the first click cannot see them missing.
		var view = (CardWidgetSettingsButton) LayoutInflater
				.from(context)
				.inflate(R.layout.card_widget_settings_button, null);

		// Assign model and listener to the view
		view.model = model;
		view.listener = listener;

		// setupView binds the views that setMode writes to, so it must run first.
		view.setupView();
		view.setMode(mode);

		return view;
	}

	/**
	 * Whether the edit button shows an icon or a caption.
	 */
	public enum EditButtonStyle {
		ICON,
		TEXT,
	}

	/**
	 * Which setting this button displays.
	 */
	public enum Mode {
		BILLING_ADDRESS,
		DAMAGE_REPORT,
	}

	/**
	 * Click callback.
	 */
	public interface Listener {
		void onClick(CardWidgetSettingsButton view, Mode mode);
	}

	@Inject protected WunderLogger log;
	@Inject protected TextProvider textProvider;
	@Inject protected FleetAPI fleetAPI;
	@Inject protected ActivityAccessor activityAccessor;

	private CardViewModel model;
	private Unbinder unbinder;
	private Mode mode;
	private Listener listener;

	@BindView(R.id.label_caption) protected TextView labelCaption;
	@BindView(R.id.label_preview) protected TextView labelPreview;
	@BindView(R.id.button_edit_icon) protected ImageView editIcon;
	@BindView(R.id.button_edit_caption) protected TextView editCaption;

	/**
	 * Setup references to all sub-views.
	 */
	private void setupView() {
		unbinder = ButterKnife.bind(this);

		// A null listener turns clicks into no-ops; mode is read at click time, so later setMode
		// calls are reflected.
		setOnClickListener(view -> {
			if (listener != null) {
				listener.onClick(this, mode);
			}
		});
	}

	/**
	 * Adjust caption of the edit button.
	 */
	@SuppressWarnings("unused")
	public void setEditCaption(int str) {
		// This also forces the text style, so calling setEditButtonStyle(ICON) afterwards hides
		// the caption again.
		editCaption.setText(textProvider.getStr(str));
		setEditButtonStyle(EditButtonStyle.TEXT);
	}

	/**
	 * Change visibility of edit button caption and icon.
	 */
	@SuppressWarnings("unused")
	public void setEditButtonStyle(EditButtonStyle style) {
		// A null style throws inside the switch.
		switch (style) {
			case ICON: {
				editIcon.setVisibility(VISIBLE);
				editCaption.setVisibility(GONE);
				break;
			}
			case TEXT: {
				editIcon.setVisibility(GONE);
				editCaption.setVisibility(VISIBLE);
				break;
			}
		}
	}

	@Override
	public void onAttachedToCard() {
	}

	@Override
	public void onDetachedFromCard() {
	}

	/**
	 * Set this view into the given mode.
	 */
	public void setMode(Mode mode) {
		this.mode = mode;

		// setMode renders from model, so the model must be assigned first; a null mode throws.
		switch (mode) {
			case BILLING_ADDRESS: {
				setModeBillingAddress();
				break;
			}
			case DAMAGE_REPORT: {
				setModeDamageReport();
				break;
			}
		}
	}

	private void setModeBillingAddress() {

		ReservationOpenModel beforeOpenCarModel = model.getBeforeOpenCarModel();
		List<BillingAddress> billingAddressList = model.getBillingAddressList();

		// Find billing address
		BillingAddress billingAddress = null;
		// Priority order: the address previously used for the reservation, then the default
		// address, then the first in the list.
		if (billingAddressList.size() > 0) {
			// Select billing address reservation was *previously* booked with
			if (beforeOpenCarModel.billingAddressId != null) {
				for (BillingAddress address : billingAddressList) {
					// Compares by int value; a previous id with no matching address falls through
					// to the default.
					if (address.getAddressId() == beforeOpenCarModel.billingAddressId.intValue()) {
						billingAddress = address;
						break;
					}
				}
			}

			// As a fallback, default to the user's default billing address
			if (billingAddress == null) {
				for (BillingAddress address : billingAddressList) {
					// Default address available?
					if (address.isDefault()) {
						billingAddress = address;
						break;
					}
				}
			}

			// As a final fallback, default to the *first* billing address
			if (billingAddress == null) {
				billingAddress = billingAddressList.get(0);
			}
		}

		// Abort if no addresses were found
		if (billingAddress == null) {
			log.error("Unable to set mode to BILLING_ADDRESS; user has no addresses!");
			return;
		}

		// Writes the chosen address back into the model, so a fallback becomes the reservation's
		// selected address.
		beforeOpenCarModel.billingAddressId = billingAddress.getAddressId();

		// Render title + name
		labelCaption.setText(R.string.card_widget_payment_profile_title);
		AppCompatActivity currentActivity = activityAccessor.getCurrentActivity();
		// Throws when no activity is current, since the payment lookup needs one.
		Objects.requireNonNull(currentActivity);
		// The preview label is filled asynchronously; until the callback runs it keeps its old
		// text.
		PaymentHandler.INSTANCE.getPaymentMethodForAddress(currentActivity, fleetAPI, billingAddress, paymentMethods -> {
			String name = paymentMethods.getName();

			if (TextUtils.isEmpty(name)) {
				// Fall back to the title if there is no name
				name = paymentMethods.getTitle();
			}
			labelPreview.setText(name);
			return Unit.INSTANCE;
		});
	}

	private void setModeDamageReport() {
		List<String> damageList = model.getDamageList();

		labelCaption.setText(R.string.card_widget_damages_title);
		int damageCount = damageList.size();
		// Zero and one damage have their own strings; larger counts use a string formatted with
		// the count.
		if (damageCount == 0) {
			labelPreview.setText(R.string.card_widget_damages_preview_none);
		} else if (damageCount == 1) {
			labelPreview.setText(R.string.card_widget_damages_preview_one);
		} else {
			labelPreview.setText(
					textProvider
							.get(R.string.card_widget_damages_preview_multiple)
							.setDamageCount(damageCount)
							.toString()
			);
		}
	}
}
