/*
 * Stand-in for the fleet back end: the server behind FleetAPI (v4 under /api/v4/ and the legacy v3
 * paths under /api/prod/v3.02/, which the legacy app.communication client calls too) — in the
 * real world a remote server that also commands the vehicles — for the directions server
 * (the route under /directions/v1/) and for the payment provider's API (Stripe's setup intents,
 * under /stripe/v1/). It is not part of the app and only tests and runs start it,
 * in-process, on loopback port 80: the app reaches it through its own custom base URL setting
 * (UrlChangeHandler keeps protocol and host only), so runs store FleetBackend.url there. The
 * app's directions client has a fixed base URL; the route (FleetBackend.directionsUrl) serves a
 * client a test builds itself.
 *
 * Its state (customers, sessions and tokens, reservations, damage reports, addresses, payment
 * methods, invoices, plans and passes, surveys, consents) lives in memory, seeded from
 * stubs/fleet-backend/seed.json; the e-mail and SMS codes it sends land in outbox().
 */
package stubs.fleetbackend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.BiFunction

object FleetBackend {

    /** A mail or an SMS the server sent: channel "email" or "sms", the address or phone number, and the code in it. */
    data class Message(val channel: String, val to: String, val subject: String, val text: String, val code: String, val sentAt: Long)

    private const val PORT = 80
    private const val CONTROL = "stubs.fleetbackend.control"

    /** The loopback address it listens on (system property fleet.backend.host, default 127.0.0.1). */
    @JvmStatic
    val host: String get() = System.getProperty("fleet.backend.host", "127.0.0.1")

    /** What a run stores as the app's custom base URL (UrlChangeHandler.setUrl). */
    @JvmStatic
    val url: String get() = "http://$host"

    /** The base URL of the directions route. */
    @JvmStatic
    val directionsUrl: String get() = "http://$host$DIRECTIONS"

    /** Where the payment provider's API (Stripe's https://api.stripe.com, which the Stripe SDK calls) is served. */
    @JvmStatic
    val stripeUrl: String get() = "http://$host/stripe"

    /**
     * Starts the server unless it runs already in this JVM. One server serves the whole JVM, also
     * when several class loaders (Robolectric sandboxes) load this class: it is reached through a
     * JDK-typed handle kept in the system properties.
     */
    @JvmStatic
    fun start() {
        synchronized(System.getProperties()) {
            if (control() == null) System.getProperties()[CONTROL] = Server(host, PORT).control
        }
    }

    @JvmStatic
    fun stop() {
        synchronized(System.getProperties()) {
            control()?.apply("stop", null)
            System.getProperties().remove(CONTROL)
        }
    }

    /** Back to the seed: all state, sessions, codes and the outbox; payments declined again. */
    @JvmStatic
    fun reset() {
        call("reset", null)
    }

    /** Every mail and SMS sent since the last reset, oldest first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun outbox(): List<Message> = (call("outbox", null) as List<Map<String, Any>>).map {
        Message(it["channel"] as String, it["to"] as String, it["subject"] as String, it["text"] as String, it["code"] as String, it["sentAt"] as Long)
    }

    /** The code of the last mail or SMS sent to this e-mail address or phone number. */
    @JvmStatic
    fun lastCode(to: String): String? = outbox().lastOrNull { it.to.equals(to, ignoreCase = true) }?.code

    /** Whether charges (rides' invoices, plans, passes) go through and the payment provider confirms cards and accounts; false after start and every reset. */
    @JvmStatic
    fun setPaymentsAccepted(accepted: Boolean) {
        call("paymentsAccepted", accepted)
    }

    /**
     * How the app turns (e-mail, password) into the secret of its v3 Basic header
     * (app.util.Util.encryptCredentials); null: the password as it is. Back to null at reset().
     */
    @JvmStatic
    fun setCredentialEncoder(encoder: BiFunction<String, String, String>?) {
        call("credentialEncoder", encoder)
    }

    /** Sets a switch of the fleet's configuration (GET config), e.g. ("app", "shortRegistration", false); back to the seed on reset(). */
    @JvmStatic
    fun setConfigSwitch(section: String, key: String, value: Boolean) {
        call("configSwitch", listOf(section, key, value))
    }

    /** Takes the payment gateway of this name (e.g. "stripe") out of the fleet's gateways, as the operator would; back at reset(). */
    @JvmStatic
    fun withdrawPaymentGateway(name: String) {
        call("withdrawGateway", name)
    }

    /** Takes every plan and pass off the offer (customers keep theirs); back at reset(). */
    @JvmStatic
    fun withdrawBenefits() {
        call("withdrawBenefits", null)
    }

    /** Whether the plans and passes service answers (false: it fails with 503); true again at reset(). */
    @JvmStatic
    fun setBenefitsInService(inService: Boolean) {
        call("benefitsInService", inService)
    }

    @Suppress("UNCHECKED_CAST")
    private fun control() = System.getProperties()[CONTROL] as BiFunction<String, Any?, Any?>?

    private fun call(name: String, arg: Any?): Any? =
        (control() ?: throw IllegalStateException("FleetBackend is not started")).apply(name, arg)
}

/** The running server: the JDK HTTP server, its store and routes, and the handle the facade talks to. */
private class Server(host: String, port: Int) {
    private val store = Store(seed())
    private val api = Api(store)
    private val pool: ExecutorService = Executors.newCachedThreadPool { Thread(it, "fleet-backend").apply { isDaemon = true } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName(host), port), 0)

    init {
        http.createContext("/") { exchange -> api.router.handle(exchange, store) { store.expireReservations(nowMs()) } }
        http.executor = pool
        // the dispatcher thread takes its daemon flag from the thread that starts it: the JVM need not wait for it
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
    }

    /** Commands in JDK types only, so that a class loader other than the one that started the server can send them. */
    val control = BiFunction<String, Any?, Any?> { name, arg ->
        if (name == "stop") {
            http.stop(0)
            pool.shutdownNow()
            return@BiFunction null
        }
        synchronized(store) {
            when (name) {
                "reset" -> store.reset()
                "outbox" -> return@BiFunction store.outbox.map {
                    mapOf("channel" to it.channel, "to" to it.to, "subject" to it.subject, "text" to it.text, "code" to it.code, "sentAt" to it.sentAt)
                }
                "paymentsAccepted" -> store.paymentsAccepted = arg as Boolean
                "withdrawGateway" -> store.paymentGateways = store.paymentGateways.filter { it.str("name") != arg }
                "withdrawBenefits" -> store.benefits = emptyList()
                "benefitsInService" -> store.benefitsInService = arg as Boolean
                "configSwitch" -> (arg as List<*>).let { store.setConfigSwitch(it[0] as String, it[1] as String, it[2] as Boolean) }
                "credentialEncoder" -> {
                    @Suppress("UNCHECKED_CAST")
                    store.credentialEncoder = arg as BiFunction<String, String, String>?
                }
                else -> throw IllegalArgumentException(name)
            }
        }
        null
    }

    /** seed.json from the test class path (the pom puts it under fleet-backend/), else from the checkout. */
    private fun seed(): String =
        Server::class.java.classLoader.getResourceAsStream("fleet-backend/seed.json")?.use { String(it.readBytes(), StandardCharsets.UTF_8) }
            ?: File("stubs/fleet-backend/seed.json").readText()
}
