/*
 * Observes callback-request responses for RequestCallBackActivity and shows its success dialog
 * only when the response carries a non-empty ticket id. Types 0 and 1 run the same checks and the
 * same action, and any other type throws a NullPointerException. A null response, null data, a
 * null ticket id or an empty ticket id all leave the screen unchanged.
 */
package unnamed;

import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCallBackResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

public final class TicketIdObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final Object target;

    public TicketIdObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts true and is cleared only when the ticket id has length 0; for example, "" gives
        // false and no dialog, while "A1" keeps it true.
        boolean hasTicketId = true;
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            BaseResponse baseResponse = (BaseResponse) obj;
            if (baseResponse != null && baseResponse.getData() != null) {
                // data is cast to FaqCallBackResponse, so the observed LiveData must carry that
                // type or the cast throws ClassCastException.
                Object data = baseResponse.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "resources.data");
                if (((FaqCallBackResponse) data).getTicketId() != null) {
                    Object ticketData = baseResponse.getData();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ticketData, "resources.data");
                    String ticketId = ((FaqCallBackResponse) ticketData).getTicketId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ticketId, "resources.data.ticketId");
                    if (ticketId.length() <= 0) {
                        hasTicketId = false;
                    }
                    if (hasTicketId) {
                        // showSuccessDialog is reached through the companion, with the target
                        // activity passed in.
                        RequestCallBackActivity.Companion.showSuccessDialog((RequestCallBackActivity) this.target);
                    }
                }
            }
        } else {
            // Type 0 repeats the type 1 checks step for step: response, data, ticket id, then
            // length.
            BaseResponse baseResponse = (BaseResponse) obj;
            if (baseResponse != null && baseResponse.getData() != null) {
                Object data = baseResponse.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "resources.data");
                if (((FaqCallBackResponse) data).getTicketId() != null) {
                    Object ticketData = baseResponse.getData();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ticketData, "resources.data");
                    String ticketId = ((FaqCallBackResponse) ticketData).getTicketId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ticketId, "resources.data.ticketId");
                    if (ticketId.length() <= 0) {
                        hasTicketId = false;
                    }
                    if (hasTicketId) {
                        RequestCallBackActivity.Companion.showSuccessDialog((RequestCallBackActivity) this.target);
                    }
                }
            }
        }
    }
}
