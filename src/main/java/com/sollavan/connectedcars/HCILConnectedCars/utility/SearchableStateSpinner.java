/*
 * Combines an auto-complete text field with a selection callback. setData installs the list and
 * its adapter, and typing filters that adapter. onItemClick maps the clicked row back to its index
 * in the full list before calling the listener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.Arrays;
import java.util.List;

/**
 * A drop-down list of states that filters as the user types. Picking an entry reports its
 * position in the full list, its key (the same position) and its name to the selection listener.
 */
public class SearchableStateSpinner extends AppCompatAutoCompleteTextView implements AdapterView.OnItemClickListener {

    public interface Listener {
        void onItemSelected(int position, int key, String value);
    }

    private List<String> items;
    private Listener selectionListener;

    public SearchableStateSpinner(Context context) {
        super(context);
        init();
    }

    public SearchableStateSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Android treats a threshold below 1 as 1, so enoughToFilter is overridden as well to
        // allow filtering with no text typed.
        setThreshold(0);
        setOnItemClickListener(this);
    }

    public void setData(String[] data) {
        // A null array gives an empty list, so onItemClick gets a real list to search.
        items = data == null ? Arrays.<String>asList() : Arrays.asList(data);
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, items));
    }

    public void setDefaultText(String text) {
        setHint(text);
    }

    public void setInvalidTextColor(int color) {
        setHintTextColor(color);
    }

    public void setSelectionListener(Listener listener) {
        selectionListener = listener;
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = (String) parent.getItemAtPosition(position);
        // position counts rows in the filtered drop-down, so it is mapped back to the full list:
        // with states A, B, C and the filter showing only C, position 0 becomes index 2. Duplicate
        // names all map to the first match.
        int index = items != null ? items.indexOf(value) : position;
        if (selectionListener != null) {
            selectionListener.onItemSelected(index, index, value);
        }
    }
}
