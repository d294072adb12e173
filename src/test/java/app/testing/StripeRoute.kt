package app.testing

import stubs.fleetbackend.FleetBackend
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * The Stripe SDK calls Stripe's API at a fixed address (https://api.stripe.com) and has no setting
 * for it: this JVM's https handler sends those calls to the stand-in's Stripe routes
 * (FleetBackend.stripeUrl) instead; every other https address is opened as before. Once per JVM.
 */
object StripeRoute {

    fun install() = synchronized(System.getProperties()) {
        if (System.getProperties().containsKey(KEY)) return@synchronized
        System.getProperties()[KEY] = true
        val https = URL("https://localhost/") // keeps the JDK's own https handler
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL): URLConnection =
                    if (u.host == "api.stripe.com") Relayed(u, URL(FleetBackend.stripeUrl + u.file).openConnection() as HttpURLConnection)
                    else URL(https, u.toExternalForm()).openConnection()
            }
        }
    }

    private const val KEY = "app.testing.StripeRoute"

    /** What the SDK reads as an https connection, carried over the stand-in's plain http. */
    private class Relayed(url: URL, private val to: HttpURLConnection) : HttpsURLConnection(url) {
        override fun connect() = to.connect()
        override fun disconnect() = to.disconnect()
        override fun usingProxy() = false
        override fun getCipherSuite() = "stand-in"
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates(): Array<Certificate> = emptyArray()
        override fun setRequestMethod(method: String) { to.requestMethod = method }
        override fun setRequestProperty(key: String, value: String?) = to.setRequestProperty(key, value)
        override fun setDoOutput(doOutput: Boolean) { to.doOutput = doOutput }
        override fun setConnectTimeout(timeout: Int) { to.connectTimeout = timeout }
        override fun setReadTimeout(timeout: Int) { to.readTimeout = timeout }
        override fun setUseCaches(useCaches: Boolean) { to.useCaches = useCaches }
        override fun getOutputStream(): OutputStream = to.outputStream
        override fun getInputStream(): InputStream = to.inputStream
        override fun getErrorStream(): InputStream? = to.errorStream
        override fun getResponseCode() = to.responseCode
        override fun getHeaderFields(): Map<String?, List<String>> = to.headerFields
    }
}
