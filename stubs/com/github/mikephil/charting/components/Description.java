// Stand-in for MPAndroidChart's Description (the chart's caption; only its enabled flag is used).
package com.github.mikephil.charting.components;

/**
 * Has no text or position here, unlike MPAndroidChart's Description, which has setText and
 * setPosition.
 */
public class Description extends ComponentBase {
}
