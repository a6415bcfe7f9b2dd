/*
 * Makes an autocomplete box act as a searchable picker over remarks. setData feeds the list to a
 * dropdown adapter, and one typed character opens suggestions. Focus changes and getValue both run
 * the framework's validation, where isValid matches non-empty text against the remarks, ignoring
 * case. Tapping a suggestion reports its Remark to the SelectionListener, which must be set first.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.core.widget.attrs.VasCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData;

import java.util.ArrayList;

public class SearchableSpinnerRemark extends AppCompatAutoCompleteTextView implements View.OnClickListener, View.OnFocusChangeListener, AutoCompleteTextView.Validator, AdapterView.OnItemClickListener {
	/**
	 * Exact text of the remark last matched by isValid, or null after a miss.
	 */
	public String selectedValue;
	public SelectionListener selectionListener;
	public ArrayList<GetRemarksData.Remark> remarks;

	/**
	 * This constructor skips applyAttributes, so no styled hint or hint colour is applied.
	 */
	public SearchableSpinnerRemark(Context context) {
		super(context);
		init();
	}

	public SearchableSpinnerRemark(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs, VasCallback.SearchableSpinner);
		applyAttributes(a);
		init();
	}

	public SearchableSpinnerRemark(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		TypedArray a = getContext().obtainStyledAttributes(attrs, VasCallback.SearchableSpinner, style, 0);
		applyAttributes(a);
		init();
	}
	private void setAdapter(ArrayList<GetRemarksData.Remark> remarks) {
		this.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, remarks));
	}
	/**
	 * Index 0 gives the hint and index 1 its colour. Any existing text is tried as the hint first,
	 * then a non-null attribute string replaces it. The array is recycled afterwards, so callers
	 * must not reuse it.
	 */
	public final void applyAttributes(TypedArray attrs) {
		try {
			setDefaultText(this.getText());
			setDefaultText(attrs.getString(0));
			setInvalidTextColor(attrs.getColor(1,getCurrentHintTextColor()));
		} finally {
			attrs.recycle();
		}
	}

	public String getValue() {
		this.performValidation();
		return selectedValue;
	}
	public final void init() {
		setBackgroundResource(R.drawable.bg_spinner);
		float pxScale = getResources().getDisplayMetrics().density;
		// Converts 5dp to pixels rounded to the nearest pixel: density 2.0 gives 10.5, truncated
		// to 10.
		int padd = (int) (5 * pxScale + 0.5f);
		this.setSingleLine();
		this.setPadding(padd, padd, padd, padd);
		this.setThreshold(1);
		this.setOnClickListener(this);
		this.setOnFocusChangeListener(this);
		this.setValidator(this);
		this.setOnItemClickListener(this);
		this.setText(null);
	}
	@Override
	public boolean isValid(CharSequence inputText) {
		boolean valid = false;
		if (remarks != null && remarks.size() > 0) {
			for (GetRemarksData.Remark remark : remarks) {
				if (remark.getRemark().equalsIgnoreCase(inputText.toString())) {
					valid = true;
					selectedValue = remark.getRemark();
					break;
				}
			}
		}
		if (!valid)
			selectedValue = null;
		return valid;
	}

	@Override
	public CharSequence fixText(CharSequence invalidText) {
		return null;
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.performValidation();

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position counts within the adapter's current filtered suggestions, not within the
		// remarks list, and this view's id is passed as the first argument.
		selectionListener.onRemarkSelected(this.getId(), position, (GetRemarksData.Remark) parent.getItemAtPosition(position));
	}

	public void setData(ArrayList<GetRemarksData.Remark> remarks) {
		this.remarks = remarks;
		setAdapter(remarks);
	}
	public void setDefaultText(CharSequence defaultText) {
		if (defaultText != null)
			setHint(defaultText);
	}
	public void setDefaultText(int defaultText) {
		setHint(defaultText);
	}
	public void setInvalidTextColor(int color) {
		setHintTextColor(color);
	}

	public interface SelectionListener {
		void onRemarkSelected(int vasId,int position,GetRemarksData.Remark selectedRemark);
	}
	public void setSelectionListener(SelectionListener listener) {
		this.selectionListener = listener;
	}
	@Override
	public void setText(CharSequence text, boolean filter) {
		// Text is only ever shown as the hint
		if (text != null)
			setDefaultText(text);
	}
}
