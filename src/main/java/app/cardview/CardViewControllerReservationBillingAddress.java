/*
 * Shows a back button and a scrollable billing address picker built from the model's address list.
 * The address whose id is stored in the model's before-open data is preselected. When the picker
 * reports a choice, the id is written back into that same data object and the controller asks to
 * navigate back, so later readers of that object see the new id.
 */
package app.cardview;

import java.util.List;

import app.model.BillingAddress;
import app.model.ReservationOpenModel;

/**
 * Lets the user pick the billing address (payment profile) the rental is booked on. The address
 * chosen before stays selected; picking one stores it for opening the vehicle and goes back to the
 * card the picker was opened from.
 */
public class CardViewControllerReservationBillingAddress extends CardViewControllerBase
        implements CardWidgetBillingAddressPicker.Listener {

    public CardViewControllerReservationBillingAddress(CardFragment fragment, CardViewModel model) {
        super(fragment, model);
        fragment.setHeaderEnabled(true);
        fragment.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {
        analytics.trackScreen("Open Vehicle - Payment Profile");

        composer.addWidget(CardWidgetNavigationButton.createView(context, getFragment(), CardWidgetNavigationButton.Mode.BACK));

        composer.addScrollView(scrollView -> scrollView.addWidget(
                CardWidgetBillingAddressPicker.createView(context, this, model.getBillingAddressList(), getSelectedAddress())));
    }

    /**
     * The address stored for opening the vehicle, or none (the picker then selects the first).
     */
    private BillingAddress getSelectedAddress() {
        // A null id means no address was chosen yet, and the search is skipped.
        Long selectedId = model.getBeforeOpenCarModel().billingAddressId;
        if (selectedId == null) {
            return null;
        }

        // Linear search by id. With duplicate ids the first match wins, and an id no longer in the
        // list also yields null.
        List<BillingAddress> addresses = model.getBillingAddressList();
        for (BillingAddress address : addresses) {
            if (address.getAddressId() == selectedId) {
                return address;
            }
        }
        return null;
    }

    @Override
    public void onSelectBillingAddress(BillingAddress billingAddress) {
        // A tap while the card is disabled changes nothing.
        if (!isEnabled()) {
            return;
        }

        ReservationOpenModel beforeOpenCarModel = model.getBeforeOpenCarModel();
        // The shared model object is changed in place rather than replaced, so other holders of
        // the same model see the new id.
        beforeOpenCarModel.billingAddressId = billingAddress.getAddressId();
        requestNavigationBack();
    }
}
