/*
 * Handles clicks inside the service cost summary dialog, with the integer type fixed at
 * construction choosing one of five actions on the ServiceCostSummaryDialog target. Types 0 and 3
 * both close the dialog when it has one. Type 1 toggles the terms-and-conditions section, keeping
 * the pending flag, the text's visibility, the loaded text and the arrow icon in step. Type 2
 * starts service booking with the vehicle, customer, booking flag and the selected value-added
 * service names and codes. Type 4 collapses or expands the cost details. Any other type throws a
 * NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.service.costsummary.dialog.ServiceCostSummaryDialog;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;

import java.util.ArrayList;

public final class ServiceDetailClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ServiceDetailClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // getDialog() is null when the fragment is not showing as a dialog, and then the
                // click does nothing.
                if (((ServiceCostSummaryDialog) this.target).getDialog() != null) {
                    Dialog dialog = ((ServiceCostSummaryDialog) this.target).getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ServiceCostSummaryDialog serviceCostSummaryDialog = (ServiceCostSummaryDialog) this.target;
                // The pending flag tracks whether the terms are expanded, and a true flag makes
                // this click collapse them; for example, true becomes false, the text goes GONE,
                // loadTermsText gets false and the down arrow is shown.
                if (serviceCostSummaryDialog.getPendingFlag()) {
                    serviceCostSummaryDialog.setPendingFlag(false);
                    // termsText must be initialised before the dialog can be clicked; otherwise an
                    // UninitializedPropertyAccessException naming it is thrown.
                    TextView textView = serviceCostSummaryDialog.termsText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                        ((ServiceCostSummaryDialog) this.target).loadTermsText(false);
                        ImageView imageView = ((ServiceCostSummaryDialog) this.target).getTermsArrow();
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_down_arrow_new_gold);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewTermsAndConditionArrow");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewTermsAndCondition");
                        throw null;
                    }
                } else {
                    // Expanding mirrors the collapse branch: the flag becomes true, the text turns
                    // VISIBLE, the terms are loaded with true and the up arrow is shown.
                    serviceCostSummaryDialog.setPendingFlag(true);
                    TextView textView = serviceCostSummaryDialog.termsText;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                        ((ServiceCostSummaryDialog) this.target).loadTermsText(true);
                        ImageView imageView = ((ServiceCostSummaryDialog) this.target).getTermsArrow();
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_up_arrow_gold);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageViewTermsAndConditionArrow");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewTermsAndCondition");
                        throw null;
                    }
                }
                return;
            case 2:
                // Both isFromServiceCalculator and fromServiceCalculator are set to true, so the
                // booking screen finds the flag under either key.
                Intent intent = new Intent(((ServiceCostSummaryDialog) this.target).getContext(), BookingServiceActivity.class);
                intent.putExtra("vinNumber", ((ServiceCostSummaryDialog) this.target).getVinNumber());
                intent.putExtra("primaryCustomerId", ((ServiceCostSummaryDialog) this.target).getPrimaryCustomerId());
                intent.putExtra("bookingFlag", ((ServiceCostSummaryDialog) this.target).getBookingFlag());
                intent.putExtra("isFromServiceCalculator", true);
                // The name list and the code list must both be initialised; if either is missing,
                // the click ends with an exception and no activity starts.
                ArrayList<String> vasList = ((ServiceCostSummaryDialog) this.target).getVasList();
                if (vasList == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vasSelectedNameList");
                    throw null;
                }
                intent.putExtra("vasSelectedList", vasList);
                intent.putExtra("fromServiceCalculator", true);
                // The code list is checked after the name list is already on the intent, but
                // nothing is launched until both checks pass.
                ArrayList<String> vasCodeList = ((ServiceCostSummaryDialog) this.target).getVasCodeList();
                if (vasCodeList != null) {
                    intent.putExtra("vasSelectedCodeList", vasCodeList);
                    ((ServiceCostSummaryDialog) this.target).startActivity(intent);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vasSelectedCodeList");
                throw null;
            case 3:
                // Same close action as type 0.
                if (((ServiceCostSummaryDialog) this.target).getDialog() != null) {
                    Dialog dialog = ((ServiceCostSummaryDialog) this.target).getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            case 4:
                // Visible details collapse to GONE, and the arrow becomes the up icon tinted with
                // the primary colour; otherwise the details expand with the expand icon. That tint
                // is not cleared on expand.
                if (((ServiceCostSummaryDialog) this.target).getCostScrollView().getVisibility() == View.VISIBLE) {
                    ((ServiceCostSummaryDialog) this.target).getCostScrollView().setVisibility(View.GONE);
                    ((ServiceCostSummaryDialog) this.target).getDetailsArrow().setImageResource(R.drawable.ic_up_arrow_gold);
                    ((ServiceCostSummaryDialog) this.target).getDetailsArrow().setColorFilter(((ServiceCostSummaryDialog) this.target).getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    return;
                }
                ((ServiceCostSummaryDialog) this.target).getDetailsArrow().setImageResource(R.drawable.ic_arrow_expand);
                ((ServiceCostSummaryDialog) this.target).getCostScrollView().setVisibility(View.VISIBLE);
                return;
            default:
                throw null;
        }
    }
}
