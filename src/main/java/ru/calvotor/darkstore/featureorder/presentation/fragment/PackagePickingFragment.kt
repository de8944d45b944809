/*
 * Shows a package picking task as a list, leaving data loading and list content to an injected
 * presenter. The host activity's component injects the fields in onAttach. The presenter is linked
 * to this view in onCreateView and unlinked in onDestroyView. Between those calls, onViewCreated
 * makes it observe the activity's task view model. The RecyclerView gets the presenter's adapter
 * and a layout manager that refuses scroll requests.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PackagePickingTaskFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.PackagePickingFragmentPresenter

class PackagePickingFragment : Fragment(), PackagePickingTaskFragmentView {

    private lateinit var binding: FragmentOrderPickingTaskBinding

    /**
     * Set only by the injection in onAttach, and read first in onCreateView, so injection has to
     * happen before the view is built.
     */
    @Inject
    lateinit var presenter: PackagePickingFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so everything the fragment shows comes through
         * the presenter.
         */
        fun create(): PackagePickingFragment {
            return PackagePickingFragment()
        }
    }

    override fun showProgress() {
       // do nothing
    }

    override fun hideProgress() {
        // do nothing
    }

    override fun onAttach(context: Context) {
        // Only this host type can inject; under any other activity the lateinit fields stay unset
        // and onCreateView fails on first access to presenter.
        if (activity is PackagePickingTaskActivity) {
            (activity as PackagePickingTaskActivity).activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Linked before inflation and paired with unlinkView in onDestroyView, so the presenter
        // holds this view only while a view exists.
        presenter.linkView(this)
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinked before super so the presenter stops calling into a view that is being torn
        // down.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // подписываемся на вьюмодель заказа

        if (activity is PackagePickingTaskActivity) {
            val taskViewModel = (activity as PackagePickingTaskActivity).viewModel
            // Observing with viewLifecycleOwner ends the subscription with the view and starts a
            // new one when the view is recreated, so observers do not pile up.
            presenter.observeTask(taskViewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.recyclerView.let { recyclerView ->
            // Keeps the list from scrolling by itself to a focused child
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {

                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean
                ): Boolean = false

                // RecyclerView calls this five-argument form on focus changes; returning false
                // here as well as in the four-argument form rejects the request from both entry
                // points and reports that nothing scrolled.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    return false
                }
            }
            // The presenter owns the adapter, so it decides the rows.
            recyclerView.adapter = presenter.fragmentAdapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            })
        }
    }
}
