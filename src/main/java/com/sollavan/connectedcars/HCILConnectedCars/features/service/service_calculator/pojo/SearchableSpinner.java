/*
 * Shows matching cities once the user has typed a single character, and on a tap hands the picked
 * City to the listener. setData must run before any pick can happen, because it installs the
 * ArrayAdapter. Each City's toString is what the list shows and what fills the field after a pick.
 * The XML constructor reads the hint text and hint colour before init runs.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.core.widget.attrs.VasCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.List;

/**
 * Drop-down text field for choosing a city from the list set by setData, as SearchableSpinnerRemark
 * does for remarks; a pick shows the city's name and is passed to the selection listener.
 */
public class SearchableSpinner extends AppCompatAutoCompleteTextView implements AdapterView.OnItemClickListener {
	public SelectionListener selectionListener;
	public List<ServiceCityResponsePojo.City> cities;

	public SearchableSpinner(Context context) {
		super(context);
		init();
	}

	public SearchableSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 0 holds the hint text and index 1 the hint colour, which defaults to the current
		// hint colour. recycle runs even if reading throws.
		TypedArray a = getContext().obtainStyledAttributes(attrs, VasCallback.SearchableSpinner);
		try {
			setDefaultText(a.getString(0));
			setInvalidTextColor(a.getColor(1, getCurrentHintTextColor()));
		} finally {
			a.recycle();
		}
		init();
	}

	private void init() {
		setBackgroundResource(R.drawable.bg_spinner);
		setSingleLine();
		setThreshold(1);
		setOnItemClickListener(this);
	}

	public void setData(List<ServiceCityResponsePojo.City> cities) {
		this.cities = cities;
		setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, cities));
	}

	public void setDefaultText(CharSequence defaultText) {
		// A null hint leaves any existing hint in place.
		if (defaultText != null)
			setHint(defaultText);
	}

	public void setInvalidTextColor(int color) {
		setHintTextColor(color);
	}

	public void setSelectionListener(SelectionListener listener) {
		this.selectionListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, a tap does nothing. The City comes from the adapter, which may be
		// filtered by the typed text, so position counts within the filtered list, not within
		// cities.
		if (selectionListener != null)
			selectionListener.onSelect(position, getId(), (ServiceCityResponsePojo.City) parent.getItemAtPosition(position));
	}

	public interface SelectionListener {
		void onSelect(int position, int id, ServiceCityResponsePojo.City city);
	}
}
