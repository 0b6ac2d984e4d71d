/*
 * Marker exception with no message or cause; callers can tell it apart only by its type.
 */
package com.weldaza.fma.core.data.remote.exception

class NoNetworkException : Exception()
