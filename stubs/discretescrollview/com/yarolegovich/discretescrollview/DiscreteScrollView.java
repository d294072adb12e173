/*
 * Stand-in for DiscreteScrollView of com.yarolegovich:discrete-scrollview (published on JCenter
 * only, not served here). A horizontal RecyclerView that snaps to one item, the current item, and
 * tells its listeners when the current item changes: after a scroll comes to rest on another item,
 * or when the app scrolls to a position.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<ViewHolder>> onItemChangedListeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub lays items out with a horizontal LinearLayoutManager snapped by a
        // LinearSnapHelper, whereas the library's view uses its own layout manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add((OnItemChangedListener<ViewHolder>) onItemChangedListener);
    }

    public void removeItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.remove(onItemChangedListener);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        setCurrentItem(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        setCurrentItem(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snapView = snapHelper.findSnapView(getLayoutManager());
            if (snapView != null) {
                setCurrentItem(getChildAdapterPosition(snapView));
            }
        }
    }

    private void setCurrentItem(int position) {
        Adapter<?> adapter = getAdapter();
        if (position == NO_POSITION || adapter == null || position >= adapter.getItemCount() || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
