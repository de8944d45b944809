/*
 * Shows the write-off task list inside WriteOffTaskListActivity and leaves the logic to an
 * injected WriteOffTaskListPresenter, which calls back through the WriteOffTaskListFragmentView
 * methods below. The host activity's component injects the presenter in onAttach. The presenter is
 * linked to this view when the view is created, gets the activity's viewModel together with the
 * view lifecycle owner, and is unlinked when the view is destroyed. Every resume asks the
 * presenter to update the list. The presenter picks which of the four start methods to call, and
 * each one opens a different activity for the given task id.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffListLayoutBinding
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffTaskListFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskListPresenter

class WriteOffTaskListFragment : Fragment(), WriteOffTaskListFragmentView {

    private lateinit var binding: WriteOffListLayoutBinding

    @Inject
    lateinit var presenter: WriteOffTaskListPresenter

    override fun onResume() {
        super.onResume()
        presenter.updateTaskList()
    }

    override fun onAttach(context: Context) {
        (activity as? WriteOffTaskListActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is linked before inflation. The binding is assigned on the next line, and every
        // view callback below depends on it.
        presenter.linkView(this)
        binding = WriteOffListLayoutBinding.inflate(inflater)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? WriteOffTaskListActivity)?.let {
            // The presenter receives the view lifecycle owner, whose lifetime ends at
            // onDestroyView rather than when the fragment itself is destroyed.
            presenter.setViewModel(it.viewModel, viewLifecycleOwner)
        }

        initUI()
    }

    override fun onDestroyView() {
        // The view is unlinked before super so that the presenter stops calling methods that touch
        // the binding of a view being torn down.
        presenter.unlinkView()

        super.onDestroyView()
    }

    override fun setEmptyList(isEmptyList: Boolean) {
        binding.emptyListView.visibility = if (isEmptyList) View.VISIBLE else View.GONE
    }

    override fun startInventoryTask(taskId: String) {
        context?.let {
            InventoryActivity.start(it, taskId)
        }
    }

    override fun startSupplyDefectTask(taskId: String) {
        context?.let {
            SupplyDefectsActivity.start(it, taskId)
        }
    }

    override fun startSurveyTask(taskId: String) {
        context?.let {
            SurveyTaskActivity.start(it, taskId)
        }
    }

    override fun startWriteOffTask(taskId: String) {
        context?.let {
            WriteOffTaskActivity.start(it, taskId)
        }
    }

    override fun showProgress() {
        // The toolbar spinner appears only when no swipe refresh is running, so a pull-to-refresh
        // shows a single indicator.
        if (!binding.swipeContainer.isRefreshing) binding.toolbarView.progress = true
    }

    override fun hideProgress() {
        // All three indicators are cleared here, whichever one was actually shown.
        binding.toolbarView.progress = false
        binding.swipeContainer.isRefreshing = false
        (activity as? WriteOffTaskListActivity)?.hideProgressDialog()
    }

    private fun initUI() {
        binding.toolbarView.apply {
            setBackBtn(true, { activity?.onBackPressed() }, colorRes = R.attr.text2Color)
            setActionBtn(true, { presenter.onClickCreateCustomTask() }, iconRes = R.drawable.ic_plus_gray, colorRes = R.attr.text2Color)
            setBackground(getResIdByAttr(context, R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.write_off_task_list_header)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter belongs to the presenter, and this fragment only attaches it to the
            // list.
            adapter = presenter.adapter
        }

        VisibilityScrollChangeListener().apply {
            linkSwipeRefresh(binding.swipeContainer)
        }

        binding.swipeContainer.apply {
            setOnRefreshListener { presenter.onRefreshActiveList() }
            // The swipe spinner moves from 0 down to padding_xxl pixels from the top of the
            // container.
            setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen.padding_xxl))
        }

        binding.emptyListView.setEmptyListText(R.string.write_off_task_list_empty_label)
        binding.emptyListView.setEmptyListImg(R.drawable.ic_warehouse_showcase)
    }

    companion object {
        fun create() = WriteOffTaskListFragment()
    }
}
