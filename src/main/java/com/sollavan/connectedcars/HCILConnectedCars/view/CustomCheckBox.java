/*
 * AppCompatCheckBox with the three standard constructors so layout XML can inflate it; all
 * behaviour comes from the parent class.
 */
package com.sollavan.connectedcars.HCILConnectedCars.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The filter chip check box inflated from checkbox_layout.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
