/*
 * Stand-in for com.wx.wheelview.widget.WheelView of com.wx.wheelview:wheelview (JCenter only, not
 * served here): a vertical list of items of which one is selected, as a wheel picker. Tapping an
 * item or setting the selection selects it and tells the listener (position, item); positions
 * outside the data are clamped to the first or last item.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.graphics.CommonDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain scrolling list: it neither snaps the selected item to the centre nor limits the visible
 * rows, as the library's wheel does.
 */
public class WheelView<T> extends ListView {

    public enum Skin {
        Common, Holo, None
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
    }

    private ArrayWheelAdapter<T> wheelAdapter;
    private List<T> wheelData = new ArrayList<>();
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private int currentPosition = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        adapter.setData(wheelData);
        setAdapter(adapter);
        applyStyle();
    }

    public void setWheelData(List<T> data) {
        this.wheelData = data != null ? data : new ArrayList<>();
        if (wheelAdapter != null) {
            wheelAdapter.setData(wheelData);
        }
        currentPosition = Math.min(currentPosition, Math.max(0, wheelData.size() - 1));
        setItemChecked(currentPosition, true);
    }

    public List<T> getWheelData() {
        return wheelData;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        applyStyle();
    }

    public Skin getSkin() {
        return skin;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style != null ? style : new WheelViewStyle();
        applyStyle();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public T getSelectionItem() {
        return wheelData.isEmpty() ? null : wheelData.get(currentPosition);
    }

    @Override
    public void setSelection(int position) {
        if (wheelData.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(position, wheelData.size() - 1));
        super.setSelection(currentPosition);
        setItemChecked(currentPosition, true);
        if (onWheelItemSelectedListener != null) {
            onWheelItemSelectedListener.onItemSelected(currentPosition, wheelData.get(currentPosition));
        }
    }

    /**
     * Only textColor and, with the Common skin, backgroundColor take effect; holoBorderColor and
     * selectedTextColor are never read, and the Holo skin draws nothing, where the library draws
     * Holo border lines and colours the selected item's text.
     */
    private void applyStyle() {
        if (wheelAdapter != null && style.textColor != -1) {
            wheelAdapter.setTextColor(style.textColor);
        }
        if (skin == Skin.Common && style.backgroundColor != -1) {
            setBackground(new CommonDrawable(style.backgroundColor, 0));
        }
    }
}
