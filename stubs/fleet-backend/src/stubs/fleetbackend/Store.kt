/*
 * Stand-in for the fleet back end (see FleetBackend.kt): the server's in-memory state, seeded from
 * seed.json — customers and their sessions and tokens, vehicles, reservations, damage reports,
 * addresses, payment methods and the payment providers' setup intents and PayPal agreements, invoices, plans and passes,
 * answered surveys, and the mails and SMS the server sent. Not part of the app.
 */
package stubs.fleetbackend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) it.asLong else it.asString.trim().toLongOrNull()
}
internal fun JsonObject.double(name: String): Double? = get(name)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) it.asDouble else it.asString.trim().toDoubleOrNull()
}
internal fun JsonObject.bool(name: String): Boolean? = get(name)?.takeUnless { it.isJsonNull }?.asBoolean
internal fun JsonObject.objects(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

internal fun nowMs() = System.currentTimeMillis()
internal const val ROTATION_GRACE_MS = 30_000L
internal fun seconds(ms: Long) = ms / 1000

/** "yyyy-MM-dd HH:mm:ss", the form the plans, passes and invoices carry. */
internal fun dateTime(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))

internal fun round2(value: Double) = Math.round(value * 100) / 100.0

/** Metres between two points. */
internal fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val rad = PI / 180
    val h = sin((lat2 - lat1) * rad / 2).let { it * it } +
        cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).let { it * it }
    return 2 * 6_371_000 * asin(sqrt(h))
}

/** Whether a point lies inside one of a territory's polygons (even-odd rule, cut-outs excluded). */
internal fun JsonObject.contains(lat: Double, lon: Double): Boolean {
    fun inside(polygon: JsonObject): Boolean {
        val points = polygon.objects("coordinates").sortedBy { it.long("index") ?: 0 }
            .map { (it.double("lat") ?: 0.0) to (it.double("lon") ?: 0.0) }
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val (yi, xi) = points[i]
            val (yj, xj) = points[j]
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }
    val polygons = objects("polygons")
    return polygons.any { !(it.bool("isCutout") ?: false) && inside(it) } &&
        polygons.none { (it.bool("isCutout") ?: false) && inside(it) }
}

/** A mail or an SMS the server sent, as it would reach the user. */
internal class Sent(val channel: String, val to: String, val subject: String, val text: String, val code: String, val sentAt: Long)

internal class Customer(seed: JsonObject) {
    val id: Long = seed.long("userId")!!
    var email: String = seed.str("email")!!
    var password: String = seed.str("password")!!
    var firstName: String? = seed.str("firstName")
    var lastName: String? = seed.str("lastName")
    var mobilePhone: String? = seed.str("mobilePhone")
    var street: String? = seed.str("street")
    var houseNumber: String? = seed.str("houseNumber")
    var zipCode: String? = seed.str("zipCode")
    var city: String? = seed.str("city")
    var locationId: Long = seed.long("locationId") ?: 1
    var languageId: Long = seed.long("languageId") ?: 1
    val userReference: String = seed.str("userReference") ?: "C-%06d".format(id)
    val referralCode: String = seed.str("referralCode") ?: "R$id"
    val uuid: String = seed.str("uuid") ?: UUID.randomUUID().toString()
    val verificationStates: MutableSet<String> =
        seed.str("verificationStates").orEmpty().split(' ').filter { it.isNotEmpty() }.toMutableSet()
    var driverLicenceVerified: Boolean = seed.bool("isDriverLicenceVerified") ?: false
    var newsletterEnabled: Boolean = seed.bool("newsletterEnabled") ?: false
    /** Opening a vehicle asks for a one-time code by SMS. */
    var rentalOtp: Boolean = seed.bool("rentalOtp") ?: false
    var demographicSurveyDone = false
    var deletionRequested = false
    var promotionCode: String? = seed.str("promotionCode")
    var usedFreeUnlocks = 0
    val consents = mutableListOf<Map<String, Any?>>()
    val answeredSurveys = mutableMapOf<Long, JsonObject>()
    val deliveredNotifications = mutableSetOf<Long>()
}

/** The e-mail sign-in code or the SMS rental code a customer was sent last. */
internal class PendingCode(val code: String, val purpose: String, val expiresAt: Long) {
    var attempts = 0
}

internal class Vehicle(private val seed: JsonObject) {
    val carId: Long = seed.long("carId")!!
    val locationId: Long = seed.long("locationId") ?: 1
    val licencePlate: String = seed.str("licencePlate")!!
    val hardwareId: String? = seed.str("hardwareId")
    val refuelPin: String? = seed.str("refuelPin")
    val greetSupported: Boolean = seed.bool("greetSupported") ?: false
    /** false: in maintenance, never reservable. */
    val available: Boolean = seed.bool("available") ?: true
    val unlockFee: Double = seed.double("unlockFee") ?: 0.0
    val pricePerMinute: Double = price(seed.str("pricingTime"))
    val parkingPerMinute: Double = price(seed.str("pricingParking"))
    val addons: List<JsonObject> = seed.objects("fleetAddons")
    var lat: Double = seed.double("lat")!!
    var lon: Double = seed.double("lon")!!
    var address: String? = seed.str("address")
    var zipCode: String? = seed.str("zipCode")
    var city: String? = seed.str("city")
    var fuelLevel: Int = seed.long("fuelLevel")?.toInt() ?: 100
    val damages: MutableList<Map<String, Any?>> =
        seed.objects("damages").map { mapOf("damageId" to it.long("damageId"), "damageDescription" to it.str("damageDescription")) }.toMutableList()
    var greets = 0
    var centralLockDisabled = false
    val locks = mutableMapOf<String, Boolean>()

    /** The street address, or the position when the vehicle has moved off it. */
    fun place(): String = if (address != null) listOfNotNull(address, listOfNotNull(zipCode, city).joinToString(" ")).joinToString(", ")
    else "%.5f, %.5f".format(Locale.US, lat, lon)

    /** The Vehicle the API answers, in the given reservationState. */
    fun render(reservationState: Int, withAddons: Boolean): JsonObject {
        val out = seed.deepCopy()
        out.remove("available"); out.remove("unlockFee")
        out.addProperty("lat", lat); out.addProperty("lon", lon)
        out.addProperty("fuelLevel", fuelLevel)
        out.addProperty("reservationState", reservationState)
        if (address == null) {
            out.remove("address"); out.remove("zipCode"); out.remove("city")
        }
        out.addProperty("isDamaged", damages.isNotEmpty())
        damages.lastOrNull()?.let { out.addProperty("damageDescription", it["damageDescription"] as String?) }
        out.add("damages", gson.toJsonTree(damages))
        if (!withAddons) out.remove("fleetAddons")
        return out
    }

    private fun price(text: String?) = text?.let { Regex("\\d+(\\.\\d+)?").find(it)?.value?.toDouble() } ?: 0.0
}

internal class Reservation(val id: Long, val customerId: Long, val vehicle: Vehicle, val createdAt: Long, var reservedUntil: Long?) {
    var state = "RESERVED"
    var openedAt: Long? = null
    var parkStartedAt: Long? = null
    var parkedMs = 0L
    var endedAt: Long? = null
    var cost = 0.0
    var drivenDistance = 0
    var startAddress: String = vehicle.place()
    var endAddress: String? = null
    var startLat = vehicle.lat
    var startLon = vehicle.lon
    var openPin: String? = null
    var addonIds: List<Long> = emptyList()
    var addressId: Long? = null
    var rating: Int? = null
    var afterRentalPictures = 0
    var helmetChecked = false
    var tripSurvey: JsonObject? = null

    val active get() = state == "RESERVED" || state == "STARTED" || state == "PARKING"

    fun parkedNow(now: Long) = parkedMs + (parkStartedAt?.let { now - it } ?: 0)

    /** The Reservation both the legacy client and FleetAPI read (times in seconds). */
    fun render(now: Long, currency: JsonObject): Map<String, Any?> {
        val end = when (state) {
            "RESERVED" -> reservedUntil
            "STARTED", "PARKING" -> null
            else -> endedAt
        }
        return linkedMapOf(
            "reservationId" to id,
            "serviceType" to "FREE_FLOATING",
            "carId" to vehicle.carId,
            "userId" to customerId,
            "licencePlate" to vehicle.licencePlate,
            "hardwareId" to vehicle.hardwareId,
            "reservationState" to state,
            "startTime" to seconds(createdAt),
            "endTime" to end?.let(::seconds),
            "openCallSuccessful" to (openedAt != null),
            "openCallSuccessfulTime" to openedAt?.let(::seconds),
            "closeCallSuccessful" to (state == "ENDED"),
            "closeCallSuccessfulTime" to (if (state == "ENDED") endedAt?.let(::seconds) else null),
            "usageTime" to (openedAt?.let { seconds((endedAt ?: now) - it) } ?: 0L),
            "parkTime" to seconds(parkedNow(now)),
            "isParkModeEnabled" to (state == "PARKING"),
            "cost" to cost,
            "drivenDistance" to drivenDistance,
            "startAddress" to startAddress,
            "endAddress" to endAddress,
            "damageDescription" to vehicle.damages.lastOrNull()?.get("damageDescription"),
            "bonusMetersUsed" to 0,
            "bonusCashUsed" to 0,
            "openPin" to openPin,
            "fuelCardPin" to vehicle.refuelPin,
            "currencyCode" to currency.str("code"),
            "currencySymbol" to currency.str("symbol"),
            "rating" to rating
        )
    }
}

/** A plan subscription or a pass bought by a customer. */
internal class CustomerBenefit(val id: Long, val customerId: Long, val catalog: JsonObject, val startedAt: Long, var endsAt: Long?) {
    var cancelled = false
    val isPlan get() = catalog.str("type") == "subscription"
    fun running(now: Long) = now >= startedAt && (endsAt?.let { now < it } ?: true)
}

/** A v4 session: the refresh chain of one auth/login. */
internal class Session(val id: String, val customerId: Long) {
    var currentJti = ""
    /** The token replaced last still counts for a short while, for requests that were under way with it. */
    var previousJti = ""
    var rotatedAt = 0L
    var revoked = false
}

internal class Store(seedText: String) {
    private val seed: JsonObject = JsonParser.parseString(seedText).asJsonObject
    private val random = SecureRandom()

    val currency: JsonObject = seed.getAsJsonObject("currency")
    val reservationMs = (seed.long("reservationSeconds") ?: 900) * 1000
    val mfaCodeMs = (seed.long("mfaCodeSeconds") ?: 600) * 1000
    val otpMs = (seed.long("otpSeconds") ?: 300) * 1000
    val accessTokenMs = (seed.long("accessTokenSeconds") ?: 3600) * 1000
    val refreshWindowMs = 30L * 24 * 3600 * 1000

    // catalogue, served as the seed has it
    lateinit var config: JsonObject
    lateinit var languages: JsonArray
    lateinit var locations: JsonArray
    lateinit var terms: JsonObject
    lateinit var territories: List<JsonObject>
    lateinit var incentiveTerritories: List<JsonObject>
    lateinit var vehicleTypes: JsonArray
    lateinit var pointsOfInterest: JsonArray
    lateinit var rentAddonTypes: JsonArray
    lateinit var paymentGateways: List<JsonObject>
    lateinit var promotionCodes: List<JsonObject>
    lateinit var benefits: List<JsonObject>
    lateinit var notifications: List<JsonObject>
    lateinit var checkpointSurveys: List<JsonObject>

    // state
    val customers = mutableMapOf<Long, Customer>()
    val vehicles = linkedMapOf<Long, Vehicle>()
    val reservations = linkedMapOf<Long, Reservation>()
    val addresses = linkedMapOf<Long, JsonObject>()
    val paymentMethods = linkedMapOf<Long, JsonObject>()
    val invoices = linkedMapOf<Long, JsonObject>()
    val damageReports = linkedMapOf<Long, JsonObject>()
    val damageImages = mutableMapOf<Long, MutableList<ByteArray>>()
    val customerBenefits = linkedMapOf<Long, CustomerBenefit>()
    /** The payment provider's (Stripe's) setup intents by id, each made with its client secret by the fleet's setup call. */
    val setupIntents = linkedMapOf<String, JsonObject>()
    /** The payment methods the provider made when it confirmed a setup intent, by id. */
    val stripePaymentMethods = mutableMapOf<String, JsonObject>()
    /** Braintree: the customer of each client token's authorization fingerprint. */
    val braintreeFingerprints = mutableMapOf<String, Long>()
    /** PayPal billing agreements set up through Braintree, by token: customerId, returnUrl, approved. */
    val billingAgreements = linkedMapOf<String, JsonObject>()
    /** The nonces of the PayPal accounts Braintree tokenized, to their customer, until the fleet takes one as a payment method. */
    val braintreeNonces = mutableMapOf<String, Long>()
    val v3Tokens = mutableMapOf<String, Long>()
    val sessions = mutableMapOf<String, Session>()
    /** Keyed "<customerId>/mfa" (e-mail sign-in code) and "<customerId>/otp" (SMS rental code). */
    val pendingCodes = mutableMapOf<String, PendingCode>()
    val outbox = mutableListOf<Sent>()
    val appOpens = mutableListOf<Map<String, Any?>>()
    var paymentsAccepted = false
    /** false: the plans and passes service is down (its list answers 503). */
    var benefitsInService = true
    /** How the app encodes a password into its Basic header (none again after reset); null: the password as it is. */
    var credentialEncoder: java.util.function.BiFunction<String, String, String>? = null
    private var signingKey = ByteArray(32)
    private var nextId = 100_000L

    init { reset() }

    fun reset() {
        credentialEncoder = null
        val copy = seed.deepCopy()
        config = copy.getAsJsonObject("config")
        config.getAsJsonObject("metadata").addProperty("md5Checksum", md5(gson.toJson(seed.get("config"))))
        languages = copy.getAsJsonArray("languages")
        locations = copy.getAsJsonArray("locations")
        terms = copy.getAsJsonObject("terms")
        territories = copy.objects("territories")
        incentiveTerritories = copy.objects("incentiveTerritories")
        vehicleTypes = copy.getAsJsonArray("vehicleTypes")
        pointsOfInterest = copy.getAsJsonArray("pointsOfInterest")
        rentAddonTypes = copy.getAsJsonArray("rentAddonTypes")
        paymentGateways = copy.objects("paymentGateways")
        promotionCodes = copy.objects("promotionCodes")
        benefits = copy.objects("benefits")
        notifications = copy.objects("notifications")
        checkpointSurveys = copy.objects("checkpointSurveys")

        listOf(customers, vehicles, reservations, addresses, paymentMethods, invoices, damageReports, damageImages,
            customerBenefits, setupIntents, stripePaymentMethods, braintreeFingerprints, billingAgreements, braintreeNonces, v3Tokens,
            sessions, pendingCodes).forEach { it.clear() }
        outbox.clear(); appOpens.clear()
        paymentsAccepted = false
        benefitsInService = true
        random.nextBytes(signingKey)
        nextId = 100_000L

        copy.objects("vehicles").forEach { vehicles[it.long("carId")!!] = Vehicle(it) }
        copy.objects("customers").forEach { c ->
            val customer = Customer(c)
            customers[customer.id] = customer
            c.objects("addresses").forEach { addresses[it.long("addressId")!!] = it.apply { addProperty("customerId", customer.id) } }
            c.objects("paymentMethods").forEach { paymentMethods[it.long("id")!!] = it.apply { addProperty("customerId", customer.id) } }
            c.objects("invoices").forEach { invoices[it.long("invoiceId")!!] = it.apply { addProperty("customerId", customer.id) } }
            c.objects("reservations").forEach { r ->
                val vehicle = vehicles.getValue(r.long("carId")!!)
                val reservation = Reservation(r.long("reservationId")!!, customer.id, vehicle, r.long("startTime")!! * 1000, null)
                reservation.state = "ENDED"
                reservation.openedAt = r.long("openCallSuccessfulTime")?.times(1000)
                reservation.endedAt = r.long("endTime")!! * 1000
                reservation.parkedMs = (r.long("parkTime") ?: 0) * 1000
                reservation.cost = r.double("cost") ?: 0.0
                reservation.drivenDistance = r.long("drivenDistance")?.toInt() ?: 0
                reservation.startAddress = r.str("startAddress") ?: reservation.startAddress
                reservation.endAddress = r.str("endAddress")
                reservations[reservation.id] = reservation
            }
        }
    }

    fun newId() = ++nextId

    fun randomDigits(count: Int) = (1..count).joinToString("") { random.nextInt(10).toString() }

    fun randomToken(bytes: Int): String =
        ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun send(channel: String, to: String, subject: String, text: String, code: String) {
        outbox += Sent(channel, to, subject, text, code, nowMs())
    }

    /** Whether the secret of a Basic header is this customer's password, as the app encodes it. */
    fun credentialsMatch(customer: Customer, secret: String): Boolean {
        val expected = credentialEncoder?.apply(customer.email, customer.password) ?: customer.password
        return MessageDigest.isEqual(expected.toByteArray(), secret.toByteArray())
    }

    fun customerByEmail(email: String) = customers.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun reservationsOf(email: String): List<Map<String, Any?>> = customerByEmail(email)?.let { c ->
        reservations.values.filter { it.customerId == c.id }.sortedBy { it.createdAt }
            .map { mapOf("reservationId" to it.id, "carId" to it.vehicle.carId, "state" to it.state, "addonIds" to it.addonIds, "addressId" to it.addressId) }
    }.orEmpty()

    fun paymentMethodsOf(email: String): List<Map<String, Any?>> = customerByEmail(email)?.let { c ->
        paymentMethods.values.filter { it.long("customerId") == c.id }
            .map { mapOf("name" to it.str("name"), "paymentType" to it.long("paymentType"), "gatewayId" to it.long("gatewayId"), "token" to it.str("token"), "isDefault" to it.long("isDefault")) }
    }.orEmpty()

    fun activeReservationOf(customerId: Long) = reservations.values.firstOrNull { it.customerId == customerId && it.active }

    fun activeReservationOn(carId: Long) = reservations.values.firstOrNull { it.vehicle.carId == carId && it.active }

    /** Reservations whose time ran out before they were opened end as cancelled. */
    fun expireReservations(now: Long) {
        reservations.values.filter { it.state == "RESERVED" && (it.reservedUntil ?: Long.MAX_VALUE) <= now }.forEach {
            it.state = "CANCELLED"
            it.endedAt = it.reservedUntil
        }
    }

    /** The reservationState a viewer sees on a vehicle: 0 free, 1 not reservable, 2 reserved, 3 opened. */
    fun stateFor(vehicle: Vehicle, viewerId: Long?): Int {
        val reservation = activeReservationOn(vehicle.carId)
        return when {
            reservation != null && reservation.customerId == viewerId -> if (reservation.state == "RESERVED") 2 else 3
            reservation != null || !vehicle.available -> 1
            else -> 0
        }
    }

    // v4 tokens: header.payload.signature, HMAC-SHA256 with the server's key

    fun issueToken(session: Session, now: Long): String {
        session.previousJti = session.currentJti
        session.rotatedAt = now
        session.currentJti = randomToken(8)
        val header = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = b64(gson.toJson(mapOf("sub" to session.customerId, "sid" to session.id, "jti" to session.currentJti,
            "iat" to seconds(now), "exp" to seconds(now + accessTokenMs))).toByteArray())
        return "$header.$payload.${b64(hmac("$header.$payload"))}"
    }

    /**
     * The session of a token that this server signed and that is its session's current one (or the
     * one it replaced, up to 30 s after); expired ones too when allowExpired.
     */
    fun sessionOf(token: String?, now: Long, allowExpired: Boolean): Session? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || !MessageDigest.isEqual(b64(hmac("${parts[0]}.${parts[1]}")).toByteArray(), parts[2].toByteArray())) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).asJsonObject
        val session = sessions[claims.str("sid")] ?: return null
        val jti = claims.str("jti")
        if (session.revoked || (jti != session.currentJti && (jti != session.previousJti || now - session.rotatedAt > ROTATION_GRACE_MS))) return null
        val exp = (claims.long("exp") ?: 0) * 1000
        val iat = (claims.long("iat") ?: 0) * 1000
        return when {
            now < exp -> session
            allowExpired && now < iat + refreshWindowMs -> session
            else -> null
        }
    }

    private fun hmac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** A switch of the fleet's configuration changed (as the operator would in the back office), its checksum anew. */
    fun setConfigSwitch(section: String, key: String, value: Boolean) {
        config.getAsJsonObject(section).addProperty(key, value)
        val withoutChecksum = config.deepCopy().apply { getAsJsonObject("metadata").remove("md5Checksum") }
        config.getAsJsonObject("metadata").addProperty("md5Checksum", md5(gson.toJson(withoutChecksum)))
    }

    /** A customer's verification states replaced (as the back office's review would), e.g. "video_verification_not_enrolled". */
    fun setVerificationStates(email: String, states: String) {
        customerByEmail(email)!!.verificationStates.apply { clear(); addAll(states.split(' ').filter { it.isNotEmpty() }) }
    }

    /** The damage reports, oldest first, in JDK types: description, vehicle, reservation and the number of images. */
    fun damageReportsView(): List<Map<String, Any?>> = damageReports.values.map {
        mapOf("damageDescription" to it.str("damageDescription"), "vehicleId" to it.long("vehicleId"),
            "reservationId" to it.long("reservationId"), "images" to (damageImages[it.long("damageReportId")]?.size ?: 0))
    }

    /** The checkpoint surveys the customer answered: survey id to the answer (stars, comment). */
    fun answeredSurveysView(email: String): Map<Long, Map<String, Any?>> =
        customerByEmail(email)!!.answeredSurveys
            .mapValues { (_, a) -> mapOf("stars" to a.long("stars"), "comment" to a.str("comment")) }

    /** A reservation's state, rating, after-rental pictures and trip survey (its answers by name), or null. */
    fun reservationView(id: Long): Map<String, Any?>? = reservations[id]?.let { r ->
        mapOf("state" to r.state, "rating" to r.rating, "afterRentalPictures" to r.afterRentalPictures,
            "tripSurvey" to r.tripSurvey?.entrySet()?.associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else null) })
    }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
