/*
 * Runs a FAQ search for the customer id given by the launching intent as the user types. onCreate
 * wires the back and clear icons to onClick and registers the activity as its own TextWatcher.
 * Each text change of three or more characters calls searchFaqData and observes the result with a
 * FaqSearchResultsObserver that receives this activity. The clear icon empties the field and hides
 * the result list.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.faq.adapter.FaqQuestionAdapter
import app.faq.listeners.FaqSearchResultsObserver
import app.faqs.request.FaqViewModel
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

class FaqSearchActivity : BaseActivity(), View.OnClickListener, TextWatcher {

    private lateinit var editTextFaqSearch: EditText
    lateinit var expandableListViewFaqSearch: ExpandableListView
    private lateinit var faqViewModel: FaqViewModel
    var searchAdapter: FaqQuestionAdapter? = null
    private lateinit var primaryCustomerId: String
    val searchResults = HashMap<String, ArrayList<String?>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_search)

        faqViewModel = ViewModelProvider(this).get(FaqViewModel::class.java)
        // The "primaryCustomerId" extra is required; without it this line throws.
        primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!

        val imageViewFaqSearchBack = findViewById<ImageView>(R.id.imageViewFaqSearchBack)
        val imageViewClearFaqSearch = findViewById<ImageView>(R.id.imageViewClearFaqSearch)
        editTextFaqSearch = findViewById<EditText>(R.id.editTextFaqSearch)
        expandableListViewFaqSearch = findViewById<ExpandableListView>(R.id.expandableListViewFaqSearch)

        imageViewFaqSearchBack.setOnClickListener(this)
        imageViewClearFaqSearch.setOnClickListener(this)
        editTextFaqSearch.addTextChangedListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.run { id }) {
            R.id.imageViewClearFaqSearch -> {
                // Setting empty text fires onTextChanged with length 0. That call starts no search
                // but still forces the keyboard.
                editTextFaqSearch.setText("")
                expandableListViewFaqSearch.setVisibility(View.GONE)
            }

            R.id.imageViewFaqSearchBack -> {
                finish()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Search only once at least three characters are entered
        if (s!!.length >= 3) {
            timber.log.Timber.i("Entered text : %s", s.toString())
            editTextFaqSearch.setFocusable(true)
            faqViewModel.searchFaqData(primaryCustomerId, this, s.toString()).observe(this, FaqSearchResultsObserver(this))
        }

        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editTextFaqSearch,
            InputMethodManager.SHOW_FORCED
        )
    }
}
