/*
 * Relays state between the write-off product container screen and WriteOffProductViewModel. The
 * view is held through a weak reference, so every callback does nothing once the view is gone or
 * unlinked. setProductViewModel must run before any click method, because the view model is a
 * lateinit property. Observers are registered against the caller's lifecycle owner, and click
 * methods forward straight to view model calls.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductData
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffProductContainerFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel

/**
 * Ties the product container screen to the shared product view model: the view model's product,
 * button, child screen and close commands go to the view, and the view's clicks go to the view
 * model.
 */
class WriteOffProductContainerPresenter {

    /**
     * Weak so the presenter does not keep a destroyed fragment alive; null until linkView and
     * empty after unlinkView.
     */
    private var fragmentView: WeakReference<WriteOffProductContainerFragmentView>? = null

    /**
     * Reading this before setProductViewModel throws UninitializedPropertyAccessException, which
     * every click method would do.
     */
    private lateinit var productViewModel: WriteOffProductViewModel

    private fun observeProductViewModel(lifecycleOwner: LifecycleOwner) {
        // Items without product info are skipped, leaving the toolbar and image as they were.
        productViewModel.writeOffActualProductItem.observe(lifecycleOwner) { productItem ->
            val productInfo = productItem?.productInfo ?: return@observe
            fragmentView?.get()?.apply {
                setToolbarText(productInfo.name)
                setProductImage(productInfo.photo)
            }
        }

        // A missing actual quantity is shown as 0 rather than left out.
        productViewModel.bottomButtonState.observe(lifecycleOwner) { state ->
            fragmentView?.get()?.setButtonState(
                state.buttonName,
                state.actualQuantity ?: 0,
                state.buttonIsActive,
                state.snackbarMessageRes
            )
        }

        // Only content that getContentIfNotHandled still returns is applied, so a replayed event,
        // for instance after re-subscription, does not reopen the child screen.
        productViewModel.childFragmentState.observe(lifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                fragmentView?.get()?.setChildFragmentState(it.fragmentName, it.bundle)
            }
        }

        // The activity consumes the progress event; here it is only peeked.
        productViewModel.progressVisibility.observe(lifecycleOwner) { event ->
            if (event.peekContent()) fragmentView?.get()?.showProgress() else fragmentView?.get()?.hideProgress()
        }

        // Both close commands pass their payload to the view unchanged; only the second asks the
        // view to warn before leaving.
        productViewModel.closeFragmentCommand.observe(lifecycleOwner) {
            fragmentView?.get()?.exitFromScreen(it)
        }

        productViewModel.screenDataChangedCommand.observe(lifecycleOwner) {
            fragmentView?.get()?.exitFromScreenWithWarning(it)
        }
    }

    fun linkView(view: WriteOffProductContainerFragmentView) {
        // Replaces any earlier link, and observers set up before this call reach the new view from
        // then on.
        fragmentView = WeakReference(view)
    }

    fun unlinkView() {
        // Clears the reference but leaves the observers registered; they stay attached until the
        // lifecycle owner ends and, in the meantime, find no view.
        fragmentView?.clear()
    }

    /**
     * Loads the task and the product into the view model, then observes it for the view's
     * lifetime.
     */
    fun setProductViewModel(
        viewModel: WriteOffProductViewModel,
        lifecycleOwner: LifecycleOwner,
        taskId: String,
        productData: WriteOffProductData
    ) {
        // Observers are attached before initTaskAndProduct, so values the view model emits while
        // initialising reach the view once the owner is active.
        productViewModel = viewModel
        observeProductViewModel(lifecycleOwner)
        productViewModel.initTaskAndProduct(taskId, productData)
    }

    fun clickAcceptedButton() = productViewModel.onClickProductAccept()

    fun clickToCategories() = productViewModel.onClickToCategories()

    fun clickToReasons() = productViewModel.onClickToReasons()

    fun clickToTotal() = productViewModel.onClickToTotal()

    fun clickToProductRecord() = productViewModel.onClickToProductRecord()

    fun clickBackFromReasons() = productViewModel.onClickBackFromReasons()

    fun clickFromTotal() = productViewModel.onClickBackFromTotal()

    /**
     * Back and reset are left to the view model; the presenter adds no checks of its own.
     */
    fun clickBackBtn() = productViewModel.clickBackBtn()

    fun clickOnProductWizard() = productViewModel.postProductInfoDialog()

    fun resetChanges() = productViewModel.resetChanges()
}
