/*
 * Hosts the write-off wizard for one product: a toolbar, a product card, a bottom button bar and a
 * content frame where the record, reason-category, reason and total child screens are swapped. The
 * fragment only renders what it is told. The presenter is linked once the view exists, then gets
 * the activity's productViewModel with the task id and product data, and calls back into
 * setToolbarText, setChildFragmentState, setButtonState and the progress and exit methods. Clicks
 * on the toolbar, product card, bottom buttons and the reset dialog go straight back to presenter
 * methods. Injection must happen in onAttach before any of this, and the presenter is unlinked
 * when the view is destroyed.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.fragment.HiveChildFragment
import ru.calvotor.darkstore.coreui.presentation.fragment.HiveChildFragment.AnimationVariant
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductContainerFragmentLayoutBinding
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductButtonState.ButtonName
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductChildFragmentState.FragmentName
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductData
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffProductContainerFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductContainerPresenter

class WriteOffProductContainerFragment : HiveChildFragment(), WriteOffProductContainerFragmentView {
    companion object {
        const val TASK_ID = "task_id"
        const val PRODUCT_DATA = "product_data"
        const val PRODUCT_RECORD_ID = "product_record_id"

        /**
         * Arguments are attached only when a bundle is given. onViewCreated expects a String under
         * TASK_ID and a Parcelable WriteOffProductData under PRODUCT_DATA.
         */
        fun create(args: Bundle?): WriteOffProductContainerFragment {
            return WriteOffProductContainerFragment().apply {
                args?.let { arguments = args }
            }
        }
    }

    /**
     * Assigned in onCreateView; the view-interface methods read it, so the presenter must not call
     * them before the view is created.
     */
    private lateinit var binding: WriteOffProductContainerFragmentLayoutBinding

    /**
     * Filled only when the host is WriteOffTaskActivity; under any other host this lateinit stays
     * unset and onCreateView throws on presenter access.
     */
    @Inject
    lateinit var presenter: WriteOffProductContainerPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Kept so the dialog's own buttons can dismiss it and so showResetChangesWarningDialog can
     * tell whether one is already showing.
     */
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        // The activity component injects presenter and imageLoader here, before super.onAttach, so
        // both exist by the time the view is created.
        if (activity is WriteOffTaskActivity) {
            (activity as WriteOffTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = WriteOffProductContainerFragmentLayoutBinding.inflate(layoutInflater)

        // Linked only after the binding is inflated, so presenter calls that reach the view can
        // already touch binding.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the view and its focus still exist; after this the
        // presenter no longer holds the view.
        hideKeyboard()
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Shades the activity background while this screen is started; onStop puts the normal
        // background color back.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity is WriteOffTaskActivity) {
            // With arguments present but no TASK_ID entry, the id is an empty string; with no
            // arguments at all both values are null.
            val taskId = arguments?.getString(TASK_ID, "")
            val productData: WriteOffProductData? = arguments?.getParcelable(PRODUCT_DATA)
            // The view model is handed over only when both values exist, yet initUI still runs so
            // the toolbar and buttons are wired either way.
            if (taskId != null && productData != null) {
                presenter.setProductViewModel(activity.productViewModel, viewLifecycleOwner, taskId, productData)
            }
        }
        initUI()
    }

    override fun setToolbarText(text: String) {
        binding.toolbarHeader.toolbarTitle.text = text
        binding.productWizard.setLabel(text)
    }

    /**
     * The placeholder drawable is passed for when the product has no image URL or the load does
     * not succeed.
     */
    override fun setProductImage(imageUrl: String?) = imageLoader.display(imageUrl,
                                                                         binding.productWizard.imageView,
                                                                         R.drawable.ic_placeholder_carrot_80)

    /**
     * For the record, categories and reasons steps, a visible instance of the target screen is
     * popped before the new one is added, so asking for the same step twice keeps the back stack
     * one entry deep instead of growing. The total step is added only when it is not already
     * visible, so repeated requests leave the existing screen in place. The record screen appears
     * without animation; the other steps slide horizontally.
     */
    override fun setChildFragmentState(fragmentName: FragmentName, bundle: Bundle?) {
        when (fragmentName) {
            FragmentName.PRODUCT_PART_FRAGMENT -> {
                if (hasVisibleFragment(WriteOffProductRecordFragment::class.java.simpleName))
                    childFragmentManager.popBackStack()
                replaceFragment(
                        fragment = WriteOffProductRecordFragment.create(),
                        tag = WriteOffProductRecordFragment::class.java.simpleName,
                        addToBackStack = true,
                        animation = AnimationVariant.NONE
                )
            }
            FragmentName.PRODUCT_CATEGORIES_FRAGMENT -> {
                if (hasVisibleFragment(WriteOffReasonCategoriesFragment::class.java.simpleName))
                    childFragmentManager.popBackStack()
                replaceFragment(
                        fragment = WriteOffReasonCategoriesFragment.create(),
                        tag = WriteOffReasonCategoriesFragment::class.java.simpleName,
                        addToBackStack = true,
                        animation = AnimationVariant.HORIZONTAL
                )
            }
            FragmentName.PRODUCT_REASONS_FRAGMENT -> {
                if (hasVisibleFragment(WriteOffReasonsFragment::class.java.simpleName))
                    childFragmentManager.popBackStack()
                replaceFragment(
                        fragment = WriteOffReasonsFragment.create(),
                        tag = WriteOffReasonsFragment::class.java.simpleName,
                        addToBackStack = true,
                        animation = AnimationVariant.HORIZONTAL
                )
            }
            FragmentName.PRODUCT_TOTAL_FRAGMENT -> {
                if (!hasVisibleFragment(WriteOffProductTotalFragment::class.java.simpleName)) {
                    replaceFragment(
                            fragment = WriteOffProductTotalFragment.create(),
                            tag = WriteOffProductTotalFragment::class.java.simpleName,
                            addToBackStack = true,
                            animation = AnimationVariant.HORIZONTAL
                    )
                }
            }
        }
    }

    /**
     * Only a true flag leaves the screen, through the activity's back handling; false does
     * nothing.
     */
    override fun exitFromScreen(forceGoBack: Boolean) {
        if (forceGoBack) {
            activity?.onBackPressed()
        }
    }

    /**
     * With pending changes the user must confirm the reset first; otherwise the screen closes at
     * once.
     */
    override fun exitFromScreenWithWarning(showWarning: Boolean) {
        if (showWarning) {
            showResetChangesWarningDialog()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Gives the base fragment binding.contentFrame as this screen's content view.
     */
    override fun getContentContainer(): View = binding.contentFrame

    /**
     * One bottom button view serves every step, so each branch sets its enabled, clickable and
     * visibility flags and its handlers anew rather than relying on the previous step's setup. For
     * the accept branches, quantity goes into the label, so quantity 3 renders the accept-count
     * string with "3".
     */
    override fun setButtonState(buttonName: ButtonName,
                                quantity: Int,
                                isEnabled: Boolean,
                                textResError: Int?) {
        val bottomButtonView = binding.bottomButton
        when (buttonName) {
            // This is the only branch where the look follows isEnabled. A click while disabled
            // shows the textResError snackbar above the bottom button, if an error resource was
            // given.
            ButtonName.ACCEPTED_ON_PARTS_BUTTON -> {
                bottomButtonView.enabledBtn = isEnabled
                bottomButtonView.clickableDisabled = !isEnabled
                bottomButtonView.visibility = true
                bottomButtonView.prevVisibility = false

                bottomButtonView.setNextBtn({
                    hideKeyboard()
                    if (isEnabled) {
                        presenter.clickAcceptedButton()
                    } else if (textResError != null) {
                        activity?.showSnackbar(
                                text = bottomButtonView.context.resources.getString(textResError),
                                bottomButtonId = R.id.bottomButton
                        )
                    }
                }, R.string.write_off_product_accept_count, iconVisibility = false)

                val acceptedText = bottomButtonView.context.getString(
                        R.string.write_off_product_accept_count,
                        quantity.toString())
                bottomButtonView.changeNextButtonText(acceptedText)
            }
            // Always drawn enabled; when isEnabled is false, a tap shows the error snackbar
            // instead of moving on to categories.
            ButtonName.PARTS_BUTTON -> {
                bottomButtonView.enabledBtn = true
                bottomButtonView.clickableDisabled = !isEnabled
                bottomButtonView.visibility = true
                bottomButtonView.prevVisibility = false
                bottomButtonView.setNextBtn({
                    hideKeyboard()
                    if (isEnabled) {
                        presenter.clickToCategories()
                    } else if (textResError != null) {
                        activity?.showSnackbar(
                                text = bottomButtonView.context.resources.getString(textResError),
                                bottomButtonId = R.id.bottomButton
                        )
                    }
                }, R.string.write_off_button_custom_product, iconVisibility = true)
            }
            // A tap while not enabled is ignored with no message. The previous button returns to
            // the product record step.
            ButtonName.CATEGORIES_BUTTON -> {
                bottomButtonView.enabledBtn = true
                bottomButtonView.clickableBtn = true
                bottomButtonView.clickableDisabled = !isEnabled
                bottomButtonView.visibility = true
                bottomButtonView.prevVisibility = true
                bottomButtonView.setNextBtn({
                    hideKeyboard()
                    if (isEnabled) {
                        presenter.clickToReasons()
                    }
                }, R.string.write_off_button_custom_product_reason, iconVisibility = false)
                bottomButtonView.setPrevBtn({ presenter.clickToProductRecord() }, visibility = true)
            }
            // Same setup as categories, but the next button leads to the total and the previous
            // button goes back from reasons.
            ButtonName.REASONS_BUTTON -> {
                bottomButtonView.enabledBtn = true
                bottomButtonView.clickableBtn = true
                bottomButtonView.clickableDisabled = !isEnabled
                bottomButtonView.visibility = true
                bottomButtonView.prevVisibility = true
                bottomButtonView.setNextBtn({
                    hideKeyboard()
                    if (isEnabled) {
                        presenter.clickToTotal()
                    }
                }, R.string.write_off_button_custom_product_total, iconVisibility = false)
                bottomButtonView.setPrevBtn({ presenter.clickBackFromReasons() }, visibility = true)
            }
            // Accepting from the total step, with quantity in the label and a previous button that
            // leaves the total.
            ButtonName.ACCEPTED_ON_TOTAL_BUTTON -> {
                bottomButtonView.enabledBtn = true
                bottomButtonView.clickableDisabled = !isEnabled
                bottomButtonView.visibility = true
                bottomButtonView.prevVisibility = true
                bottomButtonView.setNextBtn({
                    hideKeyboard()
                    if (isEnabled) {
                        presenter.clickAcceptedButton()
                    }
                }, R.string.write_off_product_accept_count, iconVisibility = false)
                bottomButtonView.setPrevBtn({ presenter.clickFromTotal() }, visibility = true)

                val acceptedText = bottomButtonView.context.getString(
                        R.string.write_off_product_accept_count,
                        quantity.toString())
                bottomButtonView.changeNextButtonText(acceptedText)
            }
            // Final state after acceptance: the button is disabled, no click handler is passed and
            // the previous button is hidden. The label shows the accepted quantity.
            ButtonName.TOTAL_BUTTON_WAS_ACCEPTED -> {
                bottomButtonView.enabledBtn = false
                bottomButtonView.clickableDisabled = true
                bottomButtonView.visibility = true
                bottomButtonView.prevVisibility = false
                bottomButtonView.setNextBtn(textRes = R.string.write_off_product_was_accepted_count, iconVisibility = false)

                val acceptedText = bottomButtonView.context.getString(
                        R.string.write_off_product_was_accepted_count,
                        quantity.toString())
                bottomButtonView.changeNextButtonText(acceptedText)
            }
        }
    }

    /**
     * The bottom button is disabled during progress so the action cannot be sent twice;
     * hideProgress enables it again.
     */
    override fun showProgress() {
        binding.toolbarHeader.progress = true
        binding.bottomButton.apply {
            progress = true
            enabledBtn = false
        }
    }

    /**
     * This enables the button whatever state setButtonState last set, so the presenter has to send
     * the button state again if it should stay disabled.
     */
    override fun hideProgress() {
        binding.toolbarHeader.progress = false
        binding.bottomButton.apply {
            progress = false
            enabledBtn = true
        }
    }

    private fun initUI() {
        // Hidden until the presenter picks a step through setButtonState, which sets it visible.
        binding.bottomButton.visibility = false
        binding.toolbarHeader.apply {
            setBackBtn(true, { presenter.clickBackBtn() })
            rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
        }

        binding.appbar.run {
            // Ties the app bar's scroll position to the visibility of the toolbar background.
            val scrollListener = VisibilityScrollChangeListener()
            scrollListener.linkView(this, binding.toolbarHeader.toolbarBackground)
            scrollListener.useAppBarOverScroll = true
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            disableDrag()
        }

        // Taps on the product card are handed to the presenter.
        binding.productWizard.rootViewLayout.setOnClickListener { presenter.clickOnProductWizard() }
    }

    private fun showResetChangesWarningDialog() {
        // Returns early while a dialog from an earlier call is still showing, so repeated back
        // presses open only one.
        if (actionDialog?.alertDialog?.isShowing == true) return
        // The positive button asks the presenter to reset the changes; the negative and close
        // buttons only dismiss.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(R.string.write_off_dialog_title)
                .setTextSubHeader(R.string.write_off_dialog_description)
                .setInteractBtns(
                        listOf(
                                InteractBtn(
                                        { presenter.resetChanges() },
                                        R.string.write_off_dialog_positive_btn,
                                        textColorAttrRes = R.attr.errorColor
                                ),
                                InteractBtn(
                                        { actionDialog?.dismiss() },
                                        R.string.write_off_dialog_negative_btn
                                )
                        )
                )
                .setCloseBtn { actionDialog?.dismiss() }.show()
    }

    private fun hideKeyboard() {
        // Falls back to the parent fragment's activity when this fragment's activity has no
        // focused view. With nothing focused at all, no keyboard call is made.
        val viewForUpdate = activity?.currentFocus ?: parentFragment?.activity?.currentFocus
        viewForUpdate?.let { CommonUtils.hideKeyboard(activity, it) }
    }
}
