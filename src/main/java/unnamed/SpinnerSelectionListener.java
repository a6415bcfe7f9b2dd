/*
 * Applies a pick from one of the call-back form's two searchable spinners to the activity's fields
 * and views; one class serves both spinners, told apart by type.
 */
package unnamed;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FAQSearchableSpinner;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity;

/**
 * Picks on the call-back form: type 0 is the category spinner (a new category clears the
 * sub-category and reloads its list), type 1 the sub-category spinner.
 */
public final class SpinnerSelectionListener implements FAQSearchableSpinner.SelectionListener {
    public final int type;
    public final RequestCallBackActivity activity;

    public SpinnerSelectionListener(int type, RequestCallBackActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String value) {
        // Any type other than 0 is handled as the sub-category spinner.
        if (type == 0) {
            activity.selectedCategory = value;
            // Cleared before the reload so a sub-category chosen under the old category cannot
            // stay selected.
            activity.selectedSubCategory = "";
            activity.textViewCategory.setText(value);
            activity.findViewById(R.id.spinnerCategory).setVisibility(View.GONE);
            // Runs last, after the new category is stored and the old sub-category cleared.
            activity.populateSubCategorySpinner();
        } else {
            activity.selectedSubCategory = value;
            activity.textViewSubCategory.setText(value);
            activity.findViewById(R.id.spinnerSubCategory).setVisibility(View.GONE);
        }
    }
}
