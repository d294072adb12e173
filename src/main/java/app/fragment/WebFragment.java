/*
 * Builds the address of a web page from the fragment arguments, loads it in a WebView under the
 * main top bar, and connects the page to the app. onViewCreated configures the WebView and
 * installs a client that sends each navigation through overrideUrlLoading and a chrome client that
 * serves file pickers and permission requests. It then registers a JavaScript bridge and loads the
 * url argument or, when that is absent, an address getUrl derives from the destination, promo code
 * and template. getUrl chains the urlWith helpers, each of which appends a query parameter or
 * fills a placeholder. The destination field set in onViewCreated is read later by the link,
 * payment and top bar logic, and shouldReloadOnceOnResume carries a pending reload from the
 * payment callback to the next onResume.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.R;
import app.communication.WebViewJSInterface;
import app.controller.UserController;
import app.extension.UserKt;
import app.features.WebFeature;
import app.global.LocationDataProvider;
import app.global.UserDataProvider;
import app.handler.CheckpointHandler;
import app.handler.PermissionHandler;
import app.model.UserAccount;
import app.permissions.Permission;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.extension.ContextKt;
import com.sysarel.businesscomponents.extension.StringKt;
import com.sysarel.customcomponents.extension.ActivityKt;
import com.sysarel.customcomponents.notificationbanner.FleetBanner;
import com.sysarel.fleetanalytics.implementation.internal.AnalyticsPermissionAction;
import com.sysarel.fleetanalytics.implementation.internal.PermissionAction;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.model.CheckpointTrigger;
import com.sysarel.fleetapi.model.Template;
import com.sysarel.fleetapi.model.User;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Shows web content for a given url or destination in a WebView below a topbar.
 */
@AndroidEntryPoint
public class WebFragment extends Hilt_WebFragment {

    /**
     * Keys of the argument Bundle read in onViewCreated; an explicit url wins, and destination,
     * promoCode and template are only used to build one when url is absent.
     */
    private static final String SAFE_ARGS_URL = "url";
    private static final String SAFE_ARGS_TEMPLATE = "template";
    private static final String SAFE_ARGS_PROMOTION_CODE = "promoCode";
    private static final String SAFE_ARGS_DESTINATION = "destination";

    private static final String INTENT_EXTRA_FALLBACK_URL = "browser_fallback_url";

    /**
     * Link prefixes that overrideUrlLoading hands to other apps instead of loading them in the
     * WebView.
     */
    private static final String PREFIX_WHATSAPP = "whatsapp://";
    private static final String PREFIX_INTENT = "intent://";
    private static final String PREFIX_MAIL = "mailto:";
    private static final String PREFIX_PHONE = "tel:";

    /**
     * Address a page navigates to in order to close the panels; it is matched with equals, so any
     * extra query or fragment makes it an ordinary link.
     */
    private static final String URL_CLOSE = "vendorapp://closeWebView";

    /**
     * Host suffixes of the app's own frontend pages; isFrontendUrl accepts a host ending in
     * either, and the leading dot means at least one label must come before the suffix.
     */
    private static final String URL_FRONTEND = ".frontend.vendorweb.example";
    private static final String URL_INTERNAL = ".frontend.vendorweb-dev.example";

    /**
     * Parameter names whose presence tells getParameterConnector that the url already has a query.
     */
    private static final String URL_PARAMETER_VERSION_ID = "versionId=";
    private static final String URL_PARAMETER_LOCATION = "locationId=";
    private static final String URL_PARAMETER_LAT = "lat=";
    private static final String URL_PARAMETER_LON = "lon=";
    private static final String URL_PARAMETER_CONNECTOR = "&";
    private static final String URL_PARAMETER_FIRST_CONNECTOR = "?";

    /**
     * Filled in by Hilt during super.onAttach, so they are usable in onAttach's callbacks and
     * every later lifecycle step.
     */
    @Inject protected UserController userController;
    @Inject protected UserDataProvider userDataProvider;
    @Inject protected LocationDataProvider locationDataProvider;
    @Inject protected WebFeature webFeature;
    @Inject protected FleetAPI fleetAPI;

    @Inject protected WunderAnalytics wunderAnalytics;

    /**
     * Bound by ButterKnife in onViewCreated; null before that.
     */
    @SuppressWarnings("unused")
    @BindView(R.id.web_content) protected WebView web;

    @SuppressWarnings("unused")
    @BindView(R.id.web_progress_bar) protected ProgressBar loadingIndicator;

    /**
     * Set from the arguments in onViewCreated and stays null when no destination was passed, which
     * leaves the close button on the top bar and routes intent fallbacks by host alone.
     */
    private Destination destination;
    /**
     * Extra HTTP headers for the first load only; when non-empty, the locale header is merged into
     * this same map before loading.
     */
    private Map<String,String> header = new HashMap<>();

    /**
     * Set by onNativePaymentStarted and cleared by onResume, so the page reloads exactly once
     * after the payment screens are left.
     */
    private boolean shouldReloadOnceOnResume = false;


    /**
     * Passing the layout to the super constructor lets the base fragment inflate it.
     */
    public WebFragment() {
        super(R.layout.fragment_web);
    }

    /**
     * Replaces every ":lang" with the default locale's language code, so ".../:lang/help" on a
     * German device becomes ".../de/help", then passes the result to quickLoginPlaceHolder with
     * the "client" frontend host and no token.
     */
    public static String urlWithLanguage(String url) {

        return StringKt.quickLoginPlaceHolder(
                url.replace(":lang", Locale.getDefault().getLanguage()),
                "client" + URL_FRONTEND,
                null);
    }

    /**
     * Stores the caller's map itself, not a copy; onViewCreated adds the locale header into it, so
     * it must be mutable and set before the view is created.
     */
    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    /**
     * Super.onAttach must run first so the injected analytics field exists when either permission
     * callback fires.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Asks for location as soon as the fragment attaches; the two lambdas record a granted or
        // a denied answer, and return Unit because the handler takes Kotlin functions.
        PermissionHandler.INSTANCE.requestPermission(Permission.Location.INSTANCE,
                () -> {
                    wunderAnalytics.record(new PermissionAction(new AnalyticsPermissionAction.Location(true)));
                    return Unit.INSTANCE;
                },
                () -> {
                    wunderAnalytics.record(new PermissionAction(new AnalyticsPermissionAction.Location(false)));
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * A configured override of zero or more wins over the stored account's location; a negative
     * value means no override, and with no account the url is returned unchanged.
     */
    private String urlWithLocation(String url) {
        UserAccount user = UserAccount.get(requireContext());

        int locationIdOverride = this.getResources().getInteger(R.integer.config_user_override_location);

        if (locationIdOverride >= 0) {
            url = url + getParameterConnector(url) + URL_PARAMETER_LOCATION + locationIdOverride;
        } else if (user != null) {
            url = url + getParameterConnector(url) + URL_PARAMETER_LOCATION + user.getLocationId();
        }
        return url;
    }

    /**
     * Fills "[user_token]" with the v1 access token and hands the token to quickLoginPlaceHolder;
     * without a user or a token the url comes back untouched, placeholder included.
     */
    private String urlWithUserToken(String url, UserAccount user) {
        if (user == null) {
            return url;
        }

        String accessToken = user.getAccessTokenV1();

        if (accessToken == null) {
            return url;
        }

        return StringKt.quickLoginPlaceHolder(
                url.replace("[user_token]", accessToken),
                "client" + URL_FRONTEND,
                accessToken);
    }

    /**
     * String.replace throws NullPointerException for a null replacement, so callers must pass a
     * non-null code; getUrl checks this before calling.
     */
    private String urlWithCode(String url, String promoCode) {
        return url.replace("[promotion_code]", promoCode);
    }

    /**
     * Appends lat and lon only when the provider reports a position and returns a non-null one;
     * "...?locationId=3" becomes "...?locationId=3&lat=52.5&lon=13.4".
     */
    private String withLatLng(String url) {
        LatLng userPosition = locationDataProvider.getUserPosition();
        // The connector is chosen before lat and lon are appended, so it reflects only the
        // parameters already present.
        String parameterConnector = getParameterConnector(url);

        if (locationDataProvider.isUserPositionAvailable() && userPosition != null) {
            url = url + parameterConnector + URL_PARAMETER_LAT + userPosition.latitude + URL_PARAMETER_CONNECTOR + URL_PARAMETER_LON + userPosition.longitude;
        }
        return url;
    }

    private String getParameterConnector(String url) {
        return url.contains(URL_PARAMETER_LOCATION) || url.contains(URL_PARAMETER_VERSION_ID) || url.contains(URL_PARAMETER_LAT) || url.contains(URL_PARAMETER_LON) ? URL_PARAMETER_CONNECTOR : URL_PARAMETER_FIRST_CONNECTOR;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the reload, so later resumes do not reload again until
        // the next payment callback.
        if(shouldReloadOnceOnResume) {
            web.reload();
            shouldReloadOnceOnResume = false;
        }
    }

    /**
     * Derives the address and records the screen for each destination; most pages apply location,
     * then token, then language, then position, and returning null for NONE or for terms without a
     * template makes onViewCreated log and load nothing.
     */
    private String getUrl(@NonNull Destination destination, @Nullable String promoCode, @Nullable Template template) {
        // check which clicked menu link should be opened in the WebView and return the specific url
        switch (destination) {
            case HELP:
                analytics.trackScreen("Help");
                trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.HELP);
                // urlWithLocation runs first so that withLatLng, last in the chain, sees
                // locationId and joins with "&" rather than a second "?".
                return withLatLng(urlWithLanguage(urlWithUserToken(urlWithLocation(this.getResources().getString(R.string.url_sub_web_help)), userDataProvider.getCurrentUser())));
            case INFO:
                analytics.trackScreen("Info");
                trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.INFO);
                return withLatLng(urlWithLanguage(urlWithUserToken(urlWithLocation(this.getResources().getString(R.string.url_sub_web_info)), userDataProvider.getCurrentUser())));
            case IMPRINT:
                analytics.trackScreen("Imprint");
                trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.IMPRINT);
                return withLatLng(urlWithLanguage(urlWithUserToken(urlWithLocation(this.getResources().getString(R.string.url_sub_web_imprint)), userDataProvider.getCurrentUser())));
            case REGISTRATION:
                analytics.trackScreen("Registration");
                trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.REGISTRATION);
                analytics.trackStartRegistration();
                trackingManager.trackStartRegistration();
                // Registration starts without the cookies of any previous user.
                userDataProvider.clearUserCookies();

                return urlWithLanguage(urlWithLocation(this.getResources().getString(R.string.url_sub_web_register)));
            case REGISTRATION_PROMOTION:
                userDataProvider.clearUserCookies();

                // Without a code the plain registration page is loaded instead, because
                // urlWithCode cannot replace with null.
                if (promoCode == null) {
                    log.error("Unable to get promo url; promoCode is null!");
                    return urlWithLanguage(urlWithLocation(this.getResources().getString(R.string.url_sub_web_register)));
                }
                return urlWithLanguage(urlWithCode(this.getResources().getString(R.string.url_sub_web_register_promotion), promoCode));
            case RESTORE_PASSWORD:
                analytics.trackScreen("Restore Password");
                trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.RESTORE_PASSWORD);
                return urlWithLanguage(urlWithLocation(this.getResources().getString(R.string.url_sub_web_password_recovery)));
            case QUICK_ACCESS:
                analytics.trackScreen("Profile");
                trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.QUICK_ACCESS);
                final UserAccount user = userDataProvider.getCurrentUser();
                return urlWithLanguage(urlWithUserToken(this.getResources().getString(R.string.url_sub_web_quick_access), user));
            case CUSTOM:
                analytics.trackScreen("Custom Web View");
                // The address comes from remote config instead of resources, so it can change
                // without a new build.
                return urlWithLanguage(urlWithLocation(remoteConfig.getRemoteConfig().getSupport().getCustomUrl()));
            case TERMS_OF_SERVICE:
            case REGISTRATION_TERMS_OF_SERVICE:
                // Terms pages use the template's own frontend address, with no language, location
                // or token added.
                return template != null ? template.getFrontendUrl() : null;
            case SAFETY_INSTRUCTIONS:
                analytics.trackScreen("Safety Instructions");
                return urlWithLanguage(urlWithLocation(this.getResources().getString(R.string.url_sub_web_safety_instructions)));
            case PAYMENT_AUTHORIZATION:
                // Requires a current user, since its result is dereferenced directly.
                return userDataProvider.getCurrentUser().getPaymentAuthorizationUrl();
            case CUSTOM_ADDITIONAL_1:
                analytics.trackScreen("Custom Web View Content 1");
                return withLatLng(urlWithLanguage(urlWithUserToken(urlWithLocation(this.getResources().getString(R.string.url_sub_web_addition_1)), userDataProvider.getCurrentUser())));
            case CUSTOM_ADDITIONAL_2:
                analytics.trackScreen("Custom Web View Content 2");
                return withLatLng(urlWithLanguage(urlWithUserToken(urlWithLocation(this.getResources().getString(R.string.url_sub_web_addition_2)), userDataProvider.getCurrentUser())));
            case CUSTOM_ADDITIONAL_3:
                analytics.trackScreen("Custom Web View Content 3");
                return withLatLng(urlWithLanguage(urlWithUserToken(urlWithLocation(this.getResources().getString(R.string.url_sub_web_addition_3)), userDataProvider.getCurrentUser())));
            default:
                return null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds web and loadingIndicator; everything below touches them, so this must come first,
        // and the unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this, requireView()));

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with overview mode and wide viewport, this lets pages with a wide layout be
        // zoomed out to fit the screen width.
        web.setInitialScale(1);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
        // Appends the app's version name to the default agent, giving "<default agent> | FLB
        // Version Android: <version name> |", so the server can recognise requests from the app.
        String userAgent = web.getSettings().getUserAgentString();
        web.getSettings().setUserAgentString(userAgent + " | FLB Version Android: " + ContextKt.getVersionName(view.getContext()) + " |");

        // Needed for the localStorage write in onPageStarted and for pages that keep state in web
        // storage.
        web.getSettings().setDomStorageEnabled(true);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    @NonNull WebView view,
                    @NonNull WebResourceRequest request
            ) {
                // hasGesture reports whether the user tapped; overrideUrlLoading sends other-host
                // links to the browser only on a tap, so scripted redirects stay in the WebView.
                return overrideUrlLoading(request.getUrl().toString(), request.hasGesture());
            }

            @Override
            public void onPageStarted(@NonNull WebView view, String url, @NonNull Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The indicator may be null once the view is unbound, while page callbacks can
                // still arrive.
                if (loadingIndicator != null) {
                    loadingIndicator.setVisibility(View.VISIBLE);
                }

                // For own frontend pages with a logged-in user, stores the v4 token in
                // localStorage under accessToken, wrapped in double quotes as a JSON string, at
                // page start so the page's scripts can read it.
                if (isFrontendUrl(url) && userDataProvider.isLoggedIn() && userDataProvider.getCurrentUser() != null && web != null) {
                    web.evaluateJavascript("window.localStorage.setItem('accessToken','\"" + userDataProvider.getCurrentUser().getAccessTokenV4() + "\"');", null);
                }
            }

            @Override
            public void onPageFinished(@NonNull WebView view, final String url) {
                super.onPageFinished(view, url);
                if (loadingIndicator != null) {
                    loadingIndicator.setVisibility(View.GONE);
                }
            }
        });

        web.setWebChromeClient(new WebChromeClient() {

            // Permission answers are posted here so they run on the main thread.
            private final Handler mainThread = new Handler(Looper.getMainLooper());

            // Both strings are read once when the chrome client is built, from the WebView's
            // context.
            private final String fileChooserTitle = web.getContext().getString(R.string.web_file_picker_title);
            private final String fileChooserError = web.getContext().getString(R.string.web_file_picker_error);

            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams
            ) {
                // The callback is kept in webFeature so the picked file uris can be delivered once
                // the chooser returns; returning true tells the WebView that callback will be
                // invoked.
                webFeature.setWebUploadCallback(filePathCallback);

                Intent intent = fileChooserParams.createIntent();

                Intent chooserIntent = setupChooserIntent(intent);

                return webFeature.startIntent(chooserIntent, fileChooserError);
            }

            /**
             * Build a chooser intent for starting a implicit intent with a result
             * */
            private Intent setupChooserIntent(Intent intent) {
                // Adds a camera option that writes its picture to the path webFeature returns,
                // shared through FileProvider under the authority package name plus ".provider",
                // which must match the provider declared for the app.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                String path = webFeature.updateCurrentVerificationPicturePath();

                cameraIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().getPackageName() + ".provider",
                                new File(path)
                        )
                );

                // The chooser lists the apps that match the page's file intent, with the camera
                // intent added as an extra first entry.
                Intent chooserIntent = Intent.createChooser(intent, fileChooserTitle);

                Parcelable[] intentsToAdd = { cameraIntent };

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentsToAdd);

                return chooserIntent;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // only the own frontend pages get the camera or microphone they ask for
                if (isFrontendUrl(request.getOrigin().toString())) {
                    // All requested resources are granted at once; answering on the main thread
                    // keeps the grant and deny calls on the UI thread.
                    mainThread.post(() -> request.grant(request.getResources()));
                } else {
                    mainThread.post(request::deny);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Only defers to the default handling, so console output is not consumed.
                return super.onConsoleMessage(message);
            }
        });

        // Only PDF downloads are passed on; every other mime type is ignored.
        web.setDownloadListener((url, downloadUserAgent, contentDisposition, mimetype, contentLength) -> {
            if (mimetype.equals("application/pdf")) {
                webFeature.downloadPdf(url, contentDisposition);
            }
        });

        // Exposes the bridge to pages as window.android; its four callbacks log a user in, show an
        // error banner, close the flow and start native payment.
        web.addJavascriptInterface(
                new WebViewJSInterface(
                        requireContext(),
                        this::login,
                        error -> showErrorBanner(view, error),
                        this::closeFragments,
                        this::onNativePaymentStarted
                ),
                "android"
        );

        // get the url and open it in the WebView
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            String url = arguments.getString(SAFE_ARGS_URL);

            // Stored even when an explicit url is given, because the top bar, intent fallbacks and
            // payment navigation read it later.
            this.destination = (Destination) arguments.get(SAFE_ARGS_DESTINATION);

            if (url == null && this.destination != null) {
                String promotionCode = arguments.getString(SAFE_ARGS_PROMOTION_CODE);
                Template template = (Template) arguments.get(SAFE_ARGS_TEMPLATE);
                url = getUrl(this.destination, promotionCode, template);
            }

            if (url == null) {
                log.error("Can not load page. Could not get url.");
                return;
            }

            // Quick login addresses carrying a return address are encoded when the url is not
            // valid as it is.
            if (url.contains("returnURL=")) {
                url = encodeQuickLogin(url);
            }

            // the url may carry the user token, so only its host is logged
            log.debug("URL: " + Uri.parse(url).getHost());

            // Headers apply to this first request only; later navigations inside the page are sent
            // without them.
            if (header.isEmpty()) {
                web.loadUrl(url);
            } else {
                header.putAll(LocationDataProvider.getLocaleHeader());
                web.loadUrl(url, header);
            }
        } else {
            log.error("Could not get url. Bundle is null.");
        }

        // Registration hides the right-hand button; every other destination, including none, shows
        // a close button.
        TopBarView topbar = getToolbarAccessor().getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        if (topbar != null) {
            topbar.setBarStyle(TopBarView.BarStyle.PRIMARY);
            topbar.setButtonLeft(TopBarView.ButtonType.BACK);
            if (destination == Destination.REGISTRATION) {
                topbar.setButtonRight(TopBarView.ButtonType.NONE);
            } else {
                topbar.setButtonRight(TopBarView.ButtonType.CLOSE);
            }
            topbar.setLogoEnabled(true);
        }

        addPadding();

        // Registered after the page is loaded and tied to the view's lifecycle, so the callback
        // goes away with the view.
        handleOnBackPressed();
    }

    /**
     * URL-encodes the value of the returnURL parameter of a quick login url that is not valid as it is.
     * */
    private String encodeQuickLogin(String url) {
        // Split with limit 2 keeps the value whole after the first "returnURL=": "x?returnURL=a
        // b&c" gives "x?" and "a b&c", which encodes to "a+b%26c", so later parameters become part
        // of the value.
        if (URLUtil.isValidUrl(url)) {
            return url;
        } else {
            String[] split = url.split("returnURL=", 2);
            try {
                split[1] = URLEncoder.encode(split[1], StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available in Java, so this branch is not expected; if reached,
                // the value stays unencoded.
                e.printStackTrace();
            }
            return split[0] + "returnURL=" + split[1];
        }
    }

    /**
     * Sets the reload flag before navigating, so the page refreshes when the user comes back;
     * destinations other than registration and quick access only get the flag.
     */
    private Unit onNativePaymentStarted(User user) {
        shouldReloadOnceOnResume = true;

        // the page's bridge calls in on its own thread; the screens change on the main thread
        requireActivity().runOnUiThread(() -> {
            if (destination == Destination.REGISTRATION) {
                // First and last name are joined by a space and passed to the payment type
                // selection together with the email.
                String fullName = user.getFirstName() + " " + user.getLastName();
                NavDirections action = WebFragmentDirections.Companion.actionWebFragmentToPaymentProfilePaymentMethodTypeSelection(true, user.getEmail(), fullName);
                NavHostFragment.findNavController(WebFragment.this).navigate(action);
            } else if (destination == Destination.QUICK_ACCESS) {
                NavDirections action = WebFragmentDirections.Companion.actionWebFragmentToPaymentProfileOverviewFragment(user.getEmail());
                NavHostFragment.findNavController(WebFragment.this).navigate(action);
            }
        });

        return Unit.INSTANCE;
    }

    /**
     * Asks CheckpointHandler for a registration-ended checkpoint: the first callback receives a
     * survey and opens the checkpoint screen with it, the second closes the panels.
     */
    private Unit closeFragments() {
        // the page's bridge calls in on its own thread; the screens change on the main thread
        requireActivity().runOnUiThread(() -> CheckpointHandler.INSTANCE.getCheckpoint(
                CheckpointTrigger.REGISTRATION_ENDED,
                survey -> {
                    NavDirections action = WebFragmentDirections.Companion.actionWebFragmentToInAppCheckpointFragment(
                            survey
                    );
                    NavHostFragment.findNavController(WebFragment.this).navigate(action);
                    return Unit.INSTANCE;
                },
                () -> {
                    closePanels();
                    return Unit.INSTANCE;
                }));
        return Unit.INSTANCE;
    }

    /**
     * Makes the bridge's user the current account before initialising CheckpointHandler with the
     * API, so the handler starts with that user in place.
     */
    private Unit login(User user) {
        userDataProvider.setCurrentUser(UserKt.toUserAccount(user));
        CheckpointHandler.INSTANCE.init(fleetAPI);

        return Unit.INSTANCE;
    }

    /**
     * The banner is attached to the fragment's root view captured when the bridge was registered.
     */
    private Unit showErrorBanner(View view, String error) {
        // the page's bridge calls in on its own thread; views are touched on the main thread
        requireActivity().runOnUiThread(() -> ActivityKt.showNotificationBanner(
                requireActivity(),
                view,
                getString(R.string.alert_error_title),
                error,
                FleetBanner.BannerType.Error.INSTANCE
        ));
        return Unit.INSTANCE;
    }

    /**
     * Returning true stops the WebView from loading the url, false lets it load; the checks run in
     * order phone, mail, close, intent, messaging prefix, then other-host taps.
     */
    private boolean overrideUrlLoading(String url, @NonNull Boolean hasUserGesture) {
        if (url != null && web != null) {

            // hosts of the own frontend pages, which stay inside the WebView
            final String prefix_without_slash = requireContext().getString(R.string.url_home_page_scheme);
            final String internal = prefix_without_slash + URL_INTERNAL;
            final String frontend = prefix_without_slash + URL_FRONTEND;

            if (url.startsWith(PREFIX_PHONE)) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            }

            if (url.startsWith(PREFIX_MAIL)) {
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { Uri.parse(url).toString().replace(PREFIX_MAIL, "") });
                mailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(mailIntent, ""));

                return true;
            }

            // close the panels in case the web page requests the close url
            if (url.equals(URL_CLOSE)) {
                // Returns false, so after closing the panels the WebView is still asked to load
                // the close address.
                closePanels();
                return false;
            } else if (url.startsWith(PREFIX_INTENT)) {
                try {
                    // The intent itself is never started; only its fallback address is used, and
                    // without one the WebView is left to handle the link.
                    Intent parsedIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    String fallbackUrl = parsedIntent.getStringExtra(INTENT_EXTRA_FALLBACK_URL);

                    if (fallbackUrl != null) {
                        // Registration flows and foreign hosts open the fallback in the browser;
                        // an own frontend fallback outside registration loads in the WebView.
                        if(destination == Destination.REGISTRATION || destination == Destination.REGISTRATION_PROMOTION || !isFrontendUrl(fallbackUrl)) {
                            openExternalBrowser(fallbackUrl);
                            } else {
                        web.loadUrl(fallbackUrl);
                    }
                        return true;
                    } else {
                        return false;
                    }
                } catch (URISyntaxException e) {
                    log.error("intent:// url is not an intent uri");
                    return false;
                }
            }

            if (url.startsWith(PREFIX_WHATSAPP)) {
                // Stops the current load, then sends the text after the prefix as plain text to
                // the package set in openWhatsappIntent; when that app is missing,
                // ActivityNotFoundException makes this return false.
                web.stopLoading();
                try {
                    openWhatsappIntent(url.replace(PREFIX_WHATSAPP, ""));
                    return true;
                } catch (ActivityNotFoundException e) {
                    log.error("Whatsapp is not installed on the Device");
                    return false;
                }
            } else if (!isFrontendUrl(url) && hasUserGesture) {
                // open url in a external browser in case it is not a internal url
                web.stopLoading();
                // Without a user tap, a foreign host falls through and loads inside the WebView.
                openExternalBrowser(url);
                return true;
            }
            // let the WebView continue loading the url
            return false;
        }
        log.error("Url or webView is null");
        return false;
    }


    private boolean isFrontendUrl(String url) {
        String host = url != null ? Uri.parse(url).getHost() : null;
        return host != null && (host.endsWith(URL_FRONTEND) || host.endsWith(URL_INTERNAL));
    }

    /**
     * ACTION_VIEW lets the system pick the app for the address, usually a browser for http links.
     */
    private void openExternalBrowser(String url) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(url));
        startActivity(it);
    }

    /**
     * setPackage limits the send to one app, so startActivity throws ActivityNotFoundException
     * when it is not installed.
     */
    private void openWhatsappIntent(String string) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT,string);
        startActivity(whatsappIntent);
    }


    /**
     * Back first steps through the WebView's history, and only leaves the fragment when there is
     * no page to go back to.
     */
    private void handleOnBackPressed() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();

        dispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (web.canGoBack()) {
                    web.goBack();
                } else {
                    back();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // WebStorage is shared by all WebViews in the process, so this clears every page's
        // storage, including the token written in onPageStarted, whenever no user is logged in.
        if (!userDataProvider.isLoggedIn()) {
            WebStorage.getInstance().deleteAllData();
        }
    }

    /**
     * Passed in the arguments under "destination"; getUrl maps each value to an address, and NONE
     * falls to its default case and yields no url.
     */
    public enum Destination {
        HELP,
        INFO,
        IMPRINT,
        REGISTRATION,
        REGISTRATION_PROMOTION,
        RESTORE_PASSWORD,
        QUICK_ACCESS,
        CUSTOM,
        TERMS_OF_SERVICE,
        REGISTRATION_TERMS_OF_SERVICE,
        SAFETY_INSTRUCTIONS,
        PAYMENT_AUTHORIZATION,
        CUSTOM_ADDITIONAL_1,
        CUSTOM_ADDITIONAL_2,
        CUSTOM_ADDITIONAL_3,
        NONE,
    }
}
