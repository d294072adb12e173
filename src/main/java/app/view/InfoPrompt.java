/*
 * Shows an alert dialog with a title, a message, an optional banner image, up to two action
 * buttons and an optional list of questionnaire items. A Builder collects the content, resolving
 * string resources when each setter runs, and create() hands it to the private constructor, which
 * loads the banner drawable and drops any listener whose label is null or empty. onCreate inflates
 * the alert_info layout, binds the views and calls initDialog, which hides every optional part and
 * then shows only what was configured. While questions are shown, each answer change re-checks the
 * whole questionnaire and switches the primary button between its active and inactive modes.
 */
package app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.R;
import app.cardview.CardWidgetQuestionnaireItem;
import app.model.Questionnaire;
import app.util.StringUtils;
import app.util.ui.CustomTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InfoPrompt extends Dialog {
    /**
     * Android never assigns resource id 0, so here it marks "no resource" for banner, title,
     * message and action labels.
     */
    private static final int NULL_RESOURCE_ID = 0;

    @BindView(R.id.alert_info_title)
    protected CustomTextView infoTitle;
    @BindView(R.id.alert_info_message)
    protected CustomTextView infoMessage;

    @BindView(R.id.alert_info_image_wrapper)
    protected FrameLayout imageWrapper;
    @BindView(R.id.alert_info_image)
    protected ImageView imageView;

    @BindView(R.id.alert_info_button_primary_action)
    protected WidgetButton primaryActionButton;
    @BindView(R.id.alert_info_button_secondary_action)
    protected WidgetButton secondaryActionButton;

    @BindView(R.id.alert_questionnaire)
    protected LinearLayout questionnaireView;

    private final Context context;
    private final String message;
    private final String title;
    private final Drawable banner;
    private final String primaryActionLabel;
    private final String secondaryActionLabel;
    private final Listener primaryActionListener;
    private final Listener secondaryActionListener;
    private final WidgetButton.DisplayMode primaryActionDisplayMode;
    private final WidgetButton.DisplayMode secondaryActionDisplayMode;
    private final Questionnaire dialogQuestions;

    /**
     * Resolves the banner drawable here and keeps a listener only when its label is non-empty;
     * every other value is taken from the builder as is.
     */
    private InfoPrompt(final Builder builder) {
        super(builder.activity);
        context = builder.context;
        message = builder.message;
        title = builder.title;
        banner = (builder.banner == NULL_RESOURCE_ID) ? null : getContext().getResources().getDrawable(builder.banner);
        primaryActionLabel = builder.primaryActionLabel;
        secondaryActionLabel = builder.secondaryActionLabel;
        primaryActionListener = StringUtils.isNullOrEmpty(builder.primaryActionLabel) ? null : builder.primaryActionListener;
        secondaryActionListener = StringUtils.isNullOrEmpty(builder.secondaryActionLabel) ? null : builder.secondaryActionListener;
        primaryActionDisplayMode = builder.primaryActionDisplayMode;
        secondaryActionDisplayMode = builder.secondaryActionDisplayMode;
        dialogQuestions = builder.dialogQuestions;

        setOnDismissListener(builder.onDismissListener);
        setCancelable(builder.cancelable);

        // Stretches the dialog window to the full screen width and makes its background
        // transparent, so only the content of the alert_info layout is drawn.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);

            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.alert_info);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout, and initDialog needs them.
        ButterKnife.bind(this);

        initDialog();
    }

    private void initDialog() {
        // Every optional part starts hidden and each button gets its default mode; the steps below
        // then show or override only what the builder set.
        imageWrapper.setVisibility(View.GONE);
        primaryActionButton.setVisibility(View.GONE);
        secondaryActionButton.setVisibility(View.GONE);

        infoTitle.setText(title);
        infoMessage.setText(message);

        primaryActionButton.setDisplayMode(WidgetButton.DisplayMode.PRIMARY);
        secondaryActionButton.setDisplayMode(WidgetButton.DisplayMode.TRANSPARENT);

        if (banner != null) {
            imageWrapper.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(banner);
        }

        // A non-null label shows the button even when it is empty, in which case the constructor
        // has dropped the listener and clicks do nothing. A click does not dismiss the dialog; the
        // listener receives the dialog to do that itself.
        if (primaryActionLabel != null) {
            primaryActionButton.setVisibility(View.VISIBLE);
            primaryActionButton.setText(primaryActionLabel);

            if (primaryActionDisplayMode != null)
                primaryActionButton.setDisplayMode(primaryActionDisplayMode);

            primaryActionButton.setOnClickListener(v -> {
                if (primaryActionListener != null) {
                    primaryActionListener.onClick(InfoPrompt.this);
                }
            });
        }

        if (secondaryActionLabel != null) {
            secondaryActionButton.setVisibility(View.VISIBLE);
            secondaryActionButton.setText(secondaryActionLabel);

            if (secondaryActionDisplayMode != null)
                secondaryActionButton.setDisplayMode(secondaryActionDisplayMode);

            secondaryActionButton.setOnClickListener(v -> {
                if (secondaryActionListener != null) {
                    secondaryActionListener.onClick(InfoPrompt.this);
                }
            });
        }

        // Questions appear only for a non-empty questionnaire; each item reports answer changes
        // back to onDialogQuestionnaireItemChangedAnswer.
        if (dialogQuestions != null && dialogQuestions.getQuestions().size() > 0) {
            questionnaireView.setVisibility(View.VISIBLE);

            for (Questionnaire.Question question : dialogQuestions.getQuestions()) {
                CardWidgetQuestionnaireItem item = CardWidgetQuestionnaireItem.createView(context, question, this::onDialogQuestionnaireItemChangedAnswer);
                questionnaireView.addView(item);
            }
        }
    }

    /**
     * Checks the whole questionnaire on every change, whichever item changed, and switches a
     * visible primary button between PRIMARY and INACTIVE_PRIMARY. Before the first change the
     * button keeps the mode set in initDialog.
     */
    private void onDialogQuestionnaireItemChangedAnswer(CardWidgetQuestionnaireItem cardWidgetQuestionnaireItem) {
        boolean allAnswersValid = dialogQuestions.isAllAnsweredValid();

        if (primaryActionButton.getVisibility() == View.VISIBLE) {
            primaryActionButton.setDisplayMode(allAnswersValid ? WidgetButton.DisplayMode.PRIMARY : WidgetButton.DisplayMode.INACTIVE_PRIMARY);
        }
    }

    /**
     * Receives the dialog whose button was clicked.
     */
    public interface Listener {
        void onClick(Dialog dialog);
    }

    /**
     * Collects the dialog's content; string resources are resolved when a constructor or setter
     * runs, while the banner stays a resource id until create().
     */
    public static class Builder {
        private String message;

        private final Context context;
        private String title;
        private int banner;
        private String primaryActionLabel;
        private String secondaryActionLabel;
        private Listener primaryActionListener;
        private Listener secondaryActionListener;
        private boolean cancelable;
        private DialogInterface.OnDismissListener onDismissListener;
        private WidgetButton.DisplayMode primaryActionDisplayMode;
        private WidgetButton.DisplayMode secondaryActionDisplayMode;
        private Questionnaire dialogQuestions;

        private final Activity activity;

        /**
         * Defaults: no banner, cancelable, no dismiss listener, default button modes and no
         * questions. Title and message ids are resolved here directly, whereas setTitle and
         * setMessage also accept 0 to mean no text.
         */
        public Builder(Activity context, int title, int message) {
            this.banner = NULL_RESOURCE_ID;
            this.cancelable = true;
            this.onDismissListener = null;
            this.primaryActionDisplayMode = null;
            this.secondaryActionDisplayMode = null;
            this.dialogQuestions = null;

            this.activity = context;
            this.context = context;
            this.title = context.getResources().getString(title);
            this.message = context.getResources().getString(message);
        }

        /**
         * Same defaults as the id-based constructor; the strings are kept exactly as given, null
         * included.
         */
        public Builder(Activity context, String title, String message) {
            this.banner = NULL_RESOURCE_ID;
            this.cancelable = true;
            this.onDismissListener = null;
            this.primaryActionDisplayMode = null;
            this.secondaryActionDisplayMode = null;
            this.dialogQuestions = null;

            this.activity = context;
            this.context = context;
            this.title = title;
            this.message = message;
        }

        public Builder setMessage(int message) {
            // 0 gives a null message, which initDialog then sets as empty text.
            this.message = (message == NULL_RESOURCE_ID) ? null : context.getResources().getString(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (title == NULL_RESOURCE_ID) ? null : context.getResources().getString(title);
            return this;
        }

        public Builder setBanner(int resourceId) {
            this.banner = resourceId;
            return this;
        }

        public Builder setPrimaryAction(int labelResId, Listener listener) {
            // 0 gives a null label, which hides the button, and the constructor then drops the
            // listener as well.
            this.primaryActionLabel = (labelResId == NULL_RESOURCE_ID) ? null : context.getResources().getString(labelResId);
            this.primaryActionListener = listener;
            return this;
        }

        public Builder setSecondaryAction(int labelResId, Listener listener) {
            this.secondaryActionLabel = (labelResId == NULL_RESOURCE_ID) ? null : context.getResources().getString(labelResId);
            this.secondaryActionListener = listener;
            return this;
        }

        /**
         * null keeps the PRIMARY default that initDialog sets.
         */
        public Builder setPrimaryActionDisplayMode(WidgetButton.DisplayMode displayMode) {
            this.primaryActionDisplayMode = displayMode;
            return this;
        }

        public Builder setSecondaryActionDisplayMode(WidgetButton.DisplayMode displayMode) {
            this.secondaryActionDisplayMode = displayMode;
            return this;
        }

        public Builder setOnDismiss(DialogInterface.OnDismissListener onDismiss) {
            this.onDismissListener = onDismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogQuestions(@NonNull Questionnaire dialogQuestions) {
            this.dialogQuestions = dialogQuestions;
            return this;
        }

        /**
         * Each call builds a new dialog and loads the banner drawable at that moment.
         */
        public InfoPrompt create() {
            return new InfoPrompt(this);
        }
    }
}
