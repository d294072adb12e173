/*
 * A frame layout that binds its children after inflation and shows two things. One is the detail
 * image of the current model's vehicle type, loaded with Glide. The other is an activity indicator
 * whose visibility callers switch on and off. imageUrl remembers the last loaded URL, so repeated
 * setViewModel calls with the same vehicle type do not restart the load.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.databinding.CardHeaderCarBinding;
import app.vehicle.VehicleTypeBase;

import com.bumptech.glide.Glide;

/**
 * Header on top of the card: the image of the shown vehicle's type and the activity indicator
 * that runs while a request of the card's controller is on its way.
 */
public class CardViewHeaderCar extends FrameLayout {

    /**
     * Set in onFinishInflate. Calling setViewModel or the indicator methods before inflation
     * finishes would hit a null binding.
     */
    private CardHeaderCarBinding binding;
    private CardViewModel model;
    private String imageUrl;

    public CardViewHeaderCar(Context context) {
        super(context);
    }

    public CardViewHeaderCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewHeaderCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = CardHeaderCarBinding.bind(this);
        // The indicator starts hidden.
        setActivityIndicatorEnabled(false);
    }

    public CardViewModel getViewModel() {
        return model;
    }

    /**
     * Shows the detail image of the model's vehicle type; null (no card shown) clears it. The
     * image is reloaded only when its URL changes.
     */
    public void setViewModel(CardViewModel model) {
        this.model = model;

        VehicleTypeBase vehicleType = model != null ? model.getVehicleTypeBase() : null;
        String url = vehicleType != null ? vehicleType.getImageUrl(VehicleTypeBase.ImageType.DETAIL) : null;

        // A missing model, vehicle type or URL all end here. Any pending load is cancelled, and
        // the image is hidden but keeps its space.
        if (url == null) {
            imageUrl = null;
            Glide.with(getContext()).clear(binding.vehicleImage);
            binding.vehicleImage.setImageDrawable(null);
            binding.vehicleImage.setVisibility(INVISIBLE);
        } else if (!url.equals(imageUrl)) {
            imageUrl = url;
            binding.vehicleImage.setVisibility(VISIBLE);
            Glide.with(getContext()).load(url).into(binding.vehicleImage);
        }
    }

    public void setActivityIndicatorEnabled(boolean enabled) {
        binding.activityIndicator.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    public boolean isActivityIndicatorEnabled() {
        // The state is read back from the indicator's visibility rather than kept in a separate
        // flag.
        return binding.activityIndicator.getVisibility() == VISIBLE;
    }
}
