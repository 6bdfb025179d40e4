package com.miretia.solution.data.network

/**
 * Thrown by ApiRequest when the device has no connection or the server sends an empty reply.
 */
class NoInternetException : Exception()
