package com.sysarel.paymentapi

import com.sysarel.paymentapi.di.PayfortModule
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class PayfortModuleTest {

    @Test
    fun paymentPageRequestsGoToCheckoutAndAllOthersToPaymentServices() {
        // Filled in call order, so the assertion also shows that each request passed the
        // interceptor exactly once.
        val sent = mutableListOf<String>()
        // Appended after the module's interceptors, it sees the rewritten URL and answers itself,
        // so nothing leaves the machine.
        val client = PayfortModule().provideOkHttpClient().newBuilder()
            .addInterceptor { chain ->
                sent += chain.request().url.toString()
                // The empty 200 body lets execute() return normally, and close() below releases
                // each response.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()

        listOf("http://localhost/FortAPI/paymentPage", "http://localhost/FortAPI/paymentApi").forEach {
            client.newCall(Request.Builder().url(it).build()).execute().close()
        }

        assertEquals(
            listOf("https://checkout.payfort.com/FortAPI/paymentPage", "https://paymentservices.payfort.com/FortAPI/paymentApi"),
            sent
        )
    }
}
