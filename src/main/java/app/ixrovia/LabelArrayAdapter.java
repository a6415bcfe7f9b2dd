/*
 * ArrayAdapter of strings whose collapsed view is restyled with the label_roboto_regular text
 * appearance at size 14, while drop-down rows keep the base adapter's default look.
 */
package app.ixrovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.List;

public class LabelArrayAdapter extends ArrayAdapter<String> {

    public LabelArrayAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the row layout's root view to be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The appearance is applied first because it also carries a text size; the 14 set next, in
        // scaled pixels, then wins.
        view.setTextAppearance(R.style.label_roboto_regular);
        view.setTextSize(14);
        return view;

    }
}
