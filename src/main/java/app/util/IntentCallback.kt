/*
 * Single-method functional interface that receives a value of type T, so callers can pass a Kotlin
 * lambda.
 */
package app.util

/**
 * Intent的回调执行体
 */
fun interface IntentCallback<T> {
    fun invoke(intent: T)
}
