/*
 * Sealed result types: Resource adds a loading state to success and failure, while ComposeResult
 * holds only the two final outcomes.
 */
package com.weldaza.fma.core.functional

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Failure(val error: Throwable) : Resource<Nothing>()
}

sealed class ComposeResult<out T> {
    data class Success<T>(val value: T) : ComposeResult<T>()
    data class Failure(val error: Throwable) : ComposeResult<Nothing>()
}

/**
 * Catches Exception only, so Errors still propagate to the caller.
 */
suspend fun <T> SuspendComposeResult(block: suspend () -> T): ComposeResult<T> =
    try {
        ComposeResult.Success(block())
    } catch (e: Exception) {
        ComposeResult.Failure(e)
    }
