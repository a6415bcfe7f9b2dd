/*
 * Keeps the shimmer state for a view that draws with the given Paint. The constructor reads the
 * shimmer colour from the ShimmerView styled attributes. updateGradient builds a horizontal
 * gradient going startColor, shimmerColor, startColor and installs it as the paint's shader.
 * setStartColor only rebuilds the gradient once initialized is true, so the owner must set that
 * flag once the view has a width.
 */
package app.ui.swipe.shimmer;

import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.Styleable;

public class ShimmerHelper {
    public float offset;
    public View view;
    public Paint paint;
    public int startColor;
    public boolean shimmering;
    public int shimmerColor;
    public boolean initialized;
    public Matrix matrix;
    public LinearGradient gradient;
    public AnimationSetupCallback setupCallback;


    public ShimmerHelper(View view, Paint paint, AttributeSet attrs) {
        this.view = view;
        this.paint = paint;
        // -1 is the fallback when there are no attributes or no colour is given; as an ARGB int it
        // is opaque white.
        this.shimmerColor = -1;
        if (attrs != null) {

            // get custom styleable
            TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, Styleable.ShimmerView, 0, 0);
            if (typedArray != null) {
                try {
                    this.shimmerColor = typedArray.getColor(0, -1);
                } catch (Exception e) {
                    timber.log.Timber.i("ShimmerTextViewError while creating the view:" + e);
                } finally {
                    // Recycled in finally so the TypedArray is returned even when getColor throws.
                    typedArray.recycle();
                }
            }
        }
        this.matrix = new Matrix();
    }

    public final void updateGradient() {
        // The gradient runs from -width to 0, so at rest it lies wholly left of the view; with
        // CLAMP, every x at or right of 0 takes startColor until something translates the shader.
        this.gradient = new LinearGradient((float) (-view.getWidth()), 0.0f, 0.0f, 0.0f, new int[]{this.startColor, this.shimmerColor, this.startColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.paint.setShader(this.gradient);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        if (this.initialized) {
            updateGradient();
        }
    }

    public interface AnimationSetupCallback {
    }
}
