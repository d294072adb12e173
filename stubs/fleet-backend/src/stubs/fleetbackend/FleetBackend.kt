/*
 * Stand-in for the fleet back end: the server behind FleetAPI (v4 under /api/v4/ and the legacy v3
 * paths under /api/prod/v3.02/, which the legacy app.communication client calls too) — in the
 * real world a remote server that also commands the vehicles — and for the directions server
 * (the route under /v1/), Payfort's REST API (/FortAPI/), Stripe's (setup intents and sources under /v1/) and Braintree's client
 * API with PayPal's approval page (/merchants/…/client_api/, /paypal/). It is not part of the app and only
 * tests and runs start it, in-process, on loopback port 80: the app reaches it through its own
 * custom base URL setting (UrlChangeHandler keeps protocol and host only), so runs store
 * FleetBackend.url there. The directions, Payfort and Stripe clients have fixed HTTPS addresses
 * (OUTSIDE_HOSTS): the server answers HTTPS on port 443 too, with a certificate for those names
 * that it puts into the JVM's trust store, and start() writes the JVM's hosts file (system
 * property jdk.net.hosts.file, which the pom sets) so that those names lead to it.
 *
 * Its state (customers, sessions and tokens, reservations, damage reports, addresses, payment
 * methods, invoices, plans and passes, surveys, consents) lives in memory, seeded from
 * stubs/fleet-backend/seed.json; the e-mail and SMS codes it sends land in outbox().
 */
package stubs.fleetbackend

import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.BiFunction

object FleetBackend {

    /** A mail or an SMS the server sent: channel "email" or "sms", the address or phone number, and the code in it. */
    data class Message(val channel: String, val to: String, val subject: String, val text: String, val code: String, val sentAt: Long)

    private const val PORT = 80
    private const val HTTPS_PORT = 443
    private const val CONTROL = "stubs.fleetbackend.control"

    /** The loopback address it listens on (system property fleet.backend.host, default 127.0.0.1). */
    @JvmStatic
    val host: String get() = System.getProperty("fleet.backend.host", "127.0.0.1")

    /** What a run stores as the app's custom base URL (UrlChangeHandler.setUrl). */
    @JvmStatic
    val url: String get() = "http://$host"

    /** The hosts the app calls at fixed HTTPS addresses: the directions server, Payfort's two hosts and Stripe's API. */
    @JvmField
    val OUTSIDE_HOSTS = listOf("api.codezap.io", "paymentservices.payfort.com", "checkout.payfort.com", "api.stripe.com")

    /**
     * Starts the server unless it runs already in this JVM. One server serves the whole JVM, also
     * when several class loaders (Robolectric sandboxes) load this class: it is reached through a
     * JDK-typed handle kept in the system properties.
     */
    @JvmStatic
    fun start() {
        synchronized(System.getProperties()) {
            if (control() == null) {
                System.getProperties()[CONTROL] = Server(host, PORT, HTTPS_PORT, OUTSIDE_HOSTS).control
                System.getProperty("jdk.net.hosts.file")?.let { File(it).writeText("127.0.0.1 localhost\n$host ${OUTSIDE_HOSTS.joinToString(" ")}\n") }
            }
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

    /** Replaces the customer's verification states (space-separated, as the user's verificationStates reads); back to the seed on reset(). */
    @JvmStatic
    fun setVerificationStates(email: String, states: String) {
        call("verificationStates", listOf(email, states))
    }

    /** Sets an invoice's status (OPEN, PAID, NEEDS_AUTHORIZATION, FAILED); an invoice waiting for authorization asks its customer for it. */
    @JvmStatic
    fun setInvoiceStatus(invoiceId: Long, status: String) {
        call("invoiceStatus", listOf(invoiceId, status))
    }

    /** The customer's reservations, oldest first: reservationId, carId, state (RESERVED, STARTED, PARKING, ENDED, CANCELLED), addonIds, addressId. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reservationsOf(email: String): List<Map<String, Any?>> = call("reservationsOf", email) as List<Map<String, Any?>>

    /** The damage reports sent since the last reset, oldest first: damageDescription, vehicleId, reservationId, images (their number). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun damageReports(): List<Map<String, Any?>> = call("damageReports", null) as List<Map<String, Any?>>

    /** The in-app checkpoint surveys this customer answered: survey id to stars and comment. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun answeredSurveys(email: String): Map<Long, Map<String, Any?>> = call("answeredSurveys", email) as Map<Long, Map<String, Any?>>

    /** A reservation as the server keeps it: state, rating, afterRentalPictures (their number), tripSurvey (answers by name); null if unknown. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reservation(id: Long): Map<String, Any?>? = call("reservation", id) as Map<String, Any?>?

    /** The customer's payment methods: name, paymentType, gatewayId, token, isDefault. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun paymentMethodsOf(email: String): List<Map<String, Any?>> = call("paymentMethodsOf", email) as List<Map<String, Any?>>

    /** Takes the payment gateway of this name (e.g. "Stripe") out of the fleet's gateways, as the operator would; back at reset(). */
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
private class Server(host: String, port: Int, httpsPort: Int, names: List<String>) {
    private val store = Store(seed())
    private val api = Api(store)
    private val pool: ExecutorService = Executors.newCachedThreadPool { Thread(it, "fleet-backend").apply { isDaemon = true } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName(host), port), 0)
    private val https: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getByName(host), httpsPort), 0)

    init {
        val certificate = HeldCertificate.Builder().apply { names.forEach { addSubjectAlternativeName(it) } }.build()
        https.httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext())
        trust(certificate)
        for (server in listOf(http, https)) {
            server.createContext("/") { exchange -> api.router.handle(exchange, store) { store.expireReservations(nowMs()) } }
            server.executor = pool
            // the dispatcher thread takes its daemon flag from the thread that starts it: the JVM need not wait for it
            Thread { server.start() }.apply { isDaemon = true; start(); join() }
        }
    }

    /** The JVM's trust store becomes one that holds the server's certificate (clients built from now on trust it). */
    private fun trust(certificate: HeldCertificate) {
        val file = File.createTempFile("fleet-backend", ".p12").apply { deleteOnExit() }
        val password = "fleet-backend"
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("fleet-backend", certificate.certificate)
            file.outputStream().use { store(it, password.toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /** Commands in JDK types only, so that a class loader other than the one that started the server can send them. */
    val control = BiFunction<String, Any?, Any?> { name, arg ->
        if (name == "stop") {
            http.stop(0)
            https.stop(0)
            pool.shutdownNow()
            return@BiFunction null
        }
        synchronized(store) {
            when (name) {
                "reset" -> store.reset()
                "damageReports" -> return@BiFunction store.damageReportsView()
                "answeredSurveys" -> return@BiFunction store.answeredSurveysView(arg as String)
                "reservation" -> return@BiFunction store.reservationView(arg as Long)
                "outbox" -> return@BiFunction store.outbox.map {
                    mapOf("channel" to it.channel, "to" to it.to, "subject" to it.subject, "text" to it.text, "code" to it.code, "sentAt" to it.sentAt)
                }
                "reservationsOf" -> return@BiFunction store.reservationsOf(arg as String)
                "paymentMethodsOf" -> return@BiFunction store.paymentMethodsOf(arg as String)
                "paymentsAccepted" -> store.paymentsAccepted = arg as Boolean
                "invoiceStatus" -> (arg as List<*>).let { store.invoices.getValue(it[0] as Long).addProperty("status", it[1] as String) }

                "withdrawGateway" -> store.paymentGateways = store.paymentGateways.filter { it.str("name") != arg }
                "withdrawBenefits" -> store.benefits = emptyList()
                "benefitsInService" -> store.benefitsInService = arg as Boolean
                "configSwitch" -> (arg as List<*>).let { store.setConfigSwitch(it[0] as String, it[1] as String, it[2] as Boolean) }
                "verificationStates" -> (arg as List<*>).let { store.setVerificationStates(it[0] as String, it[1] as String) }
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
