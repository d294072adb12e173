/*
 * Shows the user's reservation history as a scrolling list: one title row, then one expandable row
 * per past reservation, latest start first. onCreate registers the fragment on the EventBus and
 * onViewCreated binds the view, builds the Adapter and fills it through updateList from
 * ReservationDataProvider. onResume sends a history request, and any ReservationResponse or
 * ReservationDataUpdateEvent posted on the bus rebuilds the list on the main thread. The Adapter
 * turns each Model into a HolderTitle or a HolderReservation, and each reservation row keeps its
 * expanded flag on its Model.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.communication.requests.ReservationRequest;
import app.communication.responses.ReservationResponse;
import app.global.ReservationDataProvider;
import app.model.Reservation;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.util.Util;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class ReservationHistoryFragment extends Hilt_ReservationHistoryFragment {

    /**
     * Filled in by ReservationHistoryFragment_MembersInjector.injectBus; it must be set before
     * onCreate registers this fragment on it.
     */
    @Inject
    protected EventBus bus;
    @Inject
    protected ReservationDataProvider reservationDataProvider;

    @BindView(R.id.recycler_view)
    protected RecyclerView listView;
    /**
     * Created in onViewCreated; updateList dereferences it, so updateList must not run before that
     * point.
     */
    private Adapter adapter;

    public ReservationHistoryFragment() {
        super(R.layout.fragment_reservation_history);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; between the two calls both @Subscribe methods below
        // receive posted events.
        bus.register(this);

        analytics.trackScreen("Reservation History");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.RESERVATION_HISTORY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before updateList runs below; it passes the remote configuration
        // and logger on to each reservation row for field visibility and click errors.
        adapter = new Adapter(remoteConfig, log);
        // Binding fills listView from the inflated view, so it must come before setAdapter below;
        // the returned unbinder is handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));

        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // false tells RecyclerView to re-measure itself when the adapter's contents change.
        listView.setHasFixedSize(false);

        // Shows whatever history the provider already holds; later updates come in through the bus
        // handlers.
        updateList();

        // getTopbar can return null for the MAIN place; styling is then skipped and the rest of
        // setup still runs.
        TopBarView topbar = toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        if (topbar != null) {
            topbar.setBarStyle(TopBarView.BarStyle.SECONDARY);
            topbar.setButtonLeft(TopBarView.ButtonType.BACK);
            topbar.setButtonRight(TopBarView.ButtonType.NONE);
            topbar.setLogoEnabled(true);
        }

        addPadding();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made on every resume, not only on creation, so coming back to the screen
        // asks for the history again.
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }



    /**
     * Rebuilds all rows: clear, title as row 0, then one row per reservation, then a full redraw.
     * Each rebuild makes fresh Model objects, so every row starts collapsed. Three reservations
     * give four items; with none, only the title row is shown.
     */
    private void updateList() {
        adapter.items.clear();

        adapter.items.add(Model.getModelTitle());

        // newest reservations first
        List<Reservation> reservations = reservationDataProvider.getReservationListHistory();
        // Comparing o2 to o1 reverses the natural order, so start times 09:00, 14:00 and 11:00
        // come out as 14:00, 11:00, 09:00. Collections.sort reorders the list the provider
        // returned in place.
        Collections.sort(reservations, (o1, o2) -> o2.getOriginalStartTime().compareTo(o1.getOriginalStartTime()));

        for (Reservation r : reservations) {
            adapter.items.add(Model.getModelReservation(r));
        }

        adapter.notifyDataSetChanged();
    }

    private void loadHistory() {
        // An IllegalStateException from the request is logged and swallowed, so the screen keeps
        // its current rows instead of crashing on resume.
        try {
            new ReservationRequest().requestReservationHistory();
        } catch (IllegalStateException e) {
            log.error(e);
        }
    }

    /**
     * MAIN mode delivers the event on the Android main thread, which updateList needs because it
     * changes the adapter and the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationDataUpdated(ReservationDataProvider.ReservationDataUpdateEvent e) {
        this.updateList();
    }

    /**
     * The response object is not read; the rows are rebuilt from reservationDataProvider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationResponse(ReservationResponse r) {
        this.updateList();
    }

    /**
     * Raw adapter over a mixed list; each Model supplies its own view type, so title and
     * reservation rows share one list.
     */
    static class Adapter extends RecyclerView.Adapter {

        /**
         * Filled directly by the fragment's updateList; whenever it is non-empty, position 0 is
         * the title.
         */
        private final List<Model> items;
        private final CustomerConfiguration remoteConfig;
        private final WunderLogger log;

        public Adapter(CustomerConfiguration remoteConfig, WunderLogger log) {
            items = new ArrayList<>();
            this.remoteConfig = remoteConfig;
            this.log = log;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the two Model view types are ever produced; any other value fails fast here.
            switch (viewType) {
                case Model.VIEW_TYPE_TITLE:
                    return new HolderTitle(getItemView(parent, R.layout.fragment_reservation_history_item_title));
                case Model.VIEW_TYPE_RESERVATION:
                    return new HolderReservation(getItemView(parent, R.layout.fragment_reservation_history_item_reservation), remoteConfig, log);
                default:
                    throw new IllegalArgumentException("Illegal viewType: " + viewType);
            }
        }

        private View getItemView(ViewGroup parent, @LayoutRes int layout) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the row's XML layout params apply.
            return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Model model = items.get(position);
            // Both holder classes implement Holder, so this cast holds for every view type created
            // above.
            Holder h = (Holder) holder;
            h.setModel(model);
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class HolderTitle extends RecyclerView.ViewHolder implements Holder {

        HolderTitle(View itemView) {
            super(itemView);
        }

        @Override
        public void setModel(Model model) {
            // the title row has no data to bind
        }
    }

    static class HolderReservation extends RecyclerView.ViewHolder implements Holder {

        @BindView(R.id.icon_expansion)
        protected ImageView iconExpansion;
        @BindView(R.id.label_vehicle)
        protected TextView labelVehicle;
        @BindView(R.id.label_cost)
        protected TextView labelCost;
        @BindView(R.id.label_date)
        protected TextView labelDate;
        @BindView(R.id.label_time)
        protected TextView labelTime;
        @BindView(R.id.label_duration)
        protected TextView labelDuration;
        @BindView(R.id.label_distance)
        protected TextView labelDistance;
        @BindView(R.id.label_address_start)
        protected TextView labelAddressStart;
        @BindView(R.id.label_address_end)
        protected TextView labelAddressEnd;
        @BindView(R.id.container_expanded)
        protected View containerExpanded;

        @BindString(R.string.format_duration)
        protected String formatDurationStr;
        @BindString(R.string.format_date)
        protected String formatDateStr;
        @BindString(R.string.format_time)
        protected String formatTimeStr;

        /**
         * Replaced on every bind; because holders are recycled, onClick always reads and flips the
         * flag of the row currently shown.
         */
        private Model model;
        private CustomerConfiguration remoteConfig;
        private WunderLogger log;

        HolderReservation(View itemView, CustomerConfiguration remoteConfig, WunderLogger log) {
            super(itemView);

            // Must run before any setModel call, since setModel writes to the bound views and
            // format strings.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this::onClick);

            this.remoteConfig = remoteConfig;
            this.log = log;
        }

        @Override
        public void setModel(Model model) {
            this.model = model;

            containerExpanded.setVisibility(View.GONE);

            Reservation reservation = model.reservation;

            labelVehicle.setText(reservation.getLicensePlate());
            labelCost.setText(FleetFormat.INSTANCE.formatPrice(reservation.getCost(), reservation.getCurrencySymbol()));
            // The cost text is always set but only shown when the remote reservation total-cost
            // flag is true; distance below follows the same pattern with its own flag.
            labelCost.setVisibility(remoteConfig.getRemoteConfig().getReservation().getTotalCost() ? View.VISIBLE : View.GONE);

            Util.setDistanceText(labelDistance, reservation.getDrivenDistance());
            labelDistance.setVisibility(remoteConfig.getRemoteConfig().getReservation().getDistance() ? View.VISIBLE : View.GONE);

            // Date and time both come from the synchronized end time, each formatted with its own
            // resource pattern.
            labelDate.setText(FleetFormat.INSTANCE.formatDate(formatDateStr , reservation.getSynchronizedEndTime()));
            labelTime.setText(FleetFormat.INSTANCE.formatDate(formatTimeStr, reservation.getSynchronizedEndTime()));

            // End minus start in milliseconds, using getStartTime rather than the
            // getOriginalStartTime used for sorting; 10:00 to 10:45 gives 2,700,000 ms.
            long durationMillis = reservation.getEndTime().getTime() - reservation.getStartTime().getTime();

            labelDuration.setText(FleetFormat.INSTANCE.formatCustomDuration(formatDurationStr, durationMillis));

            labelAddressStart.setText(reservation.getStartAddress());
            labelAddressEnd.setText(reservation.getEndAddress());

            collapse();
        }

        private void onClick(View v) {
            // A click before the first setModel has no row to act on, so it is logged and ignored.
            if (model == null) {
                log.error("On click failed; model is null!");
                return;
            }

            if (model.isExpanded) {
                collapse();
            } else {
                expand();
            }

            // Flipped after the view change, so the flag matches what the row has just shown.
            model.isExpanded = !model.isExpanded;
        }

        private void expand() {
            containerExpanded.setVisibility(View.VISIBLE);
            iconExpansion.setImageResource(R.drawable.icon_navigation_collapse_secondary);
        }

        private void collapse() {
            containerExpanded.setVisibility(View.GONE);
            iconExpansion.setImageResource(R.drawable.icon_navigation_expand_secondary);
        }
    }

    private interface Holder {
        void setModel(Model model);
    }

    /**
     * One list row: its view type and, for reservation rows, the reservation and its expanded
     * flag; title rows keep a null reservation.
     */
    private static class Model {

        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder, so the two values
         * must stay distinct.
         */
        final static int VIEW_TYPE_TITLE = 1;
        final static int VIEW_TYPE_RESERVATION = 2;

        final int viewType;

        private boolean isExpanded = false;
        private Reservation reservation;

        /**
         * Private so that rows come only from the two factories below, which keep viewType and
         * reservation consistent.
         */
        private Model(int viewType) {
            this.viewType = viewType;
        }

        static Model getModelTitle() {
            return new Model(VIEW_TYPE_TITLE);
        }

        static Model getModelReservation(Reservation r) {
            Model m = new Model(VIEW_TYPE_RESERVATION);
            m.reservation = r;
            return m;
        }
    }

}
