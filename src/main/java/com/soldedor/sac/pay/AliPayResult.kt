/*
 * Copies the three known entries of a raw payment result map into properties that only init can
 * set. Other keys are ignored, and a null map leaves all three properties null.
 */
package com.soldedor.sac.pay

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" = paid), result and memo.
 */
class AliPayResult(rawResult: Map<String?, String?>?) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
