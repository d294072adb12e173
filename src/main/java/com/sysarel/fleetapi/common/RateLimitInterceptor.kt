/*
 * Caps outgoing OkHttp calls at maxRequests per fixed window of interval milliseconds, blocking
 * the calling thread in intercept until a slot frees.
 */
package com.sysarel.fleetapi.common

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Response

class RateLimitInterceptor(
    private val maxRequests: Int,
    private val interval: Long
) : Interceptor {

    @Volatile
    private var lastIntervalStart: Long = 0
    @Volatile
    private var requestCount: Long = 0
    private val mutex = Mutex()

    private suspend fun waitForRateLimit() {
        mutex.withLock {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastIntervalStart > interval) {
                requestCount = 0
                lastIntervalStart = currentTime
            }
            // With maxRequests 5 and interval 1000 and a window starting at 0, a sixth call at 400
            // sleeps 600 ms while holding the mutex, so later callers queue. The window then moves
            // to 1000, with this call counted first.
            if (requestCount >= maxRequests) {
                val sleepTime = lastIntervalStart + interval - currentTime
                delay(sleepTime)
                lastIntervalStart += interval
                requestCount = 0
            }
            requestCount++
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        runBlocking { waitForRateLimit() }
        return chain.proceed(chain.request())
    }
}
