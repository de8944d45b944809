/*
 * Lists reason categories from the presenter's adapter and acts as the
 * WriteOffReasonCategoriesFragmentView that the presenter talks back to. The presenter is injected
 * from the host WriteOffTaskActivity's component in onAttach. It is linked to this view in
 * onCreateView and unlinked in onDestroyView, so it holds the view only while the view exists.
 * Between those calls, onViewCreated gives it the activity's productViewModel, the same object the
 * product total fragment receives, together with viewLifecycleOwner.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment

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
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffReasonsListFragmentLayoutBinding
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffReasonCategoriesFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonCategoriesPresenter

class WriteOffReasonCategoriesFragment : Fragment(), WriteOffReasonCategoriesFragmentView {

    /**
     * Valid from onCreateView onward; initUI reads its recyclerView, so it must not run earlier.
     */
    private lateinit var binding: WriteOffReasonsListFragmentLayoutBinding

    @Inject lateinit var presenter: WriteOffReasonCategoriesPresenter

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Hides the keyboard only when the user begins dragging the list.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            CommonUtils.hideKeyboard(activity, recyclerView)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        (activity as? WriteOffTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WriteOffReasonsListFragmentLayoutBinding.inflate(inflater)
        // Linked here, before onViewCreated, so the view is already attached when the presenter
        // receives its view model.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with linkView in onCreateView, so each recreated view is linked afresh instead of
        // the presenter keeping the old one.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? WriteOffTaskActivity)?.also {
            presenter.setViewModel(it.productViewModel, viewLifecycleOwner)
        }

        initUI()
    }

    companion object {
        fun create() = WriteOffReasonCategoriesFragment()
    }
}
