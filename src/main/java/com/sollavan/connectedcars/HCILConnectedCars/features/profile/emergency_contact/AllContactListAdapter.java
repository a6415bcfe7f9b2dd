/*
 * Lists device contacts from a cursor supplied by the caller. Each row shows the contact's display
 * name and a digits-only phone number fetched with a second, per-row query. Tapping a row passes
 * that name and number to the hosting AddEmergencyContactsActivity through addData, so the adapter
 * must be built with that activity as its context. The main cursor must expose DISPLAY_NAME and an
 * _id column.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.view.AddEmergencyContactsActivity;

import timber.log.Timber;

public class AllContactListAdapter extends RecyclerView.Adapter<AllContactListAdapter.ViewHolder> {

    private Cursor cursor;
    private Context context;

    public AllContactListAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    //Method to fetch the number while moving through cursor
    private String getNumber(String fetch_id) {
        // Returns the NUMBER of the first phone row whose CONTACT_ID equals fetch_id. A contact
        // with several numbers yields only the first row the provider returns. Any exception is
        // printed and gives an empty string.
        try {
            String contactNumber = "";
            ContentResolver cr = context.getContentResolver();
            @SuppressLint("Recycle")
            Cursor pCur = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{fetch_id}, null);
            // A null cursor skips both branches and gives "". This cursor is closed before returning.
            if (pCur != null)
                if (!pCur.moveToFirst()) {
                    pCur.close();
                    return contactNumber;
                }
            if (pCur != null) {
                try {
                    contactNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                } finally {
                    pCur.close();
                }
                Timber.i("DATA", contactNumber);
            }
            return contactNumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        try {
            // getCount() runs before the null check, so a null cursor throws here and the catch
            // returns 0, the same result the check would give.
            Timber.i("Cursor Count" + (cursor.getCount()));
            if (cursor != null) {
                itemCount = cursor.getCount();
            }
        } catch (Exception e) {
            //no implementation
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each bind moves the shared cursor, so the column reads below come from this row.
        cursor.moveToPosition(position);
        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
        // The main cursor's _id value is used as the CONTACT_ID for the lookup. The result keeps
        // only digits, so "+91 98765-43210" becomes "919876543210", and an empty lookup stays
        // empty.
        String contactNumber = getNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))).replaceAll("[^0-9]", "");
        holder.txt_contact_name.setText(contactName);
        holder.txt_contact_mobile.setText(contactNumber);
        // The context is cast to AddEmergencyContactsActivity on click; any other host throws
        // ClassCastException.
        holder.itemView.setOnClickListener(view -> {
            ((AddEmergencyContactsActivity) context).addData(contactName, contactNumber);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_all_contacts, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_contact_name, txt_contact_mobile;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_contact_name = itemView.findViewById(R.id.txt_contact_name);
            txt_contact_mobile = itemView.findViewById(R.id.txt_contact_mobile);
        }
    }
}
