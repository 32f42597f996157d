package helper

/**
 * Format checks for form input.
 */
object RegexUtils {
    /**
     * A bank card number: 15 to 19 digits.
     */
    fun isBankCardNo(cardNo: String?): Boolean = cardNo != null && cardNo.matches(Regex("\\d{15,19}"))
}
