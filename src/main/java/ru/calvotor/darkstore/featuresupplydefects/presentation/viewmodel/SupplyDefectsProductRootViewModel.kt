/*
 * Loads one supply-defects task and one product for a given product id, then picks which screen to
 * open for that product. initData stores the product id, then starts two independent IO
 * coroutines. One fetches the task and, on the main dispatcher, posts a summary or record bundle
 * through LiveData. The other posts the product info that the wizard click needs. The shared
 * SupplyDefectsDataState receives the reviewed product parts and the close-dialog state.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DialogState
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRecordFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductSummaryFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachmentImages

import javax.inject.Provider

class SupplyDefectsProductRootViewModel(
    private val getTaskUseCase: Provider<GetSupplyDefectsTaskUseCase>,
    private val getProductByIdUseCase: Provider<GetProductByIdUseCase>,
    private val dataState: SupplyDefectsDataState
) : BaseViewModel() {

    /**
     * Set only by initData, and read by both coroutines, so reading it before initData throws.
     */
    internal lateinit var productId: String
    /**
     * Stays null until the product lookup succeeds, and stays null after an error.
     */
    internal val productInfo = MutableLiveData<ProductInfo?>()
    /**
     * Assigned only when the task response is a success that carries data.
     */
    internal lateinit var task: SupplyDefectTask
    val showProductInfoEvent = EventLiveData<ProductInfo>()
    val openProductRecordEvent = MutableLiveData<Bundle?>()
    val openProductSummaryEvent = MutableLiveData<Bundle>()

    /**
     * Runs on the IO dispatcher, so it uses postValue rather than value; an error is only logged
     * and other response kinds are ignored.
     */
    private fun findProductById(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val requestValues = GetProductByIdUseCase.RequestValues(productId)
            when (val response = getProductByIdUseCase.get().execute(requestValues)) {
                is Response.Success -> productInfo.postValue(response.data)
                is Response.Error -> Log.ec(response.exception)
                else -> {}
            }
        }
    }

    private fun getTask(taskId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val requestValues = GetSupplyDefectsTaskUseCase.RequestValues(taskId)
            when (val response = getTaskUseCase.get().execute(requestValues)) {
                is Response.Success -> response.data?.let {
                    // Switches to the main dispatcher, so the task field, the shared parts and the
                    // event posts happen on the main thread.
                    withContext(Dispatchers.Main) {
                        task = it
                        // For a reviewed product, it looks in the defective list and then the
                        // non-defective list. If neither contains the id, no screen event is
                        // posted at all.
                        if (it.productIsReviewed(productId)) {
                            val productWithPart =
                                    it.reviewedDefectiveProductsWithPart.firstOrNull { p -> p.productInfo.productId == productId }
                            if (productWithPart != null) {
                                // Writes the parts into shared state before posting the bundle, so
                                // the summary screen can read them from there.
                                dataState.productParts.value = productWithPart.parts
                                // Each image becomes an attachment holding its id and its URL
                                // parsed with Uri.parse, and the reviewed reason goes into the
                                // bundle.
                                openProductSummaryEvent.postValue(
                                    SupplyDefectsProductSummaryFragment.createBundle(
                                        taskId = taskId, productId = productId,
                                        defectReason = it.getReviewedProductReason(productId),
                                        attachments = productWithPart.images.map { i ->
                                            SupplyDefectAttachmentImages(
                                                i.imageId,
                                                Uri.parse(i.imageUrl)
                                            )
                                        } as ArrayList<SupplyDefectAttachmentImages>
                                    )
                                )
                            }
                            val product =
                                    it.reviewedNonDefectiveProducts.firstOrNull { r -> r.productInfo.productId == productId }
                            // A product reviewed without a defect opens the summary with a null
                            // reason, an empty attachment list and the flag set to true.
                            if (product != null) {
                                openProductSummaryEvent.postValue(
                                    SupplyDefectsProductSummaryFragment.createBundle(
                                        taskId = taskId,
                                        productId = productId,
                                        defectReason = null,
                                        attachments = arrayListOf(),
                                        wasReviewedWithoutDefect = true
                                    )
                                )
                            }
                        }
                        else openProductRecordEvent.postValue(SupplyDefectsProductRecordFragment.createBundle(taskId = taskId, productId = productId))
                    }
                }
                is Response.Error -> Log.ec(response.exception)
                else -> {}
            }
        }
    }

    /**
     * productId is assigned before either coroutine is launched, because both read it. The two
     * requests run concurrently with no ordering between them.
     */
    fun initData(taskId: String, productId: String) {
        this.productId = productId
        getTask(taskId)
        findProductById()
    }

    fun onBackBtnClicked() {
        // Closing only stores a packed close-dialog state in the shared data state, for whatever
        // observes it.
        dataState.setDialogState(DialogState.SupplyDefectsClose.pack())
    }

    fun onProductWizardClick() {
        // The Elvis return makes the click do nothing while the product info is still null, so the
        // event fires only after a successful lookup.
        showProductInfoEvent.value = productInfo.value ?: return
    }

}
