/*
 * Builds the rows of a discrepancy list from an observed write-off task and passes them to the
 * adapter. setViewModel must run first: it stores the view model and observes its task. Every task
 * emitted after that rebuilds the whole list through createFragmentFields, and the new list
 * replaces the adapter's contents. The rows are a header, an optional not-processed section, an
 * optional excess section and a closing hint. Clicking a product row sends that product's id back
 * to the view model.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffDiscrepancyAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffDiscrepancyFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel

class WriteOffDiscrepancyPresenter(
    val adapter: WriteOffDiscrepancyAdapter
) {

    /**
     * Click handlers read this field when a row is clicked, not when the row is built, so a later
     * setViewModel call redirects clicks on rows that already exist.
     */
    private var viewModel: WriteOffTaskViewModel? = null

    fun setViewModel(taskViewModel: WriteOffTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = taskViewModel
        viewModel?.apply {
            // The observation is bound to lifecycleOwner, so updates stop once that owner is
            // destroyed.
            writeOffTask.observe(lifecycleOwner) { task ->
                adapter.replace(createFragmentFields(task))
            }
        }
    }

    /**
     * Example: a task with 2 not-processed and 0 excess products gives 5 rows: the header, one
     * section title, two product rows and the hint. If both lists are empty, only the header and
     * the hint remain.
     */
    private fun createFragmentFields(task: WriteOffTask): List<WriteOffDiscrepancyFragmentField> {
        val notProcessedItems = task.notProcessedExpiredProducts
        val excessItems = task.excessProcessedProducts
        return mutableListOf<WriteOffDiscrepancyFragmentField>().apply {
            add(
                WriteOffDiscrepancyFragmentField(
                    WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_HEADER,
                    R.string.write_off_discrepancy_title
                )
            )
            // The section title is added only when there are items, so an empty section never
            // appears.
            if (notProcessedItems.isNotEmpty()) {
                add(
                    WriteOffDiscrepancyFragmentField(
                        WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_SECTION_TITLE,
                        R.string.write_off_discrepancy_section_not_processed
                    )
                )
                addAll(
                    notProcessedItems.map { item ->
                        WriteOffDiscrepancyFragmentField(
                            viewType = WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_RECORD,
                            value = item
                        ) {
                            // Each row's click passes only that item's product id to the view
                            // model.
                            viewModel?.onClickProductItem(item.productInfo.productId)
                        }
                    }
                )
            }
            if (excessItems.isNotEmpty()) {
                add(
                    WriteOffDiscrepancyFragmentField(
                        WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_SECTION_TITLE,
                        R.string.write_off_discrepancy_section_excess
                    )
                )
                addAll(
                    excessItems.map { item ->
                        WriteOffDiscrepancyFragmentField(
                            viewType = WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_RECORD,
                            value = item
                        ) {
                            viewModel?.onClickProductItem(item.productInfo.productId)
                        }
                    }
                )
            }
            add(
                WriteOffDiscrepancyFragmentField(
                    WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_LABEL,
                    R.string.write_off_discrepancy_hint
                )
            )
        }
    }

}
