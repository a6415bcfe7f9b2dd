/*
 * Builds a slide-to-confirm track in code: a centred label filling the view and an arrow slider
 * pinned to the start edge. All dragging is handed to a SwipeTouchListener that receives this view
 * and uses its public fields, so those fields are the state the two share. moveButtonBack animates
 * the slider's x back to 0 over 200 ms. updateTrail keeps an optional trail view as wide as the
 * slider's right edge.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.swipe.shimmer.SwipePositionUpdateListener;
import app.ui.swipe.shimmer.SwipeTouchListener;

import com.sollavan.connectedcars.HCILConnectedCars.R;

/**
 * A slide-to-confirm control: the user drags the slider across the track. Dragging past 90% of the
 * width switches it to its active state (or, without one, reports completion) and reports the new
 * state; the touch handling lives in SwipeTouchListener and its animation listeners.
 */
public class SwipeButton extends RelativeLayout {
    public ImageView slider;
    public TextView centerText;
    // The trail drawn behind the slider; none here.
    public View helperLayout;
    public Drawable defaultIcon;
    /**
     * Loaded in init, but only defaultIcon is put on the slider in this class.
     */
    public Drawable completeIcon;
    public boolean completed;
    public boolean hasActiveState = true;
    public float initialX;
    public int initialButtonWidth;
    public OnStateChangeListener swipeStateListener;
    public OnSwipeCompleteListener completeListener;

    public SwipeButton(Context context) {
        super(context);
        init(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        // Added before the slider, so RelativeLayout draws the slider on top of the label.
        centerText.setText(R.string.slide_to_send_alert);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(centerText, textParams);

        defaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_swipe_arrow);
        completeIcon = ContextCompat.getDrawable(context, R.drawable.ic_swipe_done);
        slider = new ImageView(context);
        slider.setImageDrawable(defaultIcon);
        // WRAP_CONTENT width sizes the slider to its icon, and MATCH_PARENT height fills the
        // track's height.
        LayoutParams sliderParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pinned to the start edge, so x = 0 is the rest position that moveButtonBack returns to.
        sliderParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        addView(slider, sliderParams);
        // Records the layout-param width, which here is the WRAP_CONTENT marker and not a measured
        // pixel size.
        initialButtonWidth = sliderParams.width;

        // The listener gets this view so it can move the slider and read the state fields above.
        setOnTouchListener(new SwipeTouchListener(this));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.swipeStateListener = listener;
    }

    public void setOnSwipeCompleteListener(OnSwipeCompleteListener listener) {
        this.completeListener = listener;
    }

    public void updateTrail() {
        if (helperLayout != null) {
            ViewGroup.LayoutParams params = helperLayout.getLayoutParams();
            // The trail ends at the slider's right edge; for example, a slider at x = 120 with
            // width 60 gives a trail 180 px wide.
            params.width = (int) (slider.getX() + slider.getWidth());
            helperLayout.setLayoutParams(params);
        }
    }

    // Slides the slider back to the start and shows the label again.
    public void moveButtonBack() {
        // Runs from the current x down to 0; SwipePositionUpdateListener receives this view and
        // the animator for each frame.
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(slider.getX(), 0.0f);
        positionAnimator.addUpdateListener(new SwipePositionUpdateListener(this, positionAnimator));
        positionAnimator.setDuration(200L);
        positionAnimator.start();
        // The label becomes fully opaque at once rather than fading in with the slider.
        centerText.setAlpha(1.0f);
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean active);
    }

    public interface OnSwipeCompleteListener {
        void onSwipeComplete();
    }
}
