/*
 * Shows the defect list of a supply task as a screen hosted by SupplyTaskActivity. The presenter
 * comes from the activity's component in onAttach and supplies the list adapter. It holds this
 * fragment as its SupplyDefectFragmentView only while a view hierarchy exists. After the view is
 * created, the presenter observes the activity's view model with the view lifecycle owner. The
 * search button reaches product search through that same view model.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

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
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyTaskBinding
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDefectFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectFragmentPresenter

class SupplyDefectFragment: Fragment(), SupplyDefectFragmentView {
    companion object {
        /**
         * Takes no arguments; the screen's data comes from the host activity's view model.
         */
        fun create(): SupplyDefectFragment {
            return SupplyDefectFragment()
        }
    }

    @Inject
    lateinit var presenter: SupplyDefectFragmentPresenter

    private lateinit var binding: FragmentSupplyTaskBinding

    /**
     * Injection runs before super.onAttach and only when the host is SupplyTaskActivity; the
     * lateinit presenter is read unconditionally in onCreateView, so under any other host that
     * read throws.
     */
    override fun onAttach(context: Context) {
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Linked here and unlinked in onDestroyView, so the presenter references this view only
        // between these two callbacks, even while the fragment itself stays alive.
        presenter.linkView(this)
        binding = FragmentSupplyTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (activity is SupplyTaskActivity) {
            // viewLifecycleOwner rather than the fragment is passed, so observation tied to it
            // ends when the view is destroyed, for example while the fragment sits on the back
            // stack.
            presenter.observeTask((activity as SupplyTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() = with(binding) {
        recyclerView.apply {
            // Keeps the list from scrolling itself to a focused child
            layoutManager = object : LinearLayoutManager(context) {
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
                    return false
                }
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
                    return false
                }
            }
            adapter = presenter.fragmentAdapter
        }
        // Binds a single action button whose click casts activity to SupplyTaskActivity without a
        // check and opens product search with SOURCE_DEFECT as the source context.
        productSearchButton.bindInteractBtns(
            listOf(
                HiveInteractButtonView.InteractBtn(
                    { (activity as SupplyTaskActivity).viewModel.openProductSearch(ProductSearchFragment.SourceContext.SOURCE_DEFECT) },
                    R.string.product_search_button_text
                )
            ),
            layoutInflater
        )
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){})
    }

    /**
     * Does its work on every call rather than once: the empty-list image is always hidden, the
     * hint text is set again, and the product search button is shown only when isEmpty is false.
     */
    override fun setEmptyListView(isEmpty: Boolean) = with(binding) {
        layoutEmptyList.binding.emptyListImg.visibility = View.GONE
        layoutEmptyList.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        layoutEmptyList.setEmptyListText(R.string.supply_defects_empty_hint)
        productSearchButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
