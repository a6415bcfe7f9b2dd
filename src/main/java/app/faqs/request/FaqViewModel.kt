/*
 * Gives the FAQ screens four requests: the category list, the questions of a sub-category, a
 * keyword search and a callback request. Each call injects the view model through the application
 * component, creates a new FaqPresenter for the calling activity and stores it in faqRepository,
 * then starts the request with a listener that wraps a new LiveData. The LiveData is returned
 * before the answer arrives and gets a value only on status 200, so callers observe it rather than
 * read it at once.
 */
package app.faqs.request

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.faq.callback.FaqPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCallBackResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCategoriesResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqQuestionsResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSearchResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import okhttp3.MultipartBody

class FaqViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set again by every request method, so it holds only the latest presenter; reading it before
     * any request has run throws UninitializedPropertyAccessException.
     */
    lateinit var faqRepository: FaqPresenter

    /**
     * Fetches the categories for a customer and device type; the applicationContext cast throws
     * ClassCastException if the application is not HCILApplicatioin.
     */
    fun fetchCategories(
        primaryCustomerId: String,
        activity: BaseActivity,
        deviceType: String
    ): MutableLiveData<BaseResponse<FaqCategoriesResponseData>> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // This replaces any presenter from an earlier call, and the new presenter is built from
        // the activity passed in.
        faqRepository = FaqPresenter(activity)
        val data: MutableLiveData<BaseResponse<FaqCategoriesResponseData>> = MutableLiveData()
        val apiInterfaceListener = FaqCategoriesListener(data)

        faqRepository.getFaqCategories(
            primaryCustomerId, deviceType,
            apiInterfaceListener
        )
        // The LiveData is still empty here; FaqCategoriesListener fills it later.
        return data
    }

    /**
     * Sends a callback request. The identity and device strings are passed as plain values, and
     * the form fields are passed as multipart parts built by the caller. The image may be null and
     * is passed on unchanged.
     */
    fun submitCallBackRequest(
        activity: BaseActivity,
        primaryCustomerId: String,
        vinNumber: String,
        appVersion: String,
        deviceId: String,
        phoneModel: String,
        image: MultipartBody.Part?,
        firstName: MultipartBody.Part,
        lastName: MultipartBody.Part,
        emailId: MultipartBody.Part,
        primaryMobileNo: MultipartBody.Part,
        remarks: MultipartBody.Part,
        vehRegNumber: MultipartBody.Part,
        deviceType: MultipartBody.Part,
        model: MultipartBody.Part,
        variant: MultipartBody.Part,
        categoryName: MultipartBody.Part,
        subCategoryName: MultipartBody.Part
    ): MutableLiveData<BaseResponse<FaqCallBackResponse>> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        faqRepository = FaqPresenter(activity)
        val data: MutableLiveData<BaseResponse<FaqCallBackResponse>> = MutableLiveData()
        val apiInterfaceListener = FaqCallBackListener(data)

        // The arguments keep the declared order; many of them share the type MultipartBody.Part,
        // so swapping two of them would still compile but would send the wrong fields.
        faqRepository.requestFaqCallBack(
            primaryCustomerId,
            vinNumber,
            appVersion,
            deviceId,
            phoneModel,
            image,
            firstName,
            lastName,
            emailId,
            primaryMobileNo,
            remarks,
            vehRegNumber,
            deviceType,
            model,
            variant,
            categoryName,
            subCategoryName,
            apiInterfaceListener
        )
        // Observers get a value only if the server answers with status 200.
        return data
    }

    /**
     * FAQs matching the keyword; the answer arrives in the returned LiveData on status 200.
     */
    fun searchFaqData(
        primaryCustomerId: String,
        activity: BaseActivity,
        keyword: String
    ): MutableLiveData<BaseResponse<FaqSearchResponse>> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        faqRepository = FaqPresenter(activity)
        val data: MutableLiveData<BaseResponse<FaqSearchResponse>> = MutableLiveData()
        // No reference to the listener is kept, so the returned LiveData is the caller's only way
        // to get the result.
        faqRepository.searchFaqs(primaryCustomerId, keyword, FaqSearchListener(data))
        return data
    }

    /**
     * The questions and answers of one sub-category.
     */
    fun fetchQuestions(
        primaryCustomerId: String,
        activity: BaseActivity,
        subCategoryId: String
    ): MutableLiveData<BaseResponse<FaqQuestionsResponseData>> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        faqRepository = FaqPresenter(activity)
        val data: MutableLiveData<BaseResponse<FaqQuestionsResponseData>> = MutableLiveData()
        // The sub-category id goes to the presenter unchanged, and FaqQuestionsListener posts the
        // answer only on status 200.
        faqRepository.getFaqQuestions(primaryCustomerId, subCategoryId, FaqQuestionsListener(data))
        return data
    }
}
