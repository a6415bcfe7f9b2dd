/*
 * Observes Boolean LiveData values for ImagePickerActivity, with the integer type choosing the
 * effect. Type 0 stores the value in the activity's doneVisible field. Type 1 shows or removes the
 * parent view of the done icon.
 */
package unnamed;

import android.widget.ImageView;

import com.sollavan.connectedcars.HCILConnectedCars.utility.gligerlib.ui.ImagePickerActivity;

public final class ImagePickerObserver<T> implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public ImagePickerObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Any type other than 0 or 1 reaches throw null and raises a NullPointerException.
        if (type != 0) {
            if (type == 1) {
                Boolean bool = (Boolean) obj;
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                // A null Boolean fails this check with an exception before the icon is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                boolean booleanValue = bool.booleanValue();
                // The icon's parent is toggled rather than the icon itself, so everything in that
                // container shows or hides together.
                ImageView imageView = imagePickerActivity.icDone;
                if (imageView != null) {
                    // True shows the icon, false removes it from layout (GONE) rather than just
                    // hiding it.
                    ((android.view.View) imageView.getParent()).setVisibility(booleanValue ? android.view.View.VISIBLE : android.view.View.GONE);
                } else {
                    // icDone must be initialised before the first value arrives; otherwise an
                    // exception naming icDone is thrown.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("icDone");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            Boolean bool = (Boolean) obj;
            ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
            imagePickerActivity.doneVisible = bool.booleanValue();
        }
    }
}
