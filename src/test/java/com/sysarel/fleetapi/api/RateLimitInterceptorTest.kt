/*
 * Sends four requests to a MockWebServer through an OkHttp client with RateLimitInterceptor(2,
 * 600), timing each one from the start. The assertions expect the first two to pass at once, the
 * third to wait about 600 ms for a new window, and the fourth to share that window. The bounds of
 * 400 and 550 ms leave room for timing jitter.
 */
package com.sysarel.fleetapi.api

import com.sysarel.fleetapi.common.RateLimitInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.junit.Test

class RateLimitInterceptorTest {

    @Test
    fun aRequestOverTheLimitWaitsForTheNextWindow() {
        MockWebServer().use { server ->
            repeat(4) { server.enqueue(MockResponse().setBody("ok")) }
            val client = OkHttpClient.Builder().addInterceptor(RateLimitInterceptor(2, 600)).build()
            val request = Request.Builder().url(server.url("/")).build()

            val start = System.currentTimeMillis()
            val times = (1..4).map {
                client.newCall(request).execute().close()
                // Elapsed time from the start, taken after each call has finished.
                System.currentTimeMillis() - start
            }

            assertTrue("first two at once: $times", times[1] < 400)
            assertTrue("third waits for the window: $times", times[2] >= 550)
            assertTrue("fourth shares the third's window: $times", times[3] - times[2] < 400)
        }
    }
}
