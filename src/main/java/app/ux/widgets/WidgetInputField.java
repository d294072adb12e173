/*
 * A form input field built from a bound layout: an EditText with caption, info and optional
 * labels, plus three transition containers that crossfade the icon, background image and shadow.
 * Caption, info, hint and the optional flag are stored even while unbound, but every setter
 * touches the views only when they are bound. setAppearance maps a state to label colours and a
 * background and shadow pair, skipping any image already shown. A text watcher and a focus
 * listener, added on attach and removed on detach, forward edits and focus changes to the
 * Listener. They can also move focus to the next field once a set length is typed.
 */
package app.ux.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.ux.utils.ViewTransitionContainer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every setter that touches a child view checks isUiBound first, because the ButterKnife bindings
 * exist only from onFinishInflate or a later onAttachedToWindow until onDetachedFromWindow.
 */
public class WidgetInputField extends ConstraintLayout {
    /**
     * Shared by the icon, background and shadow crossfades.
     */
    private static final int IMAGE_CROSSFADE_DURATION_MILLISECONDS = 250;

    public enum KeyboardActionPreset {
        ACTION_DONE(EditorInfo.IME_ACTION_DONE),
        ACTION_NEXT(EditorInfo.IME_ACTION_NEXT);

        /**
         * IME action constant handed to setImeOptions by setAction.
         */
        public int value;

        KeyboardActionPreset(int value) {
            this.value = value;
        }
    }

    public enum InputTypePreset {
        EMAIL, HIDDEN_PASSWORD, VISIBLE_PASSWORD, TEXT, NUMBER
    }

    public enum IconPreset {
        NONE, REVEAL, HIDE, ERROR, VALID
    }

    public enum BackgroundPreset {
        INACTIVE, NEUTRAL, INVALID
    }

    public enum AppearancePreset {
        INACTIVE, NEUTRAL, VALID, INVALID
    }

    /**
     * onEditText and afterTextChanged come from the internal text watcher; onBeginEditing and
     * onEndEditing come from focus changes of the EditText.
     */
    public interface Listener {
        void onEditText(WidgetInputField inputField);

        void afterTextChanged(WidgetInputField inputField);

        void onBeginEditing(WidgetInputField inputField);

        void onEndEditing(WidgetInputField inputField);
    }

    /**
     * Non-null while the views are bound; released manually on detach.
     */
    @SuppressWarnings("squid:S4487")
    private Unbinder unbinder;

    @BindView(R.id.shadow_field_container)
    protected ViewTransitionContainer shadowFieldContainer;

    @BindView(R.id.background_field_container)
    protected ViewTransitionContainer backgroundFieldContainer;

    @BindView(R.id.edit_text)
    protected EditText editText;

    @BindView(R.id.optional)
    protected TextView optionalLabel;

    @BindView(R.id.info)
    protected TextView infoLabel;

    @BindView(R.id.caption)
    protected TextView captionLabel;

    @BindView(R.id.icon_container)
    protected ViewTransitionContainer iconContainer;

    /**
     * Kept so that onFinishInflate can show them in the layout editor preview, where the hint is
     * put in as text.
     */
    private String hint;
    private String caption;
    private String info;

    /**
     * Last applied values, so a repeated call starts no new crossfade. Because they start at 0,
     * setIcon(0) or a transparent shadow, whose colour value is 0, does nothing before anything
     * else has been shown.
     */
    private int currentBackgroundResource = 0;
    private int currentIconResource = 0;
    private int currentShadowColor = 0;

    private InputTypePreset inputTypePreset;

    private boolean isOptional = false;

    private Listener listener;

    private boolean isValid = false;

    /**
     * Length at which focus jumps to nextField; it only has an effect once setAutoNavigateNext has
     * also supplied a field.
     */
    private int positionToMoveNext = -1;

    private WidgetInputField nextField;
    private WidgetInputField previousField;

    public WidgetInputField(Context context) {
        super(context);
    }

    public WidgetInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final TextWatcher onEditText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.onEditText(WidgetInputField.this);
            }

            // The jump needs both the text length and the cursor end to reach the threshold.
            // Example: with 4, typing a fourth character at the end moves on, but editing in the
            // middle of a 4-character text with the cursor at 2 does not.
            if (nextField != null && editText.getText().length() >= positionToMoveNext
                    && editText.getSelectionEnd() >= positionToMoveNext) {
                focusOnField(nextField);
            }

            if (previousField != null && editText.getText().length() == 0) {
                focusOnField(previousField);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null) {
                listener.afterTextChanged(WidgetInputField.this);
            }
        }
    };

    /**
     * Binds again if a previous detach released the views. Each attach adds the watcher once, and
     * detach removes it, so the two stay balanced.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }

        editText.addTextChangedListener(onEditText);
        // Only this field's EditText triggers the callbacks, and only while a listener is set.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (view == editText && listener != null) {
                if (hasFocus) {
                    listener.onBeginEditing(WidgetInputField.this);
                } else {
                    listener.onEndEditing(WidgetInputField.this);
                }
            }
        });
    }

    /**
     * Cancels running transitions and removes the listeners before unbinding. After this,
     * isUiBound is false, so later setters only store values or return.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            backgroundFieldContainer.clear();
            iconContainer.clear();
            editText.removeTextChangedListener(onEditText);
            editText.setOnFocusChangeListener(null);
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Binding here lets setters called right after inflation reach the views before the field is
     * attached.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }

        if (isInEditMode()) {
            editText.setText(hint);
            captionLabel.setText(caption);
            infoLabel.setText(info);
        }
    }

    /**
     * A required field is valid only when it holds text and the flag is set. An optional field is
     * valid when empty, or else when the flag is set. Unbound, getInput returns null, which counts
     * as empty: required gives false, optional gives true.
     */
    public boolean isValid() {
        if (!isOptional) {
            return !TextUtils.isEmpty(getInput()) && isValid;
        }

        return TextUtils.isEmpty(getInput()) || isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public boolean hasFocus() {
        // Reports the focus of the inner EditText rather than of this layout.
        return editText.hasFocus();
    }

    public String getInput() {
        if (!isUiBound()) {
            return null;
        }

        return editText.getText().toString();
    }

    public void setInput(String input) {
        if (!isUiBound()) {
            return;
        }

        editText.setText(input);
    }

    public InputTypePreset getInputType() {
        return inputTypePreset;
    }

    /**
     * The preset is stored before the switch, so getInputType returns it. The password cases save
     * and restore the selection so that toggling between hidden and visible keeps the cursor where
     * it was.
     */
    public void setInputType(InputTypePreset type) {
        this.inputTypePreset = type;
        switch (type) {
            case EMAIL:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;

            case HIDDEN_PASSWORD:
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();

                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setSelection(selectionStart, selectionEnd);
                break;

            case VISIBLE_PASSWORD:
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();

                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                editText.setSelection(selectionStart, selectionEnd);
                break;

            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;

            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCaption(String caption) {
        this.caption = caption;

        if (!isUiBound()) {
            return;
        }

        captionLabel.setText(caption);
    }

    public void setInfo(String info) {
        this.info = info;

        if (!isUiBound()) {
            return;
        }

        // A null info hides the label; any other value, including an empty string, shows it.
        infoLabel.setVisibility(info != null ? VISIBLE : GONE);
        infoLabel.setText(info);
    }

    public void setOptional(boolean isOptional) {
        this.isOptional = isOptional;

        if (!isUiBound()) {
            return;
        }

        optionalLabel.setVisibility(isOptional ? VISIBLE : GONE);
    }

    public void setHint(String hint) {
        this.hint = hint;

        if (!isUiBound()) {
            return;
        }

        editText.setHint(hint);
    }

    public void setAction(KeyboardActionPreset actionId) {
        if (!isUiBound()) {
            return;
        }
        editText.setImeOptions(actionId.value);
    }

    public void setActionListener(TextView.OnEditorActionListener actionListener) {
        if (!isUiBound()) {
            return;
        }
        editText.setOnEditorActionListener(actionListener);
    }

    /**
     * Stores only the threshold and the target; the text watcher does the jump.
     */
    public void setAutoNavigateNext(int positionToMoveNext, WidgetInputField nextField) {
        this.positionToMoveNext = positionToMoveNext;
        this.nextField = nextField;
    }

    /**
     * Adds to the existing watchers rather than replacing them, so each call adds one more
     * watcher.
     */
    public void setTextChangeListener(TextWatcher textChangedListener) {
        if (!isUiBound()) {
            return;
        }
        editText.addTextChangedListener(textChangedListener);
    }

    /**
     * Only the characters in charSet are accepted from key input.
     */
    public void setAllowedCharSet(String charSet) {
        if (!isUiBound()) {
            return;
        }
        editText.setKeyListener(DigitsKeyListener.getInstance(charSet));
    }

    public void setMaxLength(int maxLength) {
        if (!isUiBound()) {
            return;
        }
        // Replaces any filters already set on the EditText with this single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * A new resource crossfades in with scale; resource 0 yields an empty ImageView, which in
     * effect hides the icon.
     */
    public void setIcon(int resId) {
        if (!isUiBound()) {
            return;
        }

        if (resId == currentIconResource) {
            return;
        }

        currentIconResource = resId;
        loadImage(resId, iconContainer, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT),
                ViewTransitionContainer.builder()
                        .alphaFade(ViewTransitionContainer.AlphaTransition.FADE_IN_OUT)
                        .scaleFade(true)
                        .duration(IMAGE_CROSSFADE_DURATION_MILLISECONDS));
    }

    public void setIcon(IconPreset preset) {
        if (!isUiBound()) {
            return;
        }

        // Cleared first, so choosing a preset without a listener drops any earlier click handler.
        iconContainer.setOnClickListener(null);

        switch (preset) {
            case NONE:
                setIcon(0);
                break;

            case REVEAL:
                setIcon(R.drawable.icon_action_reveal);
                break;

            case HIDE:
                setIcon(R.drawable.icon_action_hide);
                break;

            case ERROR:
                setIcon(R.drawable.icon_indicator_invalid);
                break;

            case VALID:
                setIcon(R.drawable.icon_indicator_valid);
                break;
        }
    }

    public void setIcon(IconPreset preset, View.OnClickListener listener) {
        if (!isUiBound()) {
            return;
        }

        // The order matters: setIcon(preset) clears the click listener, so the new one must be set
        // afterwards.
        setIcon(preset);
        iconContainer.setOnClickListener(listener);
    }

    public void setAppearance(AppearancePreset preset) {
        if (!isUiBound()) {
            return;
        }

        // NEUTRAL and VALID look the same. INVALID marks the info label in the adversary colour
        // and uses the error background and shadow.
        switch (preset) {
            case INACTIVE:
                setColor(captionLabel, R.color.foreground_primary);
                setColor(infoLabel, R.color.foreground_primary);
                setBackground(BackgroundPreset.INACTIVE);
                break;

            case NEUTRAL:
            case VALID:
                setColor(captionLabel, R.color.primary);
                setColor(infoLabel, R.color.foreground_primary);
                setBackground(BackgroundPreset.NEUTRAL);
                break;

            case INVALID:
                setColor(captionLabel, R.color.foreground_primary);
                setColor(infoLabel, R.color.adversary);
                setBackground(BackgroundPreset.INVALID);

                break;
        }
    }

    private boolean isUiBound() {
        return unbinder != null;
    }

    private void focusOnField(WidgetInputField field) {
        if (field != null) {
            field.requestFocus();
        }
    }

    private void setColor(TextView textView, int colorRes) {
        textView.setTextColor(getContext().getResources().getColor(colorRes));
    }

    private void setTextColor(int colorRes) {
        editText.setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * Crossfades a tinted shadow image. Example: Color.DKGRAY has full alpha and gives an opaque
     * grey shadow, while a colour with alpha 0 gives an invisible one.
     */
    private void setShadow(int shadowColor) {
        if (!isUiBound()) {
            return;
        }

        if (shadowColor == currentShadowColor) {
            return;
        }

        currentShadowColor = shadowColor;

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(R.drawable.shadow_square_rounded);
        // SRC_ATOP paints the colour over the drawable's visible pixels only, keeping its shape.
        imageView.setColorFilter(shadowColor, PorterDuff.Mode.SRC_ATOP);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The tint filter keeps the drawable's own alpha, so the colour's alpha is applied to the
        // drawable separately.
        imageView.getDrawable().setAlpha(Color.alpha(shadowColor));

        shadowFieldContainer.setView(imageView,
                ViewTransitionContainer.builder()
                        .alphaFade(ViewTransitionContainer.AlphaTransition.FADE_IN_OUT)
                        .duration(IMAGE_CROSSFADE_DURATION_MILLISECONDS)
        );
    }

    /**
     * The new background fades in over the old one without scaling and replaces it when the fade
     * ends.
     */
    private void setBackground(int resId) {
        if (!isUiBound()) {
            return;
        }

        if (resId == currentBackgroundResource) {
            return;
        }

        currentBackgroundResource = resId;
        loadImage(resId, backgroundFieldContainer, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT),
                ViewTransitionContainer.builder()
                        .alphaFade(ViewTransitionContainer.AlphaTransition.FADE_OVER)
                        .duration(IMAGE_CROSSFADE_DURATION_MILLISECONDS));
    }

    /**
     * Each preset pairs a background image with a shadow colour; both calls skip work when nothing
     * changes.
     */
    private void setBackground(BackgroundPreset preset) {
        switch (preset) {
            case INACTIVE:
                setBackground(R.drawable.background_field_inactive_neutral);
                setShadow(Color.TRANSPARENT);
                break;

            case NEUTRAL:
                setBackground(R.drawable.background_field_active_neutral);
                setShadow(Color.DKGRAY);
                break;

            case INVALID:
                setBackground(R.drawable.background_field_active_error);
                setShadow(getContext().getResources().getColor(R.color.adversary));
                break;
        }
    }

    /**
     * Each call builds a fresh ImageView and hands it to the container, which animates it in and
     * removes the one it replaces.
     */
    private void loadImage(int resId, ViewTransitionContainer container, ViewGroup.LayoutParams layoutParams, ViewTransitionContainer.TransitionBuilder transitionBuilder) {
        ImageView imageView = new ImageView(getContext());
        if (layoutParams != null) {
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setImageResource(resId);
        container.setView(imageView, transitionBuilder);
    }
}
