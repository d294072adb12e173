/*
 * Builds a card widget that lists billing addresses as tappable rows and highlights the selected
 * one. createView inflates the layout and stores the listener, the list and the initial selection.
 * It then calls setupView, which binds the views and adds one row per address to the picker
 * container. Tapping a row updates the selection, tells the listener, and repaints every row so
 * the highlighting follows the new selection.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.R;
import app.model.BillingAddress;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * View for the widget rendering the card interface for picking an address from a list of billing
 * addresses.
 */
public class CardWidgetBillingAddressPicker
        extends Hilt_CardWidgetBillingAddressPicker
        implements CardWidget {

    /**
     * Called on each tap, including a tap on the row that is already selected.
     */
    public interface Listener {
        void onSelectBillingAddress(BillingAddress billingAddress);
    }

    @BindView(R.id.text_rationale)
    protected TextView rationale;
    @BindView(R.id.picker_address)
    protected LinearLayout picker;

    @Inject
    protected EventBus bus;

    private List<BillingAddress> addresses;
    private BillingAddress selectedAddress;
    private Listener listener;
    private Unbinder unbinder;

    public CardWidgetBillingAddressPicker(Context context) {
        this(context, null);
    }

    public CardWidgetBillingAddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this path fills the address list and calls setupView, so a view built with a
     * constructor shows no rows. The layout's root must be this class, or the cast fails.
     */
    public static CardWidgetBillingAddressPicker createView(final Context context,
                                                            final Listener listener,
                                                            final List<BillingAddress> addresses,
                                                            final BillingAddress selected) {
        CardWidgetBillingAddressPicker
                view =
                (CardWidgetBillingAddressPicker) LayoutInflater.from(context)
                                                               .inflate(R.layout.card_widget_billing_address_picker,
                                                                                                         null);
        view.listener = listener;
        view.addresses = addresses != null ? addresses : new ArrayList<>();
        view.selectedAddress = selected;
        // With no selection given, the first address is preselected; for example, three addresses
        // and a null selection pick index 0. An empty list leaves the selection null with no row
        // highlighted, and the listener is not told of this default choice.
        if (selected == null && view.addresses.size() > 0) view.selectedAddress = view.addresses.get(0);
        view.setupView();
        return view;
    }

    private void setupView() {
        // Binding happens here rather than in onFinishInflate, so picker is only usable once
        // createView has run.
        unbinder = ButterKnife.bind(this);
        int count = addresses.size();
        for (int i = 0; i < count; i++) {
            final BillingAddress address = addresses.get(i);
            TextView
                    item =
                    (TextView) LayoutInflater.from(getContext())
                                             .inflate(android.R.layout.simple_list_item_1, null);
            item.setText(address.toString());
            // Repaints all rows rather than just the old and new ones, since no index of the
            // previous selection is kept.
            item.setOnClickListener(click -> {
                selectedAddress = address;
                if (listener != null) listener.onSelectBillingAddress(address);
                setupListView(picker);
            });
            // Uses equals, so two equal addresses in the list would both be highlighted.
            setupItemView(item, address.equals(selectedAddress));
            picker.addView(item);
        }
        picker.requestLayout();
    }

    private void setupListView(LinearLayout listView) {
        // Assumes picker contains only the rows added in setupView, in list order; any other child
        // would break the index match or fail the TextView cast.
        for (int i = 0; i < listView.getChildCount(); i++) {
            TextView item = (TextView) listView.getChildAt(i);
            setupItemView(item, addresses.get(i).equals(selectedAddress));
        }
    }

    private void setupItemView(TextView item, boolean isSelected) {
        int
                highlightColor =
                ContextCompat.getColor(getContext()                                        , R.color.primary);
        int
                darkBackgroundColor =
                ContextCompat.getColor(getContext(), R.color.card_background);
        int
                darkTextColor =
                ContextCompat.getColor(getContext(), R.color.primary);
        // Selected rows invert the colors: a primary background with card_background text, while
        // other rows get card_background behind primary text.
        int background = isSelected ? highlightColor : darkBackgroundColor;
        int textColor = isSelected ? darkBackgroundColor : darkTextColor;
        item.setBackgroundColor(background);
        item.setTextColor(textColor);
        item.setGravity(Gravity.CENTER);
    }

    @Override
    public void onAttachedToCard() {
    }

    @Override
    public void onDetachedFromCard() {
    }
}
