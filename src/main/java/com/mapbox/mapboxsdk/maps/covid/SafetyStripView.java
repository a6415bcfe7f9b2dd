/*
 * Shows a tappable strip whose container section is shown or hidden with a height animation while
 * an arrow button turns to match. The constructor inflates the layout into this view and registers
 * the view itself as the click handler of the strip. Each click reads the public expanded flag to
 * choose a branch, starts that branch's container animation and arrow rotation over
 * animationDuration milliseconds, then flips the flag.
 */
package com.mapbox.mapboxsdk.maps.covid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mapbox.mapboxsdk.R;

public class SafetyStripView extends RelativeLayout implements View.OnClickListener {

    public TextView subSubtitle;
    public int animationDuration = 500;
    public boolean expanded = false;
    public ImageButton actionButton;

    public SafetyStripView(Context context) {
        this(context, null);
    }

    public SafetyStripView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SafetyStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SafetyStripView.inflate(getContext(), R.layout.mapbox_covid_strip, this);

        TextView title = findViewById(R.id.covid_strip_title);
        TextView subtitle = findViewById(R.id.covid_strip_subtitle);
        // Kept in a field so other code can reach the third text line; the other text views are
        // local and go out of scope here.
        subSubtitle = findViewById(R.id.covid_strip_sub_subtitle);
        TextView mapLink = findViewById(R.id.covid_strip_map_link);
        TextView districtName = findViewById(R.id.covid_strip_district_name);
        actionButton = findViewById(R.id.action_button);

        findViewById(R.id.covid_striip).setOnClickListener(this);
    }

    /**
     * A start value of 1 turns the arrow from 0 to 180 degrees, and any other value turns it from
     * 180 back to 0, pivoting on the button's centre.
     */
    public void animateArrow(int rotationangleStart, int duration) {
        RotateAnimation ra;
        ra = new RotateAnimation(
                (rotationangleStart == 1) ? 0 : 180,
                (rotationangleStart == 1) ? 180 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Keeps the final angle after the animation ends; otherwise the arrow would snap back to
        // its start.
        ra.setFillAfter(true);
        ra.setDuration(duration);
        actionButton.startAnimation(ra);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.covid_striip) {
            if (expanded) {
                View container = findViewById(R.id.container);
                // In this branch the current measured height is passed to the animation as is,
                // with no new measure pass.
                int originalHeight = container.getMeasuredHeight();
                Animation a = new ApiRequestHelper(this, container, originalHeight);
                a.setDuration(animationDuration);
                container.startAnimation(a);
                a.setAnimationListener(new selectedWeekdays(this));
                animateArrow(0, animationDuration);

            } else {
                View container = findViewById(R.id.container);
                // Measures at the parent's exact width with unspecified height, so the container
                // reports the full height of its content even while hidden.
                container.measure(View.MeasureSpec.makeMeasureSpec(((View) container.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                final int originalHeight = container.getMeasuredHeight();


                // The container is set to 1 pixel high and made visible before its animation
                // starts; that animation is given the full measured height.
                container.getLayoutParams().height = 1;
                container.setVisibility(View.VISIBLE);
                Animation a = new BootProgressWorker(this, container, originalHeight);
                a.setDuration(animationDuration);
                container.startAnimation(a);
                a.setAnimationListener(new VasCallback(this));
                animateArrow(1, animationDuration);

            }
            // The flag changes at the click, not when the animation ends, so a second click during
            // an animation takes the other branch.
            expanded = !expanded;


        }
    }


}
