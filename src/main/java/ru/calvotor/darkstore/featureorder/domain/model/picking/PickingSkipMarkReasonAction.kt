package ru.calvotor.darkstore.featureorder.domain.model.picking

/**
 * Действие: возможно/невозможно
 * @param ACCEPTABLE - выбор доступен
 * @param BLOCKED - выбор заблокирован
 * @param UNKNOWN - неизвестное действие
 */
enum class PickingSkipMarkReasonAction {
    ACCEPTABLE,
    BLOCKED,
    /**
     * UNKNOWN is not acceptable: isAcceptableReason treats it like BLOCKED.
     */
    UNKNOWN
}
