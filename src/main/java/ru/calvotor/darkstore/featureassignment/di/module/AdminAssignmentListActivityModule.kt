/*
 * Stateless module whose type alone selects the list component in AssignmentProvider.plus.
 */
package ru.calvotor.darkstore.featureassignment.di.module

class AdminAssignmentListActivityModule
