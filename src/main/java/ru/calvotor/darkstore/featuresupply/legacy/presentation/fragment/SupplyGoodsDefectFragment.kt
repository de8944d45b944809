/*
 * Shows a product's defect screen during a supply task. The fragment gets its presenter from the
 * hosting SupplyTaskActivity and links itself as the presenter's view. It then passes the activity
 * view model, the product id, its view lifecycle and the parcelled ProductInfo to observeTask. The
 * presenter drives the screen back through the toolbar, image, button and progress methods. The
 * product's opened state in the activity view model is set in onStart and cleared in onStop or by
 * the back button.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyGoodsRecordBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyGoodsDefectFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsDefectFragmentPresenter

class SupplyGoodsDefectFragment : Fragment(), SupplyGoodsDefectFragmentView{

    @Inject
    lateinit var presenter: SupplyGoodsDefectFragmentPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var binding: FragmentSupplyGoodsRecordBinding

    /**
     * Stays SCAN unless the arguments carry a serialized ProductInteractionSource, and is sent
     * with every commit click.
     */
    private var productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN

    companion object {
        /**
         * A null bundle leaves arguments unset, so onStart and onViewCreated then skip their
         * argument-based work.
         */
        fun create(arguments: Bundle?) = SupplyGoodsDefectFragment().apply {
            arguments?.let { setArguments(it) }
        }
    }

    override fun onAttach(context: Context) {
        (activity as? SupplyTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        // Linked here, before onViewCreated starts observing, and unlinked in onDestroyView, so
        // presenter callbacks arrive while this binding exists.
        presenter.linkView(this)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Marks the product as open again when the screen becomes visible after onStop.
        (activity as? SupplyTaskActivity)?.let { activity ->
            arguments?.let { bundle ->
                activity.viewModel.defectProductFragmentOpened.setProduct(
                    bundle.getString("param_product_id", "")
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The opened state is cleared on every stop and set again in onStart.
        presenter.onClearGoodsDefectOpenedState()
    }

    override fun onDestroyView() {
        // Runs while binding is still usable, then resets the activity background that initView
        // changed.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()

        activity?.apply {
            changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        (activity as? SupplyTaskActivity)?.let { activity ->
            arguments?.let { bundle ->
                presenter.observeTask(
                    activity.viewModel,
                    bundle.getString("param_product_id", ""),
                    viewLifecycleOwner,
                    bundle.getParcelable<ProductInfo>("param_product_info")
                )

                (bundle.getSerializable("param_product_interaction_source") as? AnalyticEventsProcessor.ProductInteractionSource)?.let {
                    productInteractionSource = it
                }
            }
        }
    }

    override fun setToolbarText(number: String) {
        binding.toolbarHeader.toolbarTitle.text = number
    }

    override fun displayGoodsImage(path: String?) {
        imageLoader.display(
            path,
            binding.goodsImageView,
            R.drawable.ic_placeholder_carrot_140
        )
    }

    override fun setCommitDefectButton(isEnable: Boolean, text: String?) {
        binding.bottomButton.apply {
            setNextBtn({
                context.hideKeyboard(this)

                // clickableDisabled is read when the click happens, and enabledBtn stays true so
                // the click still arrives. For example, setCommitDefectButton(false, null) sets
                // clickableDisabled to true, and a press then calls
                // onClickCommitDefectButton(true, source).
                presenter.onClickCommitDefectButton(
                    clickableDisabled,
                    productInteractionSource
                )
            }, R.string.supply_button_defect_product_commit)
            prevVisibility = false
            enabledBtn = true
            clickableDisabled = !isEnable
            visibility = true
        }
        text?.let {
            // A null or empty text keeps the supply_button_defect_product_commit label.
            if (it.isNotEmpty()) {
                binding.bottomButton.changeNextButtonText(it)
            }
        }
    }

    override fun showProgress() {
        binding.toolbarHeader.progress = true
    }

    /**
     * Also stops the bottom button's progress, which showProgress does not start.
     */
    override fun hideProgress() {
        binding.toolbarHeader.progress = false
        binding.bottomButton.progress = false
    }

    // region Private
    private fun initView() {
        with(binding.toolbarHeader) {
            // The opened state is cleared before onBackPressed, and onStop clears it again
            // afterwards.
            setBackBtn(isVisible = true, clickListener = {
                presenter.onClearGoodsDefectOpenedState()

                activity?.onBackPressed()
            })
            rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
        }
        // Hidden until the presenter first calls setCommitDefectButton.
        binding.bottomButton.visibility = false

        binding.appbar.apply {
            val listener = VisibilityScrollChangeListener()
            // Ties the toolbar background view to the app bar's scrolling, with overscroll on; the
            // app bar cannot be dragged.
            listener.linkView(
                this,
                binding.toolbarHeader.toolbarBackground
            )
            listener.useAppBarOverScroll = true
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            disableDrag()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, which supplies its items.
            adapter = presenter.fragmentAdapter
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

        })

        activity?.apply {
            changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

}
