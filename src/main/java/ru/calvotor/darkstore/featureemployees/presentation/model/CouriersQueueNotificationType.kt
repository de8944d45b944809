/*
 * Four notification kinds for the couriers queue: visible, empty, progress and error.
 */
package ru.calvotor.darkstore.featureemployees.presentation.model

enum class CouriersQueueNotificationType {

    NTFC_COURIERS_QUEUE_VISIBLE,
    NTFC_COURIERS_QUEUE_EMPTY,
    NTFC_COURIERS_QUEUE_PROGRESS,
    NTFC_COURIERS_QUEUE_ERROR

}
