/*
 * Lists each screen class of the write-off task flow that this component can inject: the task
 * activity and its info, reason, product, discrepancy and error fragments.
 */
package ru.calvotor.darkstore.featurewriteoff.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffInfoFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductContainerFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductRecordFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductTotalFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonCategoriesFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonsFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment

interface WriteOffTaskActivityComponent {

    /**
     * The inject overload is chosen by the argument's static type, so each target must be passed
     * as its own class for the call to compile.
     */
    fun inject(target: WriteOffTaskActivity)

    fun inject(target: WriteOffInfoFragment)

    fun inject(target: WriteOffTaskFragment)

    /**
     * ProductSearchFragment and ProductWeightManualEditFragment come from the products feature
     * package, yet this component also takes them.
     */
    fun inject(target: ProductSearchFragment)

    fun inject(target: WriteOffReasonCategoriesFragment)

    fun inject(target: WriteOffReasonsFragment)

    fun inject(target: WriteOffProductContainerFragment)

    fun inject(target: WriteOffProductRecordFragment)

    fun inject(target: WriteOffProductTotalFragment)

    fun inject(target: ProductWeightManualEditFragment)

    fun inject(target: WriteOffDiscrepancyFragment)

    /**
     * LoadingFailedFragment from the network feature is also listed in the task list component.
     */
    fun inject(target: LoadingFailedFragment)
}
