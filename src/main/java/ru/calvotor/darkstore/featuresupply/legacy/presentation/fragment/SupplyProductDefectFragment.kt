/*
 * Shows a screen where defective goods of one product in a supply task are recorded, and hands the
 * result back to the host activity's view model. The create factory packs the task, product id and
 * interaction source into the arguments, and onViewCreated reads them to start the screen's view
 * model. That view model pushes list fields, header, image, progress and button state through
 * LiveData. The bottom button saves through upsertDefectProduct, and the resulting event updates
 * the activity's task, builds the defects form and goes back. The activity's open-product mark is
 * set in onViewCreated and onStart and cleared in onStop and on the toolbar back button.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyGoodsRecordBinding
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor.ProductInteractionSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.GoodsWeightRecordFragmentResultState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyProductDefectAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyProductDefectViewModel
import javax.inject.Inject

class SupplyProductDefectFragment : Fragment() {

    /**
     * The viewModels delegate reads this factory on first access of viewModel, so injection in
     * onAttach must come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: SupplyProductDefectAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    internal val viewModel: SupplyProductDefectViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentSupplyGoodsRecordBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and only when the host is SupplyTaskActivity;
        // under another host the lateinit fields stay unset.
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root gets no layout params from a parent.
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Hides the keyboard through the list and resets the activity background that initView set
        // to backgroundShadowColor.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        activity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and observers are set up before initData runs, so the first values the view model
        // emits already reach the UI.
        initView()
        observeViewModel()

        val supplyTask: SupplyTask? = arguments?.getParcelable(SUPPLY_TASK)
        val productId: String? = arguments?.getString(PRODUCT_ID)
        val productInteractionSource = arguments?.getSerializable(PRODUCT_INTERACTION_SOURCE)

        // Data is loaded only when all three arguments are present and the source really is a
        // ProductInteractionSource; otherwise the screen stays empty and no product is marked
        // open.
        if (supplyTask != null && productId != null && productInteractionSource is ProductInteractionSource) {
            viewModel.initData(supplyTask, productId, productInteractionSource)
            (activity as SupplyTaskActivity).viewModel.defectProductFragmentOpened.setProduct(
                productId
            )
        }
    }

    /**
     * Marks the product as open again when the screen becomes visible after onStop.
     */
    override fun onStart() {
        super.onStart()
        val productId: String? = arguments?.getString(PRODUCT_ID)
        // Uses the same argument check as onViewCreated. On first display this runs right after
        // onViewCreated, so setProduct is called twice with the same id.
        if (productId != null && arguments?.getParcelable<SupplyTask>(SUPPLY_TASK) != null &&
            arguments?.getSerializable(PRODUCT_INTERACTION_SOURCE) is ProductInteractionSource
        ) {
            (activity as SupplyTaskActivity).viewModel.defectProductFragmentOpened.setProduct(
                productId
            )
        }
    }

    /**
     * Undoes the setProduct call in onViewCreated and onStart once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        (activity as SupplyTaskActivity).viewModel.defectProductFragmentOpened.clear()
    }

    fun addWeightProduct(weight: Int) {
        viewModel.addWeight(weight)
    }

    private fun initView() {
        with(binding) {
            // настройка шапки
            toolbarHeader.setBackBtn(true, View.OnClickListener {
                (activity as SupplyTaskActivity).viewModel.defectProductFragmentOpened.clear()
                activity?.onBackPressed()
            })
            toolbarHeader.rootView.setBackgroundColor(
                getColorByAttr(
                    toolbarHeader.context,
                    R.attr.calvotorTransparentColor
                )
            )

            appbar.run {
                // The listener ties the app bar scroll to the toolbar background, with app bar
                // over-scroll enabled.
                val appBarListener = VisibilityScrollChangeListener()
                appBarListener.linkView(appbar, binding.toolbarHeader.toolbarBackground)
                appBarListener.useAppBarOverScroll = true
                setBackgroundColor(getColorByAttr(context, R.attr.backgroundShadowColor))
                // Dragging of the app bar is turned off.
                appbar.disableDrag()
            }

            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = fragmentAdapter
            }
            bottomButton.apply {
                setNextBtn(View.OnClickListener {
                    // Closes the soft keyboard before the save request.
                    context.hideKeyboard(this)
                    viewModel.upsertDefectProduct()
                }, R.string.supply_button_defect_product_commit)
                prevVisibility = false
                enabledBtn = true
                visibility = true
                // The button starts with clickableDisabled set; bottomButtonIsEnabled later sets
                // it to the opposite of each emitted value, e.g. true gives false.
                clickableDisabled = true
            }
            activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped in onDestroyView and added
     * again when the view is recreated.
     */
    private fun observeViewModel() = with(viewModel) {
        // поля для адаптера
        fragmentFields.observe(viewLifecycleOwner,
            { fragmentAdapter.replace(it) }
        )

        // обновляем задание в ViewModel активити и закрываем экран
        updateParentSupplyTaskAndCloseFragmentEvent.observe(viewLifecycleOwner, {
            (activity as SupplyTaskActivity).viewModel.updateSupplyTask(it)
            (activity as SupplyTaskActivity).viewModel.createSupplyDefectsForm(it)

            activity?.onBackPressed()
        })

        handleResponseFailureEvent.observe(viewLifecycleOwner, {
            (activity as SupplyTaskActivity).viewModel.handleSupplyTaskError(it)
        })

        addWeightWithoutBarcodeEvent.observe(viewLifecycleOwner, { record ->
            (activity as? SupplyTaskActivity)?.viewModel?.onClickAddProductWithoutBarcode(
                record,
                GoodsWeightRecordFragmentResultState.ADD_TO_DEFECT
            )
        })

        progressIsVisible.observe(viewLifecycleOwner, {
            showProgress(it)
        })

        bottomButtonIsEnabled.observe(viewLifecycleOwner, {
            binding.bottomButton.clickableDisabled = !it
        })

        productImageUrl.observe(viewLifecycleOwner, {
            imageLoader.display(
                it,
                binding.goodsImageView,
                R.drawable.ic_placeholder_carrot_140
            )
        })

        headerText.observe(viewLifecycleOwner, {
            // A null header leaves the previous title in place.
            it?.let {
                binding.toolbarHeader.toolbarTitle.text = it
            }
        })
    }

    private fun showProgress(isLoading: Boolean) {
        // Turning progress on touches only the toolbar; turning it off also stops the bottom
        // button's progress.
        if (isLoading) {
            binding.toolbarHeader.progress = true
        } else {
            binding.toolbarHeader.progress = false
            binding.bottomButton.progress = false
        }
    }

    companion object {

        /**
         * Builds the fragment through arguments so the values are read back from the Bundle in
         * onViewCreated and onStart.
         */
        fun create(
            task: SupplyTask,
            productId: String,
            productInteractionSource: ProductInteractionSource
        ): SupplyProductDefectFragment {
            return SupplyProductDefectFragment().apply {
                arguments = bundleOf(
                    SUPPLY_TASK to task,
                    PRODUCT_ID to productId,
                    PRODUCT_INTERACTION_SOURCE to productInteractionSource
                )
            }
        }

        /**
         * Private keys, so only create writes these arguments.
         */
        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_INTERACTION_SOURCE = "product_interaction_source"
        private const val SUPPLY_TASK = "supply_task"
    }
}
