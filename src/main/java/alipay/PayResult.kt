package alipay

/**
 * The map PayTask.payV2 answers: resultStatus ("9000" is paid), result and memo (the message).
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val message: String? = rawResult["memo"]

    override fun toString(): String = "resultStatus={$resultStatus};memo={$message};result={$result}"
}
