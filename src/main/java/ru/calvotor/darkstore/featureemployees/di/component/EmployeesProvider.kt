/*
 * Declares the employees feature's provider contract without adding any members to
 * FeatureProvider.
 */
package ru.calvotor.darkstore.featureemployees.di.component

import ru.calvotor.darkstore.coredi.provider.FeatureProvider

interface EmployeesProvider : FeatureProvider {


}
