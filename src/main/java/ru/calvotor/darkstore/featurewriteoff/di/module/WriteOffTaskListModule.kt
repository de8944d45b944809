/*
 * Has no members; passing an instance selects the list component plus overload.
 */
package ru.calvotor.darkstore.featurewriteoff.di.module

class WriteOffTaskListModule
