/*
 * A single-line input whose underline colour follows focus and validity, with a mode that picks
 * both the keyboard type and the rule in isValid. On leaving, the inner text field's focus
 * listener decides whether to show an error, recolours the line, then forwards the event to the
 * listener stored by the overridden setOnFocusChangeListener. A text watcher clears a shown error
 * as soon as the entry becomes valid, without waiting for focus to leave. The mode starts as TEXT,
 * so any non-empty entry is valid until setMode is called.
 */
package app.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.R;
import app.databinding.FragmentWidgetInputBinding;

/**
 * A one-line input: icon, text field and an underline. The mode sets the keyboard and the rule an
 * entry must follow; the underline shows focus and, once the field is left, an entry that breaks
 * the rule. Focus listeners set on the widget hear the focus of its text field.
 */
public class WidgetInputOneLine extends LinearLayout {

    public enum InputMode {
        /** Any text. */
        TEXT,
        /** An e-mail address. */
        EMAIL,
        /** A hidden password; any non-empty entry. */
        PASSWORD,
        /** A vehicle number as printed under its QR code: digits only. */
        NUMBER_QR
    }

    private FragmentWidgetInputBinding binding;
    private InputMode mode = InputMode.TEXT;
    /**
     * The listener is stored here instead of being passed to super, so it hears only the text
     * field's focus, never the layout's own.
     */
    private OnFocusChangeListener focusChangeListener;
    /**
     * True only after the field was left holding a non-empty invalid entry; updateLine reads it to
     * choose the error colour.
     */
    private boolean isShowingError = false;

    public WidgetInputOneLine(Context context) {
        super(context);
    }

    public WidgetInputOneLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetInputOneLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = FragmentWidgetInputBinding.bind(this);

        binding.inputField.setOnFocusChangeListener((view, hasFocus) -> {
            // Leaving the field shows whether the entry is valid; editing again clears the error.
            isShowingError = !hasFocus && !TextUtils.isEmpty(getInput()) && !isValid();
            updateLine(hasFocus);
            if (focusChangeListener != null) {
                // The widget is passed as the view, not the inner field, so the listener sees the
                // same object it was set on.
                focusChangeListener.onFocusChange(this, hasFocus);
            }
        });
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This branch only clears an error; typing never raises one, so an invalid entry
                // looks neutral until focus leaves.
                if (isShowingError && isValid()) {
                    isShowingError = false;
                    // The current focus state is passed so the line returns to the focus colour
                    // while the user keeps typing.
                    updateLine(binding.inputField.hasFocus());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateLine(false);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public InputMode getMode() {
        return mode;
    }

    public void setMode(InputMode mode) {
        this.mode = mode;
        // This sets only the keyboard. It needs binding, so call it after inflation.
        switch (mode) {
            case EMAIL:
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case PASSWORD:
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case NUMBER_QR:
                // isValid still checks for digits only on its own, whatever the keyboard allows.
                binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT:
            default:
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * 0 hides the icon.
     */
    public void setIcon(@DrawableRes int icon) {
        if (icon == 0) {
            binding.inputIcon.setImageDrawable(null);
            // GONE rather than INVISIBLE, so the text field takes the icon's space.
            binding.inputIcon.setVisibility(GONE);
        } else {
            binding.inputIcon.setImageResource(icon);
            binding.inputIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 0 removes the placeholder.
     */
    public void setPlaceholder(@StringRes int placeholder) {
        binding.inputField.setHint(placeholder == 0 ? null : getContext().getString(placeholder));
    }

    public String getInput() {
        // Trimming makes an entry of only spaces count as empty, and stray edge spaces never fail
        // the e-mail check.
        return binding.inputField.getText().toString().trim();
    }

    public void setInput(String input) {
        // setText fires the text watcher, which can clear a shown error.
        binding.inputField.setText(input);
    }

    /**
     * Whether the entry follows the mode's rule; an empty entry is never valid.
     */
    public boolean isValid() {
        String input = getInput();
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        switch (mode) {
            case EMAIL:
                return Patterns.EMAIL_ADDRESS.matcher(input).matches();
            case NUMBER_QR:
                // The input is non-empty here, so an empty string cannot pass this check.
                return TextUtils.isDigitsOnly(input);
            case PASSWORD:
            case TEXT:
            default:
                return true;
        }
    }

    public boolean isShowingError() {
        return isShowingError;
    }

    private void updateLine(boolean hasFocus) {
        int color;
        // The error is checked first so its colour wins. Gaining focus resets the flag in the
        // focus listener before this runs, so a field that just gained focus shows the primary
        // colour.
        if (isShowingError) {
            color = R.color.adversary;
        } else if (hasFocus) {
            color = R.color.primary;
        } else {
            color = R.color.foreground_primary;
        }
        binding.inputLine.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}
