/*
 * Closed set of support message kinds; only the goods-record kind carries an optional record id.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

sealed class SupportMsgType {

    class SupportGoodsRecord(val recordId: String? = null): SupportMsgType()

    class SupportInfo: SupportMsgType()

    class SupportInfoCopy: SupportMsgType()
}
