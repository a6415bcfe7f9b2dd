/*
 * Scroller whose scroll animations last durationScale times the requested duration; the default of
 * 1.0 keeps the normal timing. Only durations passed through the five-argument startScroll are
 * scaled.
 */
package app.remote.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

//----------------------------------------------------------------------

public class ScaledScroller extends Scroller {
    //-- object fields

    public double durationScale = 1.0;

    //----------------------------------------------------------------------

    public ScaledScroller(Context pContext, Interpolator pInterpolator) {
        super(pContext, pInterpolator);
    }

    //----------------------------------------------------------------------

    @Override
    public void startScroll(int pStartX, int pStartY, int pDx, int pDy, int pDuration) {
        // For example, 250 ms with a scale of 2.0 becomes 500 ms; the int cast truncates, so 333
        // ms at 0.5 gives 166 ms.
        super.startScroll(pStartX, pStartY, pDx, pDy, (int) (pDuration * durationScale));
    }

}//class
