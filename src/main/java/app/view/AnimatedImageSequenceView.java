/*
 * Cycles an ImageView through a list of drawable resource ids, showing the next one every
 * animationIntervalMS milliseconds. setAnimationSequence stores the list and starts a Handler loop
 * on the calling thread's Looper, or clears everything when the list is empty. Clearing nulls the
 * handler, and the loop checks for that on each tick to stop itself; detaching from the window
 * clears too.
 */
package app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class AnimatedImageSequenceView extends ImageView {
    private int[] imageList = new int[0];
    private int currentImageIdx = 0;
    /**
     * Read each time the next tick is scheduled, so a new value from setAnimationInterva applies
     * from the following frame.
     */
    private long animationIntervalMS = 500;

    private Handler animationHandler;
    /**
     * Each started loop captures this value, and a loop whose captured value no longer matches
     * stops, even if a newer handler exists.
     */
    private int runId = 0;

    public AnimatedImageSequenceView(Context context) {
        super(context);
    }

    public AnimatedImageSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageSequenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationInterva(long millisecond) {
        animationIntervalMS = millisecond;
    }

    public void setAnimationSequence(@NonNull int[] imageList) {
        this.imageList = imageList;
        if (imageList.length > 0)
            initAnimation();
        else
            clearAnimationSequence();
    }

    public void clearAnimationSequence() {
        imageList = new int[0];
        animationHandler = null;
        setImageDrawable(null);
    }

    private void initAnimation() {
        // Starting from -1 makes the first step show index 0, also when a running loop is handed a
        // new list.
        currentImageIdx = -1;
        boolean isRestart = (animationHandler != null);
        // A running loop keeps going and reads the new imageList on its next tick, so a second
        // loop is never posted.
        if (isRestart) return;

        this.runId++;
        this.animationHandler = new Handler();
        this.animationHandler.post(new Runnable() {
            private final int runId = AnimatedImageSequenceView.this.runId;

            @Override
            public void run() {
                if (animationHandler != null && runId == AnimatedImageSequenceView.this.runId) // check if animation has been stopped
                    performAnimationStep();

                if (animationHandler != null && runId == AnimatedImageSequenceView.this.runId)
                    animationHandler.postDelayed(this::run, animationIntervalMS); // check if animation has been stopped
            }
        });
    }

    private void performAnimationStep() {
        if (imageList.length == 0)
            return;

        // With three images the index runs -1→0, 0→1, 1→2, 2→0; the empty check above keeps the
        // modulo from dividing by zero.
        currentImageIdx = (currentImageIdx + 1) % imageList.length;
        int currentImageResourceId = imageList[currentImageIdx];
        setImageResource(currentImageResourceId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimationSequence();
    }
}
