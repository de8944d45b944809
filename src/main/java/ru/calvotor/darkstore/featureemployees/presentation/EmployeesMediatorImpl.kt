/*
 * Implements EmployeesMediator without adding any behaviour of its own.
 */
package ru.calvotor.darkstore.featureemployees.presentation

import ru.calvotor.darkstore.coredi.mediator.EmployeesMediator

class EmployeesMediatorImpl : EmployeesMediator{

}
