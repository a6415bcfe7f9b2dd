/*
 * Draws one floor entry in an indoor floor picker as the floor name over a hidden blue oval.
 * setLoading starts a 500 ms scale-in of the oval and a fade of the text to white, storing both
 * animators in fields. setSelected ends the colour animator if one is running, sets the final look
 * for the selected or unselected state, and clears both animator fields.
 */
package com.mapbox.mapboxsdk.maps.widgets.indoor;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mapbox.mapboxsdk.R;

public class FloorView extends FrameLayout {

    public View backgroundView;
    public TextView labelView;
    public IndoorFloor floor;
    public ColorStateList defaultTextColors;
    public ObjectAnimator scaleAnimator;
    public ObjectAnimator colorAnimator;

    public FloorView(Context context, IndoorFloor floor) {
        super(context);
        this.floor = floor;

        backgroundView = new View(context);
        backgroundView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.OVAL);
        backgroundDrawable.setColor(getContext().getColor(R.color.mapbox_blue_indoor));
        backgroundView.setBackground(backgroundDrawable);
        backgroundView.setVisibility(View.INVISIBLE);
        addView(backgroundView);

        labelView = new TextView(context);
        labelView.setTextAppearance(context, R.style.mapbox_layer_radio_button);
        // Read after the text appearance is applied, so the saved colours come from that style;
        // setSelected(false) puts them back.
        defaultTextColors = labelView.getTextColors();
        labelView.setText(this.floor.name);
        labelView.setGravity(Gravity.CENTER);
        labelView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(labelView);
    }

    public IndoorFloor getFloor() {
        return floor;
    }

    public void setLoading() {
        // Scales the oval up from nothing to full size on both axes from its own pivot.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(backgroundView, PropertyValuesHolder.ofFloat("scaleX", 0f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
        scaleAnimator.setDuration(500);
        scaleAnimator.start();

        colorAnimator = ObjectAnimator.ofInt(labelView, "textColor", defaultTextColors.getDefaultColor(), Color.WHITE);
        // ArgbEvaluator blends each colour channel on its own; plain integer steps between two
        // packed colours would give wrong colours in between.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(500);
        colorAnimator.start();

        backgroundView.setVisibility(VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        if (colorAnimator != null) {
            // Ending the animation first applies its final value, so it cannot overwrite the
            // colour set below.
            colorAnimator.end();
        }

        if (selected) {
            backgroundView.setVisibility(View.VISIBLE);
            labelView.setTextColor(Color.parseColor("#4A90E2"));
        } else {
            backgroundView.setVisibility(View.INVISIBLE);
            labelView.setTextColor(defaultTextColors);
        }
        scaleAnimator = null;
        colorAnimator = null;
    }
}
