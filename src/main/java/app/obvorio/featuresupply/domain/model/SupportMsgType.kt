/*
 * Three support message kinds; only SupportGoodsRecord carries an optional recordId.
 */
package app.obvorio.featuresupply.domain.model

sealed class SupportMsgType {
    class SupportInfo : SupportMsgType()
    class SupportInfoCopy : SupportMsgType()
    class SupportGoodsRecord(val recordId: String? = null) : SupportMsgType()
}
