/*
 * Shows the current supply task as a list under a collapsing app bar, with an injected presenter
 * that calls back through SupplyInfoFragmentView. The presenter is injected by the
 * SupplyTaskActivity host, linked in onCreateView and unlinked in onDestroyView. Unlike the
 * history screen, the toolbar is set up first and task observation starts afterward, through the
 * activity's view model. Support actions either send a message or copy one to the clipboard, both
 * built by the host activity.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyInfoBinding
import app.obvorio.featuresupply.domain.model.SupportMsgType
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyInfoFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyInfoFragmentPresenter

import javax.inject.Inject

class SupplyInfoFragment : Fragment(), SupplyInfoFragmentView {

    //region Fragment's variables

    companion object {
        fun create() = SupplyInfoFragment()
    }

    private lateinit var binding: FragmentSupplyInfoBinding

    @Inject
    lateinit var presenter: SupplyInfoFragmentPresenter

    //endregion

    //region Fragment's lifecycle

    override fun onAttach(context: Context) {
        (lifecycleActivity as? SupplyTaskActivity)?.let {
            // If the host is not a SupplyTaskActivity, presenter stays uninitialized and the
            // linkView call in onCreateView throws.
            it.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.linkView(this)
        binding = FragmentSupplyInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeTask, so the toolbar and adapter are bound before the
        // presenter begins observing the task.
        initView()

        (lifecycleActivity as? SupplyTaskActivity)?.let {
            val viewModel = it.viewModel
            // Observation is scoped to viewLifecycleOwner, so it ends with the view rather than
            // with the fragment.
            presenter.observeTask(viewModel, viewLifecycleOwner)
        }
    }

    //endregion

    //region SupplyInfoFragmentView implementation

    override fun hideProgress() {
        binding.toolbarHeader.isProgress = false
    }

    override fun showProgress() {
        binding.toolbarHeader.isProgress = true
    }

    override fun sendMsgSupport() {
        (lifecycleActivity as? SupplyTaskActivity)?.also {
            // Does nothing when the host is not a SupplyTaskActivity.
            it.sendMsgToSupportWithType(type = SupportMsgType.SupportInfo())
        }
    }

    override fun copyMsgSupport() {
        // When the host is not a SupplyTaskActivity, msg falls back to an empty string and is
        // still passed on to the clipboard.
        val msg = (lifecycleActivity as? SupplyTaskActivity)?.let {
            it.createInfoMsg(SupportMsgType.SupportInfoCopy())
        } ?: ""

        // Nothing is copied while the fragment has no context.
        context?.let { CommonUtils.copyToClipboard(it, msg) }
    }

    override fun setToolbarText(text: String) {
        binding.let {
            // The same text goes to both the expanded header and the collapsed toolbar title. The
            // header title also loses its left padding.
            it.header.setHeaderText(text)
            it.header.binding.activityHeaderTitle.removePadding(paddingLeft = true)
            it.toolbarHeader.toolbarTitle.text = text
        }
    }

    //endregion

    //region Fragment's methods

    private fun initView(){
        with(binding) {
            toolbarHeader.let { toolbar ->
                toolbar.setCloseBtn(isVisible = true, 0, listener = {
                    lifecycleActivity?.onBackPressed()
                })
                // The background comes from the theme's backgroundColor attribute, resolved
                // through the toolbar's context.
                toolbar.setBackground(toolbar.context.getResIdByAttr(R.attr.backgroundColor))
            }

            VisibilityScrollChangeListener().also { changeListener ->
                changeListener.linkView(appbar, binding.toolbarHeader.toolbarTitle)
                changeListener.setUseAppBarOverScroll(true)
            }
            appbar.disableDrag()

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The adapter is owned by the presenter, which fills it with the observed task data.
            recyclerView.adapter = presenter.fragmentAdapter
        }
    }

    //endregion

}
