/*
 * An auto-complete text field that both constructors set up the same way through init. setData
 * installs an ArrayAdapter over the names, and the field filters them as the user types. A click
 * on a suggestion goes through onItemClick to the SelectionListener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.ArrayList;

/**
 * Drop-down text field for choosing an FAQ category or sub-category name from the list set by
 * setData; a pick is passed to the selection listener.
 */
public class FAQSearchableSpinner extends AppCompatAutoCompleteTextView implements AdapterView.OnItemClickListener {
	public SelectionListener selectionListener;

	public FAQSearchableSpinner(Context context) {
		super(context);
		init();
	}

	public FAQSearchableSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setBackgroundResource(R.drawable.bg_spinner);
		setSingleLine();
		// One typed character is enough to show suggestions.
		setThreshold(1);
		setOnItemClickListener(this);
	}

	public void setData(ArrayList<String> names) {
		setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
	}

	public void setDefaultText(CharSequence defaultText) {
		// A null text leaves any existing hint in place.
		if (defaultText != null)
			setHint(defaultText);
	}

	public void setSelectionListener(SelectionListener listener) {
		this.selectionListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (selectionListener != null)
			selectionListener.onItemSelected(position, (String) parent.getItemAtPosition(position));
	}

	public interface SelectionListener {
		void onItemSelected(int position, String value);
	}
}
