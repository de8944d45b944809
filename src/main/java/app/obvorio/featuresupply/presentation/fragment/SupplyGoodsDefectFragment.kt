/*
 * Shows one product's defect screen in the supply task flow and acts as the passive view for an
 * injected presenter. Dependencies are injected on attach. Creating the view inflates the binding
 * and links the presenter. Once the view exists, it sets up the toolbar, app bar and list, then
 * asks the presenter to observe the host activity's view model for the product id taken from the
 * arguments. The presenter updates the screen through the view methods. Teardown unlinks the
 * presenter and restores the activity background.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.utils.extentions.changeBackgroundProductRecord
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyGoodsRecordBinding
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyGoodsDefectFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsDefectFragmentPresenter

import javax.inject.Inject

class SupplyGoodsDefectFragment : Fragment(), SupplyGoodsDefectFragmentView {

    @Inject
    lateinit var presenter: SupplyGoodsDefectFragmentPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var binding: FragmentSupplyGoodsRecordBinding

    /**
     * Injection only happens when the host is SupplyTaskActivity; under any other host presenter
     * and imageLoader stay uninitialized, and the first access to either throws.
     */
    override fun onAttach(context: Context) {
        if (lifecycleActivity is SupplyTaskActivity) {
            (lifecycleActivity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        // binding is assigned on the line above, so view methods the presenter calls after linking
        // can already reach it.
        presenter.linkView(this)
        return binding.root
    }

    /**
     * Hides the keyboard and unlinks the presenter while binding is still usable. It then sets the
     * activity background back to transparent, undoing the shadow colour set in initView.
     */
    override fun onDestroyView() {
        CommonUtils.hideKeyboard(lifecycleActivity, binding.recyclerView)
        presenter.unlinkView()
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Clears the opened state on every stop, not only through the toolbar back button, so
        // leaving by any path resets it.
        presenter.onClearGoodsDefectOpenedState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (lifecycleActivity is SupplyTaskActivity) {
            // With no arguments nothing is observed. A missing product id key is passed on as an
            // empty string.
            arguments?.let { args ->
                presenter.observeTask(
                    (lifecycleActivity as SupplyTaskActivity).viewModel,
                    args.getString("param_product_id", ""),
                    viewLifecycleOwner
                )
            }
        }
    }

    override fun displayGoodsImage(imageUrl: String?) {
        imageLoader.display(imageUrl, binding.goodsImageView, R.drawable.ic_placeholder_carrot_140)
    }

    override fun showProgress() {
        binding.toolbarHeader.setProgress(true)
    }

    /**
     * Clears progress on both the toolbar and the bottom button, although showProgress only sets
     * the toolbar.
     */
    override fun hideProgress() {
        binding.toolbarHeader.setProgress(false)
        binding.bottomButton.setProgress(false)
    }

    override fun setToolbarText(number: String) {
        binding.toolbarHeader.toolbarTitle.text = number
    }

    /**
     * The button always stays enabled. `enabled` only sets clickableDisabled, which the click
     * hands to the presenter. For example, enabled=false gives clickableDisabled=true, and a tap
     * still calls the presenter with true. The presenter then decides what that tap does.
     */
    override fun setCommitDefectButton(enabled: Boolean, label: String?) {
        with(binding.bottomButton) {
            setNextBtn({
                hideKeyboard(context, this)
                presenter.onClickCommitDefectButton(clickableDisabled)
            }, R.string.supply_button_defect_product_commit)
            setPrevVisibility(false)
            setEnabledBtn(true)
            clickableDisabled = !enabled
            setVisibility(true)
            // A null or empty label keeps the default commit text set just above.
            if (!label.isNullOrEmpty()) {
                changeNextButtonText(label)
            }
        }
    }

    private fun initView() {
        with(binding) {
            toolbarHeader.setBackBtn(true, {
                presenter.onClearGoodsDefectOpenedState()
                lifecycleActivity?.onBackPressed()
            })
            toolbarHeader.rootView.setBackgroundColor(getColorByAttr(toolbarHeader.context, R.attr.calvotorTransparentColor))
            bottomButton.setVisibility(false)
            appbar.apply {
                // Links the app bar to the toolbar background, so scrolling, including app bar
                // overscroll, controls that background.
                val visScroll = VisibilityScrollChangeListener()
                visScroll.linkView(this, binding.toolbarHeader.toolbarBackground)
                visScroll.setUseAppBarOverScroll(true)
                setBackgroundColor(getColorByAttr(context, R.attr.backgroundShadowColor))
                disableDrag(this)
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = presenter.fragmentAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            }
            // Switches the activity background to the shadow colour while this screen is shown;
            // onDestroyView reverts it.
            lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    companion object {
        /**
         * A null bundle leaves arguments unset, so onViewCreated starts no observation.
         */
        fun create(args: Bundle?): SupplyGoodsDefectFragment {
            return SupplyGoodsDefectFragment().apply {
                args?.let {
                    arguments = args
                }
            }
        }
    }
}
