package com.weldaza.fma.core.functional

sealed class ComposeResult<out T> {
    data class Success<T>(val value: T) : ComposeResult<T>()
    data class Failure(val error: Throwable) : ComposeResult<Nothing>()
}

/** The block's value as a Success, or what it threw as a Failure. */
suspend fun <T> SuspendComposeResult(block: suspend () -> T): ComposeResult<T> =
    try {
        ComposeResult.Success(block())
    } catch (e: Exception) {
        ComposeResult.Failure(e)
    }
