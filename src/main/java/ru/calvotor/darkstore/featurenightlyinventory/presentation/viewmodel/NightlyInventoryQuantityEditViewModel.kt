/*
 * Shared base for screens that edit the counted quantity of one product. It holds the typed
 * quantity, validates it into a button state and hands a valid value to the subclass through
 * acceptValidQuantity. init must run first, because validation, initialQuantity and the Edit
 * pre-fill all read the lateinit editorMode it stores. A back press compares the current quantity
 * with the one from the editor mode and asks for a reset-changes dialog when they differ.
 * handleError, which subclasses may override, turns API errors into snackbars or an active-shift
 * command.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle

abstract class NightlyInventoryQuantityEditViewModel<EM : EditorMode>(
    protected val account: IAccount,
) : BaseViewModel() {

    /**
     * Null means nothing has been entered. init pre-fills it only in Edit mode; other modes leave
     * it null until the user types.
     */
    val quantityLiveData: MutableLiveData<Int?> = MutableLiveData(null)

    abstract val fragmentFields: LiveData<List<ProductFragmentField>>

    /**
     * Yields a pair of (isError, quantity). The null check comes first, so editorMode is read only
     * for a non-null quantity, and such a value must not be set before init. Examples: null or
     * 10000 is an error and 9999 is valid; 0 is an error on a first iteration and valid on later
     * ones.
     */
    val bottomBtnState = quantityLiveData.map { quantity: Int? ->
        val isError = (quantity == null || quantity > MAX_ALLOWED_QUANTITY || (quantity == 0 && editorMode.isFirstIteration))
        Pair(isError, quantity)
    }
    // Параметры редактируемого продукта
    val product = MutableLiveData<INightlyInventoryProduct>()
    val progressIsVisible = MutableLiveData<Boolean>()
    val closeFragmentEvent = EventLiveData<Boolean>()
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()
    val snackbarState = MutableLiveData<SnackbarStateBundle>()
    val dialogState = EventLiveData<DialogStateBundle>()

    protected lateinit var editorMode: EM
        private set

    /**
     * Lazy, so the quantity is fixed at the first read; reading it before init throws because
     * editorMode is lateinit.
     */
    val initialQuantity: Int by lazy { editorMode.product.quantity }

    /**
     * NoActiveShiftApiException is checked before the code mapping and ends the method. Exceptions
     * that are not ApiException give a null code and fall through to the generic snackbar.
     */
    protected open fun handleError(exception: Exception) {
        Log.ec(exception)
        if (exception is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }
        when ((exception as? ApiException)?.apiCodeError) {
            // Already-has-task and already-started share one snackbar; RESPONSIBLE_MISMATCH below
            // shows the same one.
            ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
            ApiException.ApiCodeError.TASK_ALREADY_STARTED,
            -> snackbarState.postValue(
                SnackbarStateBundle(
                    SnackbarState.USER_ALREADY_HAS_TASK,
                ),
            )

            ApiException.ApiCodeError.NO_PRODUCTS_TO_INVENTORY_FOUND_IN_TASK,
            -> snackbarState.postValue(
                SnackbarStateBundle(
                    SnackbarState.NO_PRODUCTS_TO_INVENTORY_FOUND_IN_TASK,
                ),
            )

            ApiException.ApiCodeError.PRODUCT_CATEGORY_IS_ABSENT -> {
                // Users with the REVISOR_COUNTER role get their own message for a missing
                // category.
                if (account.roles.contains(Account.ProfileRole.REVISOR_COUNTER)) {
                    snackbarState.postValue(
                        SnackbarStateBundle(
                            SnackbarState.PRODUCT_CATEGORY_IS_ABSENT_REVIZOR,
                        ),
                    )
                } else {
                    snackbarState.postValue(
                        SnackbarStateBundle(
                            SnackbarState.PRODUCT_CATEGORY_IS_ABSENT,
                        ),
                    )
                }
            }

            ApiException.ApiCodeError.CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION -> {
                snackbarState.postValue(
                    SnackbarStateBundle(
                        SnackbarState.CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION,
                    ),
                )
            }

            // Leads to the same command as NoActiveShiftApiException.
            ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                activeShiftFailedCommand.postValue(true)
            }

            ApiException.ApiCodeError.RESPONSIBLE_MISMATCH -> {
                snackbarState.postValue(
                    SnackbarStateBundle(
                        SnackbarState.USER_ALREADY_HAS_TASK,
                    ),
                )
            }

            ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> {
                snackbarState.postValue(
                    SnackbarStateBundle(
                        SnackbarState.TASK_MUST_BE_RUNNING,
                    ),
                )
            }

            else -> {
                snackbarState.postValue(
                    SnackbarStateBundle(
                        exception = exception,
                    ),
                )
            }
        }
    }

    open fun init(editorMode: EM) {
        this.editorMode = editorMode
        // postValue is asynchronous, so product.value can still be null right after init;
        // onBottomButtonClicked does nothing in that window.
        product.postValue(editorMode.product)
        if (editorMode is EditorMode.TaskBased.Edit) {
            // Assigned through value, which is synchronous, so for Edit mode init has to run on
            // the main thread.
            quantityLiveData.value = editorMode.product.quantity
        }
    }

    fun onBottomButtonClicked() {
        // If no mapped value exists yet, these fallbacks treat the input as valid with quantity 0.
        val isError = bottomBtnState.value?.first ?: false
        val value = bottomBtnState.value?.second ?: 0
        if (isError) {
            snackbarState.postValue(SnackbarState.FIX_INPUT_ERRORS.pack())
            return
        }
        // The subclass receives only quantities that passed validation, together with the id of
        // the posted product.
        product.value?.productId?.let { acceptValidQuantity(it, value) }
    }

    protected abstract fun acceptValidQuantity(productId: String, quantity: Int): Any

    /**
     * Returns true when it has consumed the back press by asking for the reset dialog. Example:
     * with an initial 5, a current 7 shows the dialog, while a current 5 or null returns false.
     */
    fun onClickBackWizard(): Boolean {
        if (quantityLiveData.value == null) return false
        quantityLiveData.value!!.let {
            if (initialQuantity != it) {
                dialogState.postValue(DialogState.ResetChanges.pack())
                return true
            }
            return false
        }
    }

    companion object {
        /**
         * Upper bound used by bottomBtnState; any larger quantity is an error.
         */
        const val MAX_ALLOWED_QUANTITY = 9999
    }
}
