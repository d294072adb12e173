/*
 * Shows a swipeable intro tutorial whose pages are drawables named introduction_1, introduction_2
 * and so on, found by probing resource names until one is missing. The static helpers count those
 * pages and, while a stored preference flag is unset, navigate to this screen automatically. The
 * instance side loads the same count into an id list, a ViewPager that has one extra blank page,
 * and a page indicator. Reaching that blank page, by swiping or with the next button, calls
 * closePanels. On each resume, the screen shows either the login and register buttons or the next
 * button, depending on whether a current user exists.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.global.CurrentUserViewModel;
import app.global.TextProvider;
import app.panelview.PanelFragment;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.view.PageIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysarel.customcomponents.button.FleetButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IntroFragment extends Hilt_IntroFragment {

    /**
     * Bound by ButterKnife.bind in onViewCreated, so these view fields are null before that call.
     */
    @BindView(R.id.container_pages)
    protected ViewPager containerPages;
    @BindView(R.id.container_login)
    protected View containerLogin;
    @BindView(R.id.indicator_page)
    protected PageIndicator pageIndicator;
    @BindView(R.id.button_next)
    protected FleetButton buttonNext;
    @BindView(R.id.button_login)
    protected FleetButton buttonLogin;
    @BindView(R.id.button_register)
    protected FleetButton buttonRegister;

    @Inject
    protected TextProvider textProvider;
    @Inject
    protected CurrentUserViewModel currentUserViewModel;

    /**
     * Index of the last selected image page, from 0 to pageCount - 1. The blank trailing page is
     * never stored here because onPageSelected returns before assigning it.
     */
    private int currentPage;
    /**
     * Number of intro drawables found by getPageCount. The adapter reports one page more than
     * this.
     */
    private int pageCount;
    /**
     * Drawable ids in page order, so index 0 holds introduction_1 and matches adapter position 0.
     */
    private List<Integer> imageResourceIdList = new ArrayList<>();

    /**
     * Returns without navigating when there are no pages or the toggle is off. Otherwise the flag
     * is written before navigating, so later calls see it set and never open the tutorial again
     * from here.
     */
    public static void triggerAutoTutorial(@NonNull Activity activity, boolean isEnabledByFeatureToggle) {
        if (!isTutorialAvailable(activity) || !isEnabledByFeatureToggle) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE);
        boolean tutorialTriggered = prefs.getBoolean("tutorial.auto.triggered", false);
        if (!tutorialTriggered) {
            prefs.edit().putBoolean("tutorial.auto.triggered", true).apply();
            // Looks up the controller of the panel nav host inside the activity.
            // Navigation.findNavController throws if no such host is found.
            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
            navController.navigate(R.id.action_basePanelFragment_to_introFragment);
        }
    }

    public static boolean isTutorialAvailable(Context context) {
        return getPageCount(context) > 0;
    }

    /**
     * Probes page numbers upward from 1 until a name has no drawable, then returns the last number
     * that had one. With introduction_1 to introduction_3 present, the loop stops at count 4 and
     * returns 3. With none, it stops at 1 and returns 0. A gap ends the count, so introduction_5
     * is never seen if introduction_4 is missing.
     */
    private static int getPageCount(Context context) {
        int count = 1;
        boolean success = false;
        do {
            if (getPageResId(context, count) == 0) {
                success = true;
            } else {
                count++;
            }
        } while (!success);
        return count - 1;
    }

    private static int getPageResId(Context context, int page) {
        // getIdentifier returns 0 when the app package has no drawable of that name, which is the
        // stop signal getPageCount relies on.
        return context.getResources().getIdentifier("introduction_" + page, "drawable", context.getPackageName());
    }

    public IntroFragment() {
        super(R.layout.fragment_intro);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics.trackScreen("Intro");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.INTRO);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUnbinder(ButterKnife.bind(this, view));

        // Collect the image of each page.
        pageCount = getPageCount(getContext());
        int resId;
        // Page i, counted from 1, lands at list index i - 1, which lines up with the zero-based
        // pager positions.
        for (int i = 1; i <= pageCount; i++) {
            resId = getPageResId(requireContext(), i);
            imageResourceIdList.add(resId);
        }
        pageIndicator.setCount(pageCount);

        // Set Viewpager adapter
        final PagerAdapter adapter = new CustomPagerAdapter();
        containerPages.setAdapter(adapter);

        // Set page change listener
        containerPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position pageCount is the blank page the adapter adds. Selecting it closes the
                // panels instead of moving the indicator.
                if (position >= pageCount) {
                    closePanels();
                    return;
                }
                currentPage = position;
                pageIndicator.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Set buttons.
        NavController navController = NavHostFragment.findNavController(this);
        buttonNext.setOnClickListener(v -> next());
        buttonLogin.setOnClickListener(v -> {
            // Navigates to login first, then posts the close event for the panel.
            navController.navigate(R.id.action_introFragment_to_loginFragment);

            // also close the panel
            new PanelFragment.EventClose(true).post();
        });
        buttonRegister.setOnClickListener(v -> {
            // A remote config flag decides between the in-app short registration screen and the
            // web registration destination.
            if (remoteConfig.getRemoteConfig().getApp().getShortRegistration()) {
                navController.navigate(R.id.action_introFragment_to_registrationPersonalDataFragment);
            } else {
                navController.navigate(IntroFragmentDirections.Companion.actionIntroFragmentToWebFragment(
                        null,
                        WebFragment.Destination.REGISTRATION,
                        null,
                        null));
            }
        });

        // Set topbar style and visibility.
        TopBarView topbar = toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        // The main top bar can be absent, so styling is skipped when the accessor returns null.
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

        // Checked on every resume, so returning after a login swaps the login and register buttons
        // for the next button.
        if (currentUserViewModel.getCurrentUser() != null) {
            // When user is logged in update layout accordingly
            containerLogin.setVisibility(View.GONE);
            buttonNext.setVisibility(View.VISIBLE);
        } else {
            containerLogin.setVisibility(View.VISIBLE);
            buttonNext.setVisibility(View.GONE);
        }
    }

    private void next() {
        // With pageCount 3 and page 2 showing, setCurrentItem(3) selects the blank page, and the
        // listener then closes the panels. The else branch runs only when pageCount is 0, since
        // currentPage otherwise stays below pageCount.
        if (currentPage < pageCount) {
            containerPages.setCurrentItem(currentPage + 1);
        } else {
            closePanels();
        }
    }

    public class CustomPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // Positions at or past pageCount leave the image unset, which produces the blank final
            // page.
            if (position < pageCount) {
                imageView.setImageResource(imageResourceIdList.get(position));
                imageView.setContentDescription(requireContext().getString(R.string.introPageImageView));
            }

            // The ImageView itself is returned as the page key, so isViewFromObject can compare by
            // identity and destroyItem can remove it directly.
            collection.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // Adds one page beyond the images; selecting that extra page closes the panels.
            return pageCount + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
