/*
 * Lists write-off reasons through the presenter's adapter and serves as the
 * WriteOffReasonsFragmentView that the presenter reports back to. Setup depends on the host
 * WriteOffTaskActivity. Its component injects the presenter in onAttach, the view is linked in
 * onCreateView and unlinked in onDestroyView, and onViewCreated hands over productViewModel before
 * initUI sets the adapter. Loading failures reported by the presenter go up to the activity
 * instead of being shown here.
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
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskFragmentState
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffReasonsFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonsPresenter

class WriteOffReasonsFragment : Fragment(), WriteOffReasonsFragmentView {

    private lateinit var binding: WriteOffReasonsListFragmentLayoutBinding

    /**
     * Injected in onAttach; stays unset if the host is not a WriteOffTaskActivity, and any later
     * access then throws.
     */
    @Inject lateinit var presenter: WriteOffReasonsPresenter

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // A user-started drag is the only trigger for hiding the keyboard.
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
        binding = WriteOffReasonsListFragmentLayoutBinding.inflate(layoutInflater)
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? WriteOffTaskActivity)?.also {
            // Passing viewLifecycleOwner lets whatever the presenter observes be bound to this
            // view's lifetime rather than the fragment's.
            presenter.setViewModel(it.productViewModel, viewLifecycleOwner)
        }

        initUI()
    }

    /**
     * Hands the failed state to the host activity; under any other host the report is dropped
     * silently.
     */
    override fun showFailedLoading(state: WriteOffTaskFragmentState) {
        (activity as? WriteOffTaskActivity)?.showLoadingFailed(state)
    }

    companion object {
        fun create() = WriteOffReasonsFragment()
    }
}
