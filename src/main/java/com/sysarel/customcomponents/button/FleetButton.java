/*
 * Inflates an inner button, a text, two icons and a loading animation into this layout. Taps are
 * relayed: the inner button's listener calls performClick() on this view unless loading, so click
 * listeners set on FleetButton itself fire. setEnabled and setLoading push their state down to
 * those children.
 */
package com.sysarel.customcomponents.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysarel.customcomponents.R;
import com.sysarel.customcomponents.databinding.FleetButtonBinding;

/**
 * The app's button: a text (with an optional icon in the middle or at the right) on a coloured
 * background whose colour tells enabled, pressed and disabled apart. While loading it shows a
 * running animation in place of its content and ignores taps; a disabled button ignores taps too.
 * Reads android:text and android:enabled from XML.
 */
public class FleetButton extends ConstraintLayout {

    @NonNull
    private final FleetButtonBinding binding;

    private boolean loading = false;

    public FleetButton(@NonNull Context context) {
        super(context);
        // Inflating with this as parent adds the layout's views here, so the binding's views are
        // children of this button.
        binding = FleetButtonBinding.inflate(LayoutInflater.from(context), this);
        init();
    }

    public FleetButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = FleetButtonBinding.inflate(LayoutInflater.from(context), this);
        init();
        // Read after the binding exists, so setText and setEnabled have children to write to; a
        // missing android:enabled counts as enabled.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FleetButton, 0, 0);
        setText(typedArray.getText(R.styleable.FleetButton_android_text));
        setEnabled(typedArray.getBoolean(R.styleable.FleetButton_android_enabled, true));
        // The TypedArray must not be used after recycling, so both values are read first.
        typedArray.recycle();
    }

    private void init() {
        // The inner button takes the touches; a tap on it is a click on this view.
        binding.fleetButtonButton.setOnClickListener(view -> {
            // While loading, taps on the inner button stop here, so no click listener of this view
            // runs.
            if (!loading) {
                performClick();
            }
        });
    }

    @NonNull
    public FleetButtonBinding getBinding() {
        return binding;
    }

    @Nullable
    public CharSequence getText() {
        return binding.fleetButtonText.getText();
    }

    public void setText(@Nullable CharSequence text) {
        binding.fleetButtonText.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        binding.fleetButtonText.setTextColor(color);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Loading hides the text and icons behind the running animation; ending it shows them again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // INVISIBLE rather than GONE keeps the text and icons laid out, so the button keeps its
        // size while the animation runs.
        int contentVisibility = loading ? View.INVISIBLE : View.VISIBLE;
        binding.fleetButtonText.setVisibility(contentVisibility);
        binding.fleetButtonMiddleIcon.setVisibility(contentVisibility);
        binding.fleetButtonRightIcon.setVisibility(contentVisibility);
        if (loading) {
            binding.fleetButtonLoadingAnimation.setVisibility(View.VISIBLE);
            binding.fleetButtonLoadingAnimation.playAnimation();
        } else {
            // Stopped before hiding, so it does not keep running out of sight.
            binding.fleetButtonLoadingAnimation.cancelAnimation();
            binding.fleetButtonLoadingAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each child gets the flag too. A disabled inner button takes no taps, and the children
        // can show their disabled state.
        super.setEnabled(enabled);
        binding.fleetButtonButton.setEnabled(enabled);
        binding.fleetButtonText.setEnabled(enabled);
        binding.fleetButtonMiddleIcon.setEnabled(enabled);
        binding.fleetButtonRightIcon.setEnabled(enabled);
    }
}
