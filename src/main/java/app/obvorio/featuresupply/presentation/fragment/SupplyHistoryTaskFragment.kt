/*
 * Shows one supply history task as a list under a collapsing app bar, driven by an injected
 * presenter that calls back through SupplyHistoryTaskFragmentView. Injection happens in onAttach
 * through the host activity's component. The presenter is linked when the view is created and
 * unlinked when it is destroyed. Once the view exists, it receives the activity's view model. Its
 * callbacks toggle toolbar progress, set the header text, open a task screen or send a support
 * message through the host activity.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveToolbarHeaderView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyHistoryTaskInfoBinding
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryTaskActivity
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.interfaces.SupplyHistoryTaskFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyHistoryTaskFragmentPresenter

import javax.inject.Inject

class SupplyHistoryTaskFragment : Fragment(), SupplyHistoryTaskFragmentView {

    //region Fragment's variables

    companion object {
        fun create() = SupplyHistoryTaskFragment()
    }

    private lateinit var binding: FragmentSupplyHistoryTaskInfoBinding

    /**
     * Assigned only in initView, as is appBarHeader. The presenter must not call showProgress,
     * hideProgress or setHeaderText before onViewCreated, or these lateinit fields throw.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView

    private lateinit var appBarHeader: HiveToolbarHeaderView

    @Inject
    lateinit var presenter: SupplyHistoryTaskFragmentPresenter

    private val fragmentActivityView: FragmentActivityView? by lazy {
        (lifecycleActivity as? FragmentActivityView)
    }

    //endregion

    //region Fragment's lifecycle

    override fun onAttach(context: Context) {
        (lifecycleActivity as? SupplyHistoryTaskActivity)?.let {
            // Injection runs only when the host is a SupplyHistoryTaskActivity. Otherwise
            // presenter stays uninitialized and the linkView call in onCreateView throws
            // UninitializedPropertyAccessException.
            it.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is linked before the binding is inflated and before initView runs, so it
        // has the view reference earlier than the toolbar and header fields are set.
        presenter.linkView(this)
        binding = FragmentSupplyHistoryTaskInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (lifecycleActivity as? SupplyHistoryTaskActivity)?.let {
            val fragmentViewModel = it.viewModel
            // The view lifecycle owner is passed instead of the fragment, so whatever the
            // presenter registers follows the view's lifetime between onCreateView and
            // onDestroyView. This happens before initView assigns the toolbar fields.
            presenter.setViewModel(fragmentViewModel, viewLifecycleOwner)
        }

        initView()
    }

    //endregion

    //region SupplyHistoryTaskFragmentView implementation

    override fun setHeaderText(headerLabel: String) {
        appBarHeader.setHeaderText(headerLabel)
    }

    override fun showProgress() {
        toolbarViewHolder.isProgress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.isProgress = false
    }

    override fun startSupplyTaskActivity(taskId: String) {
        // With no context, as when the fragment is detached, the request is silently dropped.
        context?.let {
            SupplyTaskActivity.start(it, taskId)
        }
    }

    override fun sendMsgSupport(taskId: String) {
        (lifecycleActivity as SupplyHistoryTaskActivity).let {
            it.sendMsgToSupport(it.createInfoMsg(taskId))
        }
    }

    //endregion

    //region Fragment's methods

    private fun initView() {
        with(binding) {

            toolbarHeader.also { toolbar ->
                toolbarViewHolder = toolbar
                // The close button delegates to the host activity's back handling instead of
                // popping this fragment directly.
                toolbar.setCloseBtn(isVisible = true, 0, listener = {
                    lifecycleActivity?.onBackPressed()
                })
                // The background is resolved from the theme's backgroundColor attribute through
                // the toolbar's own context.
                toolbar.setBackground(toolbar.context.getResIdByAttr(R.attr.backgroundColor))
            }

            appBarHeader = appbarHeader

            VisibilityScrollChangeListener().also { changeListener ->
                changeListener.linkView(appbar, toolbarHeader.toolbarTitle)
                changeListener.setUseAppBarOverScroll(true)
            }
            appbar.disableDrag()

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The adapter belongs to the presenter, which supplies the list contents; the fragment
            // only attaches it.
            recyclerView.adapter = presenter.adapter
        }
    }

    //endregion

}
