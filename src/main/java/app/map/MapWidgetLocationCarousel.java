/*
 * The carousel keeps its own list of the provider's locations whose showInLocationSelector is set,
 * rebuilt after inflation, on each attach and on every location update posted to the bus. The
 * picker shows that list, and every change of its current item reaches the listener together with
 * a SelectionType. selectClosestLocation and taps set pendingSelectionType just before they
 * scroll; the next item-changed callback takes it and resets it, so any other change counts as a
 * user scroll. The bus subscription lasts from attach to detach.
 */
package app.map;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MapWidgetLocationCarouselBinding;
import app.databinding.MapWidgetLocationCarouselItemBinding;
import app.dto.LocationDTO;
import app.global.LocationDataProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Carousel of the fleet's cities (the locations shown in the location selector), shown on the
 * zoomed-out map. The listener hears which city is selected and how: by the user tapping or
 * scrolling to it, or by the app ({@link #selectClosestLocation}) following the map.
 */
public class MapWidgetLocationCarousel extends Hilt_MapWidgetLocationCarousel {

    /**
     * Lets the listener tell its own selectClosestLocation calls apart from taps and scrolls, for
     * example to avoid reacting to a change it caused.
     */
    public enum SelectionType {
        BY_CODE,
        BY_USER_INPUT_CLICK,
        BY_USER_INPUT_SCROLL
    }

    public interface Listener {
        void onLocationSelected(LocationDTO location, SelectionType type);
    }

    /**
     * Set by the base class constructor, which runs before this class's field initializers; giving
     * these fields an initializer would overwrite the injected values.
     */
    @Inject
    protected LocationDataProvider locationDataProvider;
    @Inject
    protected EventBus bus;

    private MapWidgetLocationCarouselBinding binding;
    /**
     * The list the adapter and the picker positions index into; it is replaced in place, never
     * swapped for another list.
     */
    private final List<LocationDTO> locations = new ArrayList<>();
    /**
     * Created with the widget but attached to the picker only in onFinishInflate.
     */
    private final LocationAdapter adapter = new LocationAdapter();
    /**
     * May stay null; every notification is skipped then.
     */
    private Listener listener;
    /**
     * How the next change of the current item came about; a change the widget did not start is
     * the user's scroll.
     */
    private SelectionType pendingSelectionType = SelectionType.BY_USER_INPUT_SCROLL;

    public MapWidgetLocationCarousel(Context context) {
        super(context);
    }

    public MapWidgetLocationCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWidgetLocationCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding to this view needs the children from the layout, so the widget must be inflated
        // from a layout; methods reading binding depend on it.
        binding = MapWidgetLocationCarouselBinding.bind(this);
        binding.picker.setAdapter(adapter);
        // Fires for every change of the current item, whatever caused it; onCurrentItemChanged
        // decides which SelectionType to report.
        binding.picker.addOnItemChangedListener((viewHolder, adapterPosition) -> onCurrentItemChanged(adapterPosition));
        // Filled here so the picker has items before attach; onAttachedToWindow fills it again.
        updateLocations();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus refuses a second registration of the same subscriber, so the check keeps
        // repeated attaches from failing; detach unregisters, so the next attach registers again.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        // Updates posted while detached were not delivered, so the list is rebuilt to catch up.
        updateLocations();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bus.unregister(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<LocationDTO> getLocations() {
        // A copy, so callers cannot change what the adapter shows.
        return new ArrayList<>(locations);
    }

    @Nullable
    public LocationDTO getSelectedLocation() {
        // Any position outside the list, as with an empty list, gives null.
        int position = binding.picker.getCurrentItem();
        return position >= 0 && position < locations.size() ? locations.get(position) : null;
    }

    /**
     * Worth sliding in only when there is a choice, i.e. more than one city.
     */
    public boolean isContainingEnoughContentToShow() {
        return locations.size() > 1;
    }

    /**
     * Selects the city nearest to the given position (e.g. the map's centre); the listener hears
     * it as {@link SelectionType#BY_CODE}.
     */
    public void selectClosestLocation(LatLng position) {
        // Stays -1 for an empty list, so nothing is selected then.
        int closest = -1;
        float closestDistance = Float.MAX_VALUE;
        // distanceBetween writes the distance in metres into element 0; the one array is reused
        // for every location.
        float[] distance = new float[1];
        for (int i = 0; i < locations.size(); i++) {
            LatLng locationPosition = locations.get(i).getPosition();
            Location.distanceBetween(position.latitude, position.longitude,
                    locationPosition.latitude, locationPosition.longitude, distance);
            // Strict less-than: when two locations are equally close, the earlier one in the list
            // wins.
            if (distance[0] < closestDistance) {
                closestDistance = distance[0];
                closest = i;
            }
        }

        // The pending type is set only when a scroll will follow; set without a change, it would
        // wait and be reported with the next, unrelated change.
        if (closest >= 0 && closest != binding.picker.getCurrentItem()) {
            pendingSelectionType = SelectionType.BY_CODE;
            binding.picker.scrollToPosition(closest);
        }
    }

    /**
     * Delivered on the main thread, so the list and the adapter are only changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationUpdate(LocationDataProvider.EventLocationUpdate event) {
        updateLocations();
    }

    private void updateLocations() {
        // Selection is by position: after a rebuild the current position may hold another
        // location, or none, and no listener call is made here.
        locations.clear();
        for (LocationDTO location : locationDataProvider.getLocationsList()) {
            if (location.getShowInLocationSelector()) {
                locations.add(location);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onCurrentItemChanged(int position) {
        // Reset before calling the listener, so a selectClosestLocation made from within the
        // listener keeps its own BY_CODE for the change it triggers.
        SelectionType type = pendingSelectionType;
        pendingSelectionType = SelectionType.BY_USER_INPUT_SCROLL;
        // Positions outside the list, for example after it shrank, are dropped without a
        // notification.
        if (listener != null && position >= 0 && position < locations.size()) {
            listener.onLocationSelected(locations.get(position), type);
        }
    }

    private void onItemClick(int position) {
        // The click passes the holder's adapter position, which can be -1 while the item is being
        // removed; such clicks are ignored.
        if (position < 0 || position >= locations.size()) {
            return;
        }
        // Tapping item 2 while item 2 is current reports it right away without scrolling, since no
        // item change would follow.
        if (position == binding.picker.getCurrentItem()) {
            // Tapping the current city selects it again, e.g. to zoom in on it.
            if (listener != null) {
                listener.onLocationSelected(locations.get(position), SelectionType.BY_USER_INPUT_CLICK);
            }
            return;
        }
        // Set before the smooth scroll so the change it ends in is reported as a click, not a
        // scroll.
        pendingSelectionType = SelectionType.BY_USER_INPUT_CLICK;
        binding.picker.smoothScrollToPosition(position);
    }

    private class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(MapWidgetLocationCarouselItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            // Reads the same list the carousel rebuilds, so notifyDataSetChanged must follow every
            // rebuild.
            LocationDTO location = locations.get(position);
            holder.binding.caption.setText(location.getCity());
            // Glide ties the load to the icon view, so a recycled holder's new image request
            // replaces the old one.
            Glide.with(holder.binding.icon).load(location.getImageURL()).into(holder.binding.icon);
            // The position is looked up when tapped, not when bound, so taps stay correct after
            // items move without rebinding.
            holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }
    }

    /**
     * Static, holding only the item layout's binding; all item data comes from the adapter.
     */
    private static class LocationViewHolder extends RecyclerView.ViewHolder {
        private final MapWidgetLocationCarouselItemBinding binding;

        private LocationViewHolder(MapWidgetLocationCarouselItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
