/*
 * Stand-in for the fleet back end (see FleetBackend.kt): the endpoints the app calls — the v4 API
 * under /api/v4/, the legacy v3 paths under /api/prod/v3.02/ (FleetAPI's and the legacy
 * app.communication client's), the directions route under /v1/, Payfort's REST API, Stripe's setup intents, Braintree's client API
 * with PayPal's approval page, and the payment authorization page — answered from the Store and the request. Not part of the app.
 */
package stubs.fleetbackend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.Base64
import kotlin.math.ceil
import kotlin.math.max

internal const val V4 = "/api/v4/"
internal const val V3_PREFIX = "/api/prod/v3.02/"
private const val V3 = V3_PREFIX
internal const val DIRECTIONS = "/v1/"
internal const val STRIPE = "/v1/"
/** The payment authorization page: the user's own paymentAuthorizationUrl, whose query key "customer" (the uuid) names the customer; no bearer. */
internal const val PAYMENT_AUTHORIZATION = "/payment-authorization"
/** Braintree's client API of the fleet's merchant (the configuration's clientApiUrl), which the Braintree SDK calls. */
internal const val BRAINTREE = "/merchants/{merchantId}/client_api/"
/** PayPal's page where the customer approves a billing agreement (the set-up's approvalUrl), opened in the browser. */
internal const val PAYPAL_APPROVAL = "/paypal/agreements/approve"

/** The v3 login's answer while the e-mailed code is awaited (TwoFactorAuthEmailViewModel). */
private const val MFA_REQUIRED = 900001

private fun ok(data: Any?) = mapOf("status" to "OK", "data" to data)
private fun created(data: Any?) = Reply(201, mapOf("status" to "CREATED", "data" to data))
private fun invalid(field: String, message: String) = v4Fail(422, "validation", field, message)
private fun notFound4(field: String, what: String) = v4Fail(404, "not_found", field, "$what not found")
private fun notFound3(what: String, key: String) = v3Fail(404, 404, "$what not found", key)
private fun conflict3(message: String, key: String) = v3Fail(409, 10301, message, key)

internal class Api(private val store: Store) {
    val router = Router()
    private val now get() = nowMs()

    init {
        auth(); account(); payment(); stripe(); braintree(); vehicles(); rental(); catalogue(); benefitsAndSurveys(); legacy(); directions(); payfort(); images()
    }

    // ---- who calls

    /** The customer of the v3 access token (Bearer), else 401 in the v3 form. */
    private fun v3Customer(call: Call): Customer =
        store.v3Tokens[call.credentials("Bearer")]?.let(store.customers::get)
            ?: throw v3Fail(401, 10101, "Not signed in", "unauthorized")

    /** The v3 customer, who must be the {userId} of the path. */
    private fun pathUser(call: Call): Customer = v3Customer(call).also {
        if (call.params["userId"]?.toLongOrNull() != it.id) throw v3Fail(403, 10102, "Not your account", "forbidden")
    }

    /** The customer of a valid v4 token, else 401 in the v4 form (FleetAPI then refreshes the token). */
    private fun v4Customer(call: Call): Customer = v4Viewer(call)
        ?: throw v4Fail(401, "unauthorized", "authorization", "Not signed in or the session has expired")

    /** The customer of a valid v4 token, or null for an anonymous caller. */
    private fun v4Viewer(call: Call): Customer? =
        store.sessionOf(call.credentials("Bearer"), now, allowExpired = false)?.let { store.customers[it.customerId] }

    private fun ownReservation(customer: Customer, id: Long?): Reservation =
        id?.let(store.reservations::get)?.takeIf { it.customerId == customer.id }
            ?: throw notFound3("Reservation", "reservation_not_found")

    // ---- renderings

    private fun user(c: Customer, accessToken: String? = null): Map<String, Any?> {
        val active = store.activeReservationOf(c.id)
        val running = store.customerBenefits.values.filter { it.customerId == c.id && it.running(now) }
        val freeUnlocks = running.sumOf { it.catalog.long("freeUnlocks") ?: 0 } - c.usedFreeUnlocks
        val authorizing = awaitingAuthorization(c)
        return linkedMapOf(
            "userId" to c.id, "userReference" to c.userReference, "firstName" to c.firstName, "lastName" to c.lastName,
            "email" to c.email, "tariff" to 0, "reservationId" to (active?.id ?: 0), "locationId" to c.locationId,
            "languageId" to c.languageId, "bonusMeters" to 0, "isActive" to true, "isBlocked" to false, "blockReason" to 0,
            "blockReasonDescription" to "", "isDriverLicenceVerified" to c.driverLicenceVerified,
            "currentTime" to seconds(now), "verificationStates" to c.verificationStates.joinToString(" "),
            "paymentAuthorizationRequired" to authorizing.isNotEmpty(), "vehicleCountActive" to (if (active != null) 1 else 0),
            "paymentAuthorizationUrl" to (if (authorizing.isNotEmpty()) "${FleetBackend.url}$PAYMENT_AUTHORIZATION?customer=${c.uuid}" else null),
            "accessToken" to accessToken, "referralCode" to c.referralCode, "street" to c.street,
            "houseNumber" to c.houseNumber, "zipCode" to c.zipCode, "city" to c.city, "mobilePhone" to c.mobilePhone,
            "addresses" to addressesOf(c), "paymentMethods" to paymentMethodsOf(c), "customerConsents" to c.consents,
            "uuid" to c.uuid, "newsletterEnabled" to c.newsletterEnabled, "freeUnlocks" to max(0, freeUnlocks),
            "unlimitedFreeUnlocks" to (if (running.any { it.catalog.long("freeUnlocksUnlimited") == 1L }) 1 else 0)
        )
    }

    /** The customer's invoices that wait for the customer's authorization of the payment. */
    private fun awaitingAuthorization(c: Customer) =
        store.invoices.values.filter { it.long("customerId") == c.id && it.str("status") == "NEEDS_AUTHORIZATION" }

    private fun addressesOf(c: Customer) = store.addresses.values.filter { it.long("customerId") == c.id }
    private fun paymentMethodsOf(c: Customer) = store.paymentMethods.values.filter { it.long("customerId") == c.id }
    private fun reservation(r: Reservation) = r.render(now, store.currency)

    private fun historyOf(c: Customer) =
        store.reservations.values.filter { it.customerId == c.id }.sortedByDescending { it.createdAt }.map(::reservation)

    // ---- sessions: v3 login with the e-mailed code, v4 token, refresh, logout

    private fun auth() = with(router) {
        post("${V3}login") { call ->
            val (email, secret) = call.basic() ?: throw v3Fail(401, 10001, "Wrong e-mail address or password", "login_failed")
            val c = store.customerByEmail(email)?.takeIf { store.credentialsMatch(it, secret) }
                ?: throw v3Fail(401, 10001, "Wrong e-mail address or password", "login_failed")
            val given = call.json.str("mfaToken")?.trim().orEmpty()
            val key = "${c.id}/mfa"
            if (given.isEmpty()) {
                val code = store.randomDigits(6)
                store.pendingCodes[key] = PendingCode(code, "login", now + store.mfaCodeMs)
                store.send("email", c.email, "Your sign-in code",
                    "Enter $code in the app to sign in. The code is valid for ${store.mfaCodeMs / 60_000} minutes.", code)
                return@post mapOf("code" to MFA_REQUIRED, "error" to "Enter the code we sent to your e-mail address",
                    "key" to "mfa_required", "email" to c.email)
            }
            val pending = store.pendingCodes[key]
            if (pending == null || now >= pending.expiresAt) {
                store.pendingCodes.remove(key)
                throw v3Fail(400, 10003, "The code has expired, ask for a new one", "mfa_expired")
            }
            if (pending.code != given) {
                if (++pending.attempts >= 5) store.pendingCodes.remove(key)
                throw v3Fail(400, 10002, "Wrong code", "mfa_invalid")
            }
            store.pendingCodes.remove(key)
            c.verificationStates.remove("email_unverified")
            val token = store.randomToken(20)
            store.v3Tokens[token] = c.id
            user(c, token)
        }
        post("${V3}logout") { call ->
            val c = v3Customer(call)
            store.v3Tokens.remove(call.credentials("Bearer"))
            user(c)
        }
        // the v4 session is opened with the v3 access token as bearer
        post("${V4}auth/login") { call ->
            val customer = store.v3Tokens[call.credentials("Bearer")]?.let(store.customers::get)
                ?: throw v4Fail(401, "unauthorized", "authorization", "Sign in first")
            val session = Session(store.randomToken(8), customer.id).also { store.sessions[it.id] = it }
            ok(mapOf("token" to store.issueToken(session, now)))
        }
        // the current token of a live session, even expired, is exchanged for a new one; the old one is void from then on
        post("${V4}auth/refresh-token") { call ->
            val session = store.sessionOf(call.credentials("Bearer"), now, allowExpired = true)
                ?: throw v4Fail(401, "unauthorized", "authorization", "The session has ended")
            ok(mapOf("token" to store.issueToken(session, now)))
        }
        delete("${V4}auth/sessions") { call ->
            val current = store.sessionOf(call.credentials("Bearer"), now, allowExpired = false)
                ?: throw v4Fail(401, "unauthorized", "authorization", "Not signed in or the session has expired")
            val keep = call.query["keepCurrentSession"] == "true"
            val ended = store.sessions.values.filter { it.customerId == current.customerId && !it.revoked && !(keep && it === current) }
            ended.forEach { it.revoked = true }
            ok(mapOf("endedSessions" to ended.size))
        }
    }

    // ---- customer account

    private fun account() = with(router) {
        get("${V3}users/me") { call -> user(v3Customer(call)) }
        get("${V3}users/{userId}") { call -> user(pathUser(call)) }

        post("${V4}customers") { call ->
            val b = call.json
            val email = b.str("email")?.trim().orEmpty()
            val password = b.str("password").orEmpty()
            val promotionCode = b.str("promotionCode")?.trim()?.takeIf { it.isNotEmpty() }
            when {
                !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> throw invalid("email", "Enter a valid e-mail address")
                store.customerByEmail(email) != null -> throw invalid("email", "This e-mail address is already registered")
                password.length < 8 -> throw invalid("password", "The password needs at least 8 characters")
                promotionCode != null && promotion(promotionCode)?.bool("valid") != true ->
                    throw invalid("promotionCode", "This promotion code is not valid")
            }
            val languageId = b.long("languageId") ?: 1
            if (store.languages.none { it.asJsonObject.long("languageId") == languageId }) throw invalid("languageId", "Unknown language")
            val locationId = b.long("locationId") ?: 1
            if (location(locationId) == null) throw invalid("locationId", "Unknown location")
            val customer = Customer(JsonObject().apply {
                addProperty("userId", store.newId()); addProperty("email", email); addProperty("password", password)
                addProperty("languageId", languageId); addProperty("locationId", locationId)
                addProperty("promotionCode", promotionCode)
                addProperty("verificationStates", "email_unverified video_verification_not_enrolled")
            })
            store.customers[customer.id] = customer
            created(mapOf("customerId" to customer.id, "email" to customer.email, "languageId" to languageId, "locationId" to locationId))
        }
        post("${V4}customers/me/deletion-request") { call ->
            v4Customer(call).deletionRequested = true
            ok(mapOf("deletionRequested" to true))
        }
        post("${V4}newsletter-subscription") { call ->
            val c = v4Customer(call)
            val flag = call.json.long("newsletterEnabled")?.takeIf { it == 0L || it == 1L }
                ?: throw invalid("newsletterEnabled", "Send 0 or 1")
            c.newsletterEnabled = flag == 1L
            ok(mapOf("newsletterEnabled" to flag))
        }
        post("${V3}accept-terms") { call ->
            val c = v3Customer(call)
            val locationId = call.query["locationId"]?.toLongOrNull()
            val versionId = call.query["versionId"]?.toLongOrNull()
            val terms = locationId?.let { store.terms.getAsJsonObject(it.toString()) } ?: throw notFound3("Location", "location_not_found")
            val template = terms.objects("templates").firstOrNull { it.long("templateVersionId") == versionId }
                ?: throw notFound3("Terms version", "terms_not_found")
            val releaseId = terms.long("termsReleaseId")
            c.consents.removeAll { it["customerConsentLocationId"] == locationId && it["termsReleaseId"] == releaseId }
            c.consents += linkedMapOf(
                "customerConsentId" to store.newId(), "customerConsentCreatedAt" to seconds(now),
                "customerConsentLocationId" to locationId, "termsReleaseId" to releaseId, "templateVersionId" to versionId,
                "templateVersionContent" to template.str("content"), "templateVersionLanguageCode" to template.str("languageCode"),
                "templateVersionLanguageId" to template.long("languageId"), "frontendUrl" to template.str("frontendUrl")
            )
            user(c)
        }
        post("${V3}video-verification") { call ->
            val c = v3Customer(call)
            val b = call.json
            if (listOf("jumioIdScanReference", "driversLicense", "faceVerification").all { b.str(it).isNullOrBlank() })
                throw v3Fail(400, 10901, "No verification data", "verification_data_missing")
            c.verificationStates.removeAll { it.startsWith("video_verification_") }
            c.verificationStates += "video_verification_pending"
            mapOf("message" to "Your verification was received and is being checked", "success" to true)
        }
        post("${V3}log/app-open") { call ->
            val lat = call.query["lat"]?.toDoubleOrNull()
            val lon = call.query["lon"]?.toDoubleOrNull()
            if (lat == null || lon == null) throw v3Fail(400, 10301, "lat and lon are required", "position_missing")
            store.appOpens += mapOf("lat" to lat, "lon" to lon, "userId" to call.query["userId"]?.toLongOrNull(), "time" to now)
            emptyMap<String, Any>()
        }
        get("${V3}notifications") { call ->
            val c = store.v3Tokens[call.credentials("Bearer")]?.let(store.customers::get) ?: return@get emptyList<Any>()
            store.notifications.filter { it.long("notificationId")!! !in c.deliveredNotifications }.map {
                c.deliveredNotifications += it.long("notificationId")!!
                it.deepCopy().apply { addProperty("userId", c.id); addProperty("receiveTime", seconds(now)) }
            }
        }
    }

    // ---- payment: gateways, setup, methods, addresses, invoices

    private fun payment() = with(router) {
        get("${V4}payment-gateways") { ok(store.paymentGateways) }
        get("${V4}payment-gateways/{name}") { call ->
            ok(store.paymentGateways.firstOrNull { it.str("name").equals(call.params["name"], true) }
                ?: throw notFound4("name", "Payment gateway"))
        }
        post("${V4}payments/stripe/setup-intents") { call ->
            v4Customer(call)
            val type = call.query["paymentTypeId"]?.toLongOrNull() ?: 1
            if (!offers(gateway("Stripe"), type)) throw invalid("paymentTypeId", "This payment type is not offered")
            val id = "seti_${store.randomToken(12)}"
            val intent = JsonObject().apply {
                addProperty("id", id); addProperty("object", "setup_intent"); addProperty("client_secret", "${id}_secret_${store.randomToken(12)}")
                addProperty("status", "requires_payment_method"); addProperty("livemode", false); addProperty("created", seconds(now))
                add("payment_method_types", JsonArray().apply { add(listOf("card", "sepa_debit", "paypal", "ideal", "bancontact")[type.toInt() - 1]) })
            }
            store.setupIntents[id] = intent
            ok(mapOf("clientSecret" to intent.str("client_secret")))
        }
        // a Braintree client token: its fingerprint stands for the customer, its configUrl is the configuration on the called host
        post("${V4}payments/braintree/client-tokens") { call ->
            val c = v4Customer(call)
            val fingerprint = store.randomToken(24).also { store.braintreeFingerprints[it] = c.id }
            val merchantId = gateway("braintree").str("merchantId")!!
            val token = gson.toJson(mapOf("version" to 2, "authorizationFingerprint" to fingerprint,
                "configUrl" to braintreeClientApi(call, merchantId) + "v1/configuration"))
            ok(mapOf("clientSecret" to Base64.getEncoder().encodeToString(token.toByteArray())))
        }
        post("${V4}payments/payfort/setup") { call ->
            val c = v4Customer(call)
            val payfort = gateway("payfort")
            val params = sortedMapOf(
                "service_command" to "TOKENIZATION", "access_code" to payfort.str("accessCode")!!,
                "merchant_identifier" to payfort.str("merchantIdentifier")!!, "merchant_reference" to "R${store.newId()}",
                "language" to (store.languages.map { it.asJsonObject }.firstOrNull { it.long("languageId") == c.languageId }?.str("code") ?: "en")
            )
            params["signature"] = payfortSignature(payfort.str("shaRequestPhrase")!!, params)
            ok(mapOf("clientSecret" to params))
        }

        get("${V4}payment-methods") { call -> ok(paymentMethodsOf(v4Customer(call))) }
        post("${V4}payment-methods") { call ->
            val c = v4Customer(call)
            val b = call.json
            val token = b.str("token")?.takeIf { it.isNotBlank() } ?: throw invalid("token", "A payment token is required")
            val type = b.long("paymentType") ?: 1
            if (type !in 1..5) throw invalid("paymentType", "Unknown payment type")
            // a PayPal account comes as the nonce Braintree made of it for this customer, taken once
            if (type == 3L && store.braintreeNonces.remove(token) != c.id) throw invalid("token", "Unknown or expired payment method nonce")
            val gateway = (b.long("gatewayId")?.let { id -> store.paymentGateways.firstOrNull { it.long("id") == id } }
                ?: store.paymentGateways.firstOrNull { offers(it, type) })?.takeIf { offers(it, type) }
                ?: throw invalid("gatewayId", "No gateway offers this payment type")
            val mine = paymentMethodsOf(c)
            val isDefault = mine.isEmpty() || b.long("isDefault") == 1L
            if (isDefault) mine.forEach { it.addProperty("isDefault", 0) }
            val typeName = listOf("Credit card", "Direct debit", "PayPal", "iDEAL", "Bancontact")[type.toInt() - 1]
            val method = JsonObject().apply {
                addProperty("id", store.newId()); addProperty("customerId", c.id)
                addProperty("name", b.str("name") ?: typeName); addProperty("title", b.str("title") ?: b.str("name") ?: typeName)
                addProperty("gatewayId", gateway.long("id")); addProperty("isDefault", if (isDefault) 1 else 0)
                addProperty("paymentType", type); addProperty("expireDate", b.str("expireDate")); addProperty("token", token)
            }
            store.paymentMethods[method.long("id")!!] = method
            created(method)
        }
        delete("${V4}payment-methods/{paymentMethodId}") { call ->
            val c = v4Customer(call)
            val id = call.id("paymentMethodId")
            val method = store.paymentMethods[id]?.takeIf { it.long("customerId") == c.id } ?: throw notFound4("paymentMethodId", "Payment method")
            store.paymentMethods.remove(id)
            addressesOf(c).filter { it.long("paymentMethodId") == id }.forEach { it.remove("paymentMethodId") }
            if (method.long("isDefault") == 1L) paymentMethodsOf(c).firstOrNull()?.addProperty("isDefault", 1)
            ok(mapOf("id" to id))
        }

        get("${V4}addresses") { call -> ok(addressesOf(v4Customer(call))) }
        post("${V4}addresses") { call ->
            val c = v4Customer(call)
            val address = JsonObject()
            call.json.entrySet().forEach { (k, v) -> if (!v.isJsonNull) address.add(k, v) }
            address.addProperty("addressId", store.newId()); address.addProperty("customerId", c.id); address.addProperty("isActive", 1)
            saveAddress(c, address, isDefault = addressesOf(c).isEmpty() || address.long("isDefault") == 1L)
            created(address)
        }
        put("${V4}addresses/{addressId}") { call ->
            val c = v4Customer(call)
            val id = call.id("addressId")
            val stored = store.addresses[id]?.takeIf { it.long("customerId") == c.id } ?: throw notFound4("addressId", "Address")
            val address = stored.deepCopy()
            call.json.entrySet().forEach { (k, v) -> if (!v.isJsonNull && k != "addressId" && k != "customerId") address.add(k, v) }
            saveAddress(c, address, isDefault = stored.long("isDefault") == 1L || call.json.long("isDefault") == 1L)
            ok(address)
        }
        delete("${V4}addresses/{addressId}") { call ->
            val c = v4Customer(call)
            val id = call.id("addressId")
            val address = store.addresses[id]?.takeIf { it.long("customerId") == c.id } ?: throw notFound4("addressId", "Address")
            store.addresses.remove(id)
            if (address.long("isDefault") == 1L) addressesOf(c).firstOrNull()?.addProperty("isDefault", 1)
            ok(mapOf("addressId" to id))
        }

        get(PAYMENT_AUTHORIZATION) { call ->
            val c = store.customers.values.firstOrNull { it.uuid == call.query["customer"] }
                ?: throw v3Fail(401, 10101, "Not signed in", "unauthorized")
            val rows = awaitingAuthorization(c).joinToString("") { "<li>${it.str("totalPrice")} ${it.str("currencyCode")} (${it.str("invoiceDate")})</li>" }
            Raw("text/html; charset=utf-8", "<html><body><h1>Authorize your payments</h1><ul>$rows</ul></body></html>".toByteArray())
        }
        get("${V4}invoices") { call ->
            val c = v4Customer(call)
            ok(store.invoices.values.filter { it.long("customerId") == c.id }.reversed().map { it.deepCopy().apply { remove("customerId") } })
        }
    }

    /** Payfort's request signature: the SHA-256 (hex) of the parameters sorted by name, as name=value, between two copies of the phrase. */
    private fun payfortSignature(phrase: String, params: Map<String, String?>): String {
        val signed = params.toSortedMap().entries.joinToString("", phrase, phrase) { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("SHA-256").digest(signed.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun gateway(name: String) = store.paymentGateways.first { it.str("name") == name }
    private fun offers(gateway: JsonObject, type: Long) = gateway.objects("paymentTypes").any { it.long("paymentTypeId") == type }

    /** Stores a valid address (street, postcode and city given, payment method the customer's own); one address is the default. */
    private fun saveAddress(c: Customer, address: JsonObject, isDefault: Boolean) {
        listOf("street" to "Enter the street", "zipCode" to "Enter the postcode", "city" to "Enter the city").forEach { (field, message) ->
            if (address.str(field).isNullOrBlank()) throw invalid(field, message)
        }
        address.long("paymentMethodId")?.let { id ->
            if (store.paymentMethods[id]?.long("customerId") != c.id) throw invalid("paymentMethodId", "Unknown payment method")
        }
        if (isDefault) addressesOf(c).forEach { it.addProperty("isDefault", 0) }
        address.addProperty("isDefault", if (isDefault) 1 else 0)
        store.addresses[address.long("addressId")!!] = address
    }

    // ---- vehicles and the catalogue

    private fun vehicles() = with(router) {
        get("${V4}vehicles") { call ->
            val viewer = v4Viewer(call)?.id
            val bound = listOf("swLat", "swLon", "neLat", "neLon").associateWith { name ->
                call.query[name]?.let { it.toDoubleOrNull() ?: throw invalid(name, "Not a coordinate") }
            }
            ok(store.vehicles.values.filter { v ->
                store.stateFor(v, viewer) != 1 &&
                    (bound["swLat"]?.let { v.lat >= it } ?: true) && (bound["neLat"]?.let { v.lat <= it } ?: true) &&
                    (bound["swLon"]?.let { v.lon >= it } ?: true) && (bound["neLon"]?.let { v.lon <= it } ?: true)
            }.map { it.render(store.stateFor(it, viewer), false) })
        }
        get("${V4}vehicles/nearest") { call ->
            val viewer = v4Viewer(call)?.id
            val lat = call.query["lat"]?.toDoubleOrNull() ?: throw invalid("lat", "Not a coordinate")
            val lon = call.query["lon"]?.toDoubleOrNull() ?: throw invalid("lon", "Not a coordinate")
            ok(store.vehicles.values.filter { store.stateFor(it, viewer) != 1 }
                .sortedBy { distance(lat, lon, it.lat, it.lon) }.take(20)
                .map { it.render(store.stateFor(it, viewer), false) })
        }
        get("${V4}vehicles/{vehicleId}") { call ->
            val vehicle = store.vehicles[call.id("vehicleId")] ?: throw notFound4("vehicleId", "Vehicle")
            ok(vehicle.render(store.stateFor(vehicle, v4Viewer(call)?.id), call.query["includeFleetAddons"] == "true"))
        }
        get("${V4}vehicle-types") { call -> ok(withImageHost(call, store.vehicleTypes)) }
    }

    private fun catalogue() = with(router) {
        get("${V4}config") { ok(store.config) }
        get("${V4}languages") { ok(store.languages) }
        get("${V4}points-of-interest") { call -> ok(withImageHost(call, store.pointsOfInterest)) }
        get("${V4}rent/addon-types") { ok(store.rentAddonTypes) }
        get("${V4}config/locations/{locationId}/terms") { call ->
            ok(store.terms.getAsJsonObject(call.id("locationId").toString()) ?: throw notFound4("locationId", "Location"))
        }
        post("${V4}promotion-codes/validate") { call ->
            val code = call.json.str("promotionCode")?.trim()?.takeIf { it.isNotEmpty() }
                ?: throw invalid("promotionCode", "Enter a promotion code")
            ok(promotion(code)?.deepCopy()?.apply { remove("promotionCode") } ?: mapOf("valid" to false))
        }
        get("${V3}locations") { store.locations }
        get("${V3}territories") { store.territories }
        get("${V3}territories/incentives") { store.incentiveTerritories }
    }

    private fun promotion(code: String) = store.promotionCodes.firstOrNull { it.str("promotionCode").equals(code, true) }
    private fun location(id: Long) = store.locations.map { it.asJsonObject }.firstOrNull { it.long("locationId") == id }

    // ---- reservations and rentals (legacy v3 paths, shared by FleetAPI and app.communication)

    private fun rental() = with(router) {
        // legacy begin: body {carId, duration (seconds)}
        post("${V3}users/{userId}/reservations") { call ->
            val c = pathUser(call)
            val vehicle = reservable(c, call.json.long("carId"))
            reservation(reserve(c, vehicle, call.json.long("duration")))
        }
        get("${V3}users/{userId}/reservations") { call -> historyOf(pathUser(call)) }
        post("${V3}users/{userId}/reservations/history") { call -> historyOf(pathUser(call)) }
        get("${V3}users/{userId}/reservations/{reservationId}") { call ->
            val r = ownReservation(pathUser(call), call.params["reservationId"]?.toLongOrNull())
            if (call.query["refreshHardwareAuth"] == "true" && (r.state == "STARTED" || r.state == "PARKING")) r.openPin = store.randomDigits(4)
            reservation(r)
        }
        post("${V3}users/{userId}/reservations/{reservationId}/end") { call ->
            val r = ownReservation(pathUser(call), call.params["reservationId"]?.toLongOrNull())
            reservation(end(r, call.json.double("lat"), call.json.double("lon")))
        }
        post("${V3}users/{userId}/reservations/{reservationId}/car/open") { call ->
            val c = pathUser(call)
            val r = ownReservation(c, call.params["reservationId"]?.toLongOrNull())
            if (r.state != "RESERVED") throw conflict3("The reservation cannot be opened", "reservation_not_reserved")
            val (addons, addressId) = openOptions(c, r.vehicle, call.json)
            checkOtp(c, "reservation:${r.id}", call.json.str("pin"), r.vehicle)
            reservation(open(r, addons, addressId))
        }
        post("${V3}reservations/quickRental") { call ->
            val c = v3Customer(call)
            val vehicle = reservable(c, call.json.long("carId"))
            val (addons, addressId) = openOptions(c, vehicle, call.json)
            checkOtp(c, "car:${vehicle.carId}", call.json.str("pin"), vehicle)
            reservation(open(reserve(c, vehicle, null), addons, addressId))
        }
        post("${V4}reservations/{reservationId}/otp") { call ->
            val c = v4Customer(call)
            val r = store.reservations[call.id("reservationId")]?.takeIf { it.customerId == c.id }
                ?: throw notFound4("reservationId", "Reservation")
            if (r.state != "RESERVED") throw v4Fail(409, "conflict", "reservationId", "The reservation is not waiting to be opened")
            if (c.mobilePhone == null) throw invalid("mobilePhone", "No mobile phone number on the account")
            sendOtp(c, "reservation:${r.id}", r.vehicle)
            ok(null)
        }
        post("${V4}reservations/{reservationId}/greet") { call ->
            val c = v4Customer(call)
            val r = store.reservations[call.id("reservationId")]?.takeIf { it.customerId == c.id && it.active }
                ?: throw notFound4("reservationId", "Active reservation")
            if (!r.vehicle.greetSupported) throw invalid("reservationId", "This vehicle cannot greet")
            r.vehicle.greets++
            ok(mapOf("reservationId" to r.id, "greeted" to true))
        }
        post("${V3}users/{userId}/reservations/{reservationId}/car/lock/begin") { call ->
            val r = ownReservation(pathUser(call), call.params["reservationId"]?.toLongOrNull())
            if (r.state != "STARTED") throw conflict3("The vehicle can only be parked during a ride", "reservation_not_started")
            r.state = "PARKING"
            r.parkStartedAt = now
            reservation(r)
        }
        post("${V3}users/{userId}/reservations/{reservationId}/car/lock/end") { call ->
            val r = ownReservation(pathUser(call), call.params["reservationId"]?.toLongOrNull())
            if (r.state != "PARKING") throw conflict3("The vehicle is not parked", "reservation_not_parking")
            r.parkedMs = r.parkedNow(now)
            r.parkStartedAt = null
            r.state = "STARTED"
            reservation(r)
        }
        post("${V3}users/{userId}/reservations/{reservationId}/central-lock/disable") { call ->
            val r = riding(call)
            r.vehicle.centralLockDisabled = true
            reservation(r)
        }
        for (lock in listOf("cable-lock", "saddle-lock", "tailbox-lock")) {
            put("${V3}users/{userId}/reservations/{reservationId}/$lock") { call ->
                val r = riding(call)
                r.vehicle.locks[lock] = call.json.bool("lock") ?: throw v3Fail(400, 10301, "lock (true or false) is required", "lock_missing")
                reservation(r)
            }
        }
        post("${V3}reservations/{reservationId}/helmet-check") { call ->
            val r = ownReservation(v3Customer(call), call.params["reservationId"]?.toLongOrNull())
            if (r.state != "STARTED" && r.state != "PARKING") throw conflict3("The ride has not started", "reservation_not_started")
            r.helmetChecked = true
            mapOf("reservationId" to r.id, "success" to true)
        }
    }

    private fun riding(call: Call): Reservation =
        ownReservation(pathUser(call), call.params["reservationId"]?.toLongOrNull()).also {
            if (it.state != "STARTED" && it.state != "PARKING") throw conflict3("The ride has not started", "reservation_not_started")
        }

    /** The vehicle to reserve: it exists, is not in maintenance nor reserved, and the customer has no running reservation. */
    private fun reservable(c: Customer, carId: Long?): Vehicle {
        val vehicle = carId?.let(store.vehicles::get) ?: throw notFound3("Vehicle", "vehicle_not_found")
        if (store.activeReservationOf(c.id) != null) throw v3Fail(409, 10402, "You already have a running reservation", "reservation_running")
        if (!vehicle.available || store.activeReservationOn(vehicle.carId) != null)
            throw v3Fail(409, 10401, "The vehicle is not available", "vehicle_not_available")
        return vehicle
    }

    private fun reserve(c: Customer, vehicle: Vehicle, durationSeconds: Long?): Reservation {
        val picker = store.config.getAsJsonObject("reservation")
        val longest = max(store.reservationMs, (picker.long("durationPickerHoursTotal") ?: 0) * 3_600_000)
        val duration = durationSeconds?.takeIf { it > 0 }?.times(1000)?.coerceAtMost(longest) ?: store.reservationMs
        return Reservation(store.newId(), c.id, vehicle, now, now + duration).also { store.reservations[it.id] = it }
    }

    /** The bookable add-ons and the billing address the open request names (the vehicle's and the customer's own only). */
    private fun openOptions(c: Customer, vehicle: Vehicle, body: JsonObject): Pair<List<Long>, Long?> {
        val addons = body.get("bookFleetAddons")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
        val offered = vehicle.addons.mapNotNull { it.long("fleetAddonId") }
        addons.firstOrNull { it !in offered }?.let { throw v3Fail(400, 10301, "Add-on $it is not offered with this vehicle", "addon_unknown") }
        val addressId = body.long("addressId")
        if (addressId != null && store.addresses[addressId]?.long("customerId") != c.id)
            throw v3Fail(400, 10301, "Unknown billing address", "address_unknown")
        return addons to addressId
    }

    private fun open(r: Reservation, addons: List<Long>, addressId: Long?): Reservation {
        r.state = "STARTED"
        r.openedAt = now
        r.reservedUntil = null
        r.startLat = r.vehicle.lat
        r.startLon = r.vehicle.lon
        r.startAddress = r.vehicle.place()
        r.openPin = store.randomDigits(4)
        r.addonIds = addons
        r.addressId = addressId
        return r
    }

    /**
     * The SMS code for opening (customers with rentalOtp and a phone): none given → sent, 10500;
     * none pending or expired → a new one sent, 10501; wrong → 10502; right → used up.
     */
    private fun checkOtp(c: Customer, purpose: String, pin: String?, vehicle: Vehicle) {
        if (!c.rentalOtp || c.mobilePhone == null) return
        val key = "${c.id}/otp"
        val pending = store.pendingCodes[key]?.takeIf { it.purpose == purpose }
        when {
            pin.isNullOrBlank() -> {
                sendOtp(c, purpose, vehicle)
                throw v3Fail(400, 10500, "Enter the code we sent you by SMS", "otp_required")
            }
            pending == null || now >= pending.expiresAt -> {
                sendOtp(c, purpose, vehicle)
                throw v3Fail(400, 10501, "The code has expired, we sent you a new one", "otp_expired")
            }
            pending.code != pin.trim() -> {
                if (++pending.attempts >= 5) store.pendingCodes.remove(key)
                throw v3Fail(400, 10502, "Wrong code", "otp_invalid")
            }
            else -> store.pendingCodes.remove(key)
        }
    }

    private fun sendOtp(c: Customer, purpose: String, vehicle: Vehicle) {
        val code = store.randomDigits(6)
        store.pendingCodes["${c.id}/otp"] = PendingCode(code, purpose, now + store.otpMs)
        store.send("sms", c.mobilePhone!!, "Rental code", "Your code to open ${vehicle.licencePlate}: $code", code)
    }

    /** Ends a reservation: one not yet opened is cancelled, a ride ends where the user stands (inside the business area, outside no-parking zones). */
    private fun end(r: Reservation, lat: Double?, lon: Double?): Reservation {
        when (r.state) {
            "RESERVED" -> {
                r.state = "CANCELLED"
                r.endedAt = now
            }
            "STARTED", "PARKING" -> {
                val endLat = lat ?: r.vehicle.lat
                val endLon = lon ?: r.vehicle.lon
                if (store.territories.none { it.str("type") == "DEFAULT" && it.contains(endLat, endLon) })
                    throw v3Fail(400, 10504, "Rentals can only end inside the business area", "outside_business_area")
                if (store.territories.any { it.str("type") == "NOPARKING" && it.contains(endLat, endLon) })
                    throw v3Fail(400, 10503, "Parking is not allowed here", "no_parking_zone")
                r.parkedMs = r.parkedNow(now)
                r.parkStartedAt = null
                val v = r.vehicle
                if (distance(v.lat, v.lon, endLat, endLon) > 1) {
                    v.lat = endLat; v.lon = endLon; v.address = null; v.zipCode = null; v.city = null
                }
                r.drivenDistance = distance(r.startLat, r.startLon, endLat, endLon).toInt()
                v.fuelLevel = max(0, v.fuelLevel - r.drivenDistance / 1000)
                r.cost = price(r, endLat, endLon)
                r.state = "ENDED"
                r.endedAt = now
                r.endAddress = v.place()
                if (r.cost > 0) bill(r.customerId, r.cost)
            }
            else -> throw conflict3("The reservation has already ended", "reservation_ended")
        }
        return r
    }

    /** Minutes driven and parked at the vehicle's prices, less a plan's discount, plus add-ons and the unlock fee (unless a free unlock is left), then the return incentive of the end position. */
    private fun price(r: Reservation, lat: Double, lon: Double): Double {
        val c = store.customers.getValue(r.customerId)
        val v = r.vehicle
        val rideMinutes = ceil((now - r.openedAt!! - r.parkedMs) / 60_000.0)
        val parkMinutes = ceil(r.parkedMs / 60_000.0)
        val running = store.customerBenefits.values.filter { it.customerId == c.id && it.running(now) }
        val discount = running.maxOfOrNull { it.catalog.str("discountPercentage")?.toDoubleOrNull() ?: 0.0 } ?: 0.0
        var cost = (rideMinutes * v.pricePerMinute + parkMinutes * v.parkingPerMinute) * (1 - discount / 100)
        cost += v.addons.filter { it.long("fleetAddonId") in r.addonIds }.sumOf { it.double("price") ?: 0.0 }
        val freeLeft = running.sumOf { it.catalog.long("freeUnlocks") ?: 0 } - c.usedFreeUnlocks
        when {
            running.any { it.catalog.long("freeUnlocksUnlimited") == 1L } -> Unit
            freeLeft > 0 -> c.usedFreeUnlocks++
            else -> cost += v.unlockFee
        }
        store.incentiveTerritories.filter { it.contains(lat, lon) }.flatMap { it.objects("triggers") }
            .filter { it.str("trigger") == "RETURN_VEHICLE" }.forEach {
                val value = it.double("value") ?: 0.0
                when (it.str("valueType")) {
                    "CREDIT" -> cost -= value
                    "FEE" -> cost += value
                    "DISCOUNT" -> cost *= 1 - value / 100
                }
            }
        return round2(max(0.0, cost))
    }

    /** An invoice for the amount: paid only when a run or test let payments through (FleetBackend.setPaymentsAccepted), else open. */
    private fun bill(customerId: Long, amount: Double): JsonObject {
        val invoice = JsonObject().apply {
            addProperty("invoiceId", store.newId()); addProperty("customerId", customerId)
            addProperty("invoiceDate", dateTime(now)); addProperty("totalPrice", "%.2f".format(java.util.Locale.US, amount))
            addProperty("currencyCode", store.currency.str("code")); addProperty("status", if (store.paymentsAccepted) "PAID" else "OPEN")
            addProperty("isoTotalPrice", Math.round(amount * 100)); addProperty("isoMinorUnitDecimals", 2)
        }
        store.invoices[invoice.long("invoiceId")!!] = invoice
        return invoice
    }

    // ---- the payment provider's API (Stripe's, which the Stripe SDK calls): the setup intents the fleet made, confirmed
    // with the customer's card or account, and card sources made from a wallet's token, only while payments are accepted, else declined

    private fun stripe() = with(router) {
        fun intent(call: Call, secret: String?) = store.setupIntents[call.params["id"]]?.takeIf { it.str("client_secret") == secret }
            ?: throw Fail(404, mapOf("error" to mapOf("type" to "invalid_request_error", "code" to "resource_missing", "message" to "No such setupintent")))
        /** The intent as answered: its payment method expanded when the request asks for it (expand[]=payment_method). */
        fun answer(intent: JsonObject, params: Map<String, String>) =
            if (params.none { it.key.startsWith("expand[") && it.value == "payment_method" }) intent
            else intent.deepCopy().apply { store.stripePaymentMethods[intent.str("payment_method")]?.let { add("payment_method", it) } }
        post("${STRIPE}setup_intents/{id}/confirm") { call ->
            val form = call.form
            // An intent that has already succeeded can be confirmed again here and gets a fresh
            // payment method, while Stripe refuses to confirm a SetupIntent that has already
            // succeeded.
            val intent = intent(call, form["client_secret"])
            intent.remove("last_setup_error")
            // Here a decline depends only on store.paymentsAccepted and never on the card details,
            // while Stripe decides per card, and in test mode by which test card number is used.
            if (!store.paymentsAccepted) {
                val error = JsonObject().apply {
                    addProperty("type", "card_error"); addProperty("code", "card_declined"); addProperty("decline_code", "generic_decline")
                    addProperty("message", "Your card was declined.")
                }
                intent.add("last_setup_error", error)
                throw Fail(402, mapOf("error" to error.deepCopy().apply { add("setup_intent", intent) }))
            }
            val method = paymentMethod(form)
            store.stripePaymentMethods[method.str("id")!!] = method
            intent.addProperty("status", "succeeded"); intent.addProperty("payment_method", method.str("id"))
            answer(intent, form)
        }
        get("${STRIPE}setup_intents/{id}") { call -> answer(intent(call, call.query["client_secret"]), call.query) }
        // a card source from the token a wallet (Google Pay) got for the card with the fleet's key
        post("${STRIPE}sources") { call ->
            val form = call.form
            // Only card sources built from a token are made here, while Stripe's Sources API also
            // creates other types, such as SEPA debit.
            if (form["type"] != "card" || form["token"]?.startsWith("tok_") != true) throw Fail(400, mapOf("error" to mapOf("type" to "invalid_request_error", "param" to "token", "message" to "No such token")))
            if (!store.paymentsAccepted) throw Fail(402, mapOf("error" to mapOf("type" to "card_error", "code" to "card_declined", "message" to "Your card was declined.")))
            // This source carries no card details such as brand or last four digits, which a
            // Stripe card source includes in its card object.
            JsonObject().apply {
                addProperty("id", "src_${store.randomToken(12)}"); addProperty("object", "source"); addProperty("type", "card")
                addProperty("status", "chargeable"); addProperty("flow", "none"); addProperty("usage", "reusable")
                addProperty("livemode", false); addProperty("created", seconds(now))
            }
        }
    }

    /** The payment method a confirmation's payment_method_data makes: a card's brand and last four, a SEPA account's country and last four, iDEAL's bank, Bancontact. */
    private fun paymentMethod(form: Map<String, String>): JsonObject {
        // Only inline payment_method_data is read, so a confirmation that names an existing
        // payment method in the payment_method parameter, which Stripe accepts, gets a 400 here.
        val type = form["payment_method_data[type]"]
            ?: throw Fail(400, mapOf("error" to mapOf("type" to "invalid_request_error", "param" to "payment_method_data[type]", "message" to "Missing required param")))
        fun data(name: String) = form["payment_method_data[$type][$name]"]
        val details = JsonObject()
        // Card numbers, expiry dates and IBANs are not checked here, while Stripe rejects
        // incorrect ones; types other than card, sepa_debit and ideal get an empty details object.
        when (type) {
            "card" -> data("number").orEmpty().let { number ->
                details.addProperty("brand", when {
                    // Only Visa, Mastercard and American Express prefixes are told apart here, and
                    // every other number is "unknown", while Stripe also names brands such as
                    // Discover, JCB and UnionPay.
                    number.startsWith("4") -> "visa"
                    Regex("^(5[1-5]|2[2-7])").containsMatchIn(number) -> "mastercard"
                    Regex("^3[47]").containsMatchIn(number) -> "amex"
                    else -> "unknown"
                })
                details.addProperty("last4", number.takeLast(4))
                details.addProperty("exp_month", data("exp_month")?.toIntOrNull()); details.addProperty("exp_year", data("exp_year")?.toIntOrNull())
            }
            "sepa_debit" -> data("iban").orEmpty().replace(" ", "").let { iban ->
                details.addProperty("country", iban.take(2)); details.addProperty("last4", iban.takeLast(4))
            }
            "ideal" -> details.addProperty("bank", data("bank"))
        }
        return JsonObject().apply {
            addProperty("id", "pm_${store.randomToken(12)}"); addProperty("object", "payment_method"); addProperty("type", type)
            addProperty("livemode", false); addProperty("created", seconds(now))
            add("billing_details", JsonObject().apply {
                addProperty("email", form["payment_method_data[billing_details][email]"]); addProperty("name", form["payment_method_data[billing_details][name]"])
            })
            add(type, details)
        }
    }

    // ---- Braintree's client API (the Braintree SDK's gateway): the configuration a client token points to, the set-up of a
    // PayPal billing agreement with PayPal's approval page, and the approved account tokenized into a nonce only while payments
    // are accepted, else refused as the gateway refuses it (422 with the error)

    private fun braintree() = with(router) {
        fun refused(status: Int, message: String, code: String? = null) = Fail(status, mapOf("error" to mapOf("message" to message),
            "fieldErrors" to listOfNotNull(code?.let { mapOf("field" to "paypalAccount", "fieldErrors" to listOf(mapOf("field" to "base", "code" to it, "message" to message))) })))
        /** The customer of the client token's fingerprint, calling the fleet's merchant. */
        fun customer(call: Call, fingerprint: String?): Customer {
            if (store.paymentGateways.none { it.str("name") == "braintree" && it.str("merchantId") == call.params["merchantId"] }) throw refused(404, "Merchant not found")
            return fingerprint?.let(store.braintreeFingerprints::get)?.let(store.customers::get) ?: throw refused(401, "Authorization fingerprint is invalid")
        }
        get("${BRAINTREE}v1/configuration") { call ->
            customer(call, call.query["authorizationFingerprint"])
            val merchantId = call.params.getValue("merchantId")
            mapOf("clientApiUrl" to braintreeClientApi(call, merchantId).removeSuffix("/"), "environment" to "sandbox",
                "merchantId" to merchantId, "paypalEnabled" to true, "paypal" to mapOf("displayName" to "Zipp", "clientId" to "standin-$merchantId",
                    "environment" to "offline", "currencyIsoCode" to store.currency.str("code")))
        }
        post("${BRAINTREE}v1/paypal_hermes/setup_billing_agreement") { call ->
            val b = call.json
            val c = customer(call, b.str("authorizationFingerprint"))
            val returnUrl = b.str("return_url") ?: throw refused(422, "Return url is required")
            b.str("cancel_url") ?: throw refused(422, "Cancel url is required")
            val token = "BA-${store.randomToken(8).uppercase()}"
            store.billingAgreements[token] = JsonObject().apply { addProperty("customerId", c.id); addProperty("returnUrl", returnUrl); addProperty("approved", false) }
            mapOf("agreementSetup" to mapOf("tokenId" to token, "approvalUrl" to "${origin(call)}$PAYPAL_APPROVAL?ba_token=$token"))
        }
        // the customer, signed in to PayPal, agrees: the page sends the browser back to the app's return address
        get(PAYPAL_APPROVAL) { call ->
            val token = call.query["ba_token"].orEmpty()
            val agreement = store.billingAgreements[token]
                ?: throw Fail(404, Raw("text/html; charset=utf-8", "<html><body>This agreement has expired.</body></html>".toByteArray()))
            // Opening this page approves the agreement at once, with no PayPal sign-in or consent
            // step like the one on PayPal's own approval page.
            agreement.addProperty("approved", true)
            val back = agreement.str("returnUrl")!!
            Redirect("$back${if ('?' in back) '&' else '?'}ba_token=$token&token=EC-${store.randomToken(8).uppercase()}")
        }
        // the return address the browser brought back (webURL) names the agreement the customer approved
        post("${BRAINTREE}v1/payment_methods/paypal_accounts") { call ->
            val b = call.json
            val c = customer(call, b.str("authorizationFingerprint"))
            val account = b.get("paypalAccount")?.takeIf { it.isJsonObject }?.asJsonObject ?: throw refused(422, "PayPal account is required")
            val back = account.get("response")?.takeIf { it.isJsonObject }?.asJsonObject?.str("webURL")
            val token = back?.let { parseQuery(java.net.URI(it).rawQuery)["ba_token"] }
            token?.let(store.billingAgreements::get)?.takeIf { it.long("customerId") == c.id && it.bool("approved") == true }
                ?: throw refused(422, "The billing agreement was not approved", "82901")
            if (!store.paymentsAccepted) throw refused(422, "PayPal accounts are not accepted by this merchant account.", "82904")
            store.billingAgreements.remove(token)
            val nonce = java.util.UUID.randomUUID().toString()
            store.braintreeNonces[nonce] = c.id
            val payer = mapOf("email" to c.email, "firstName" to c.firstName.orEmpty(), "lastName" to c.lastName.orEmpty(),
                "phone" to c.mobilePhone.orEmpty(), "payerId" to "PAYER${c.id}")
            mapOf("paypalAccounts" to listOf(mapOf("type" to "PayPalAccount", "nonce" to nonce, "description" to "PayPal", "consumed" to false,
                "default" to false, "details" to mapOf("email" to c.email, "correlationId" to account.str("correlationId"), "payerInfo" to payer))))
        }
    }

    // ---- damage reports, plans and passes, surveys

    private fun benefitsAndSurveys() = with(router) {
        post("${V4}damage-reports") { call ->
            val c = v4Customer(call)
            val b = call.json
            val vehicle = b.long("vehicleId")?.let(store.vehicles::get) ?: throw invalid("vehicleId", "Unknown vehicle")
            val description = b.str("damageDescription")?.trim()?.takeIf { it.isNotEmpty() }
            val group = b.long("damageGroupId")
            if (description == null && group == null) throw invalid("damageDescription", "Describe the damage")
            val reservationId = b.long("reservationId")?.takeIf { it != 0L }
            if (reservationId != null && store.reservations[reservationId]?.let { it.customerId == c.id && it.vehicle === vehicle } != true)
                throw invalid("reservationId", "Unknown reservation")
            val report = JsonObject().apply {
                addProperty("damageReportId", store.newId()); addProperty("customerId", c.id)
                addProperty("damageDescription", description); addProperty("damageGroupId", group)
                addProperty("vehicleId", vehicle.carId); addProperty("reservationId", reservationId)
            }
            store.damageReports[report.long("damageReportId")!!] = report
            vehicle.damages += mapOf("damageId" to report.long("damageReportId"), "damageDescription" to (description ?: groupTitle(group)))
            created(report)
        }
        post("${V4}damage-reports/{damageReportId}/images") { call ->
            val c = v4Customer(call)
            val id = call.id("damageReportId")
            store.damageReports[id]?.takeIf { it.long("customerId") == c.id } ?: throw notFound4("damageReportId", "Damage report")
            val images = call.parts().filter { it.name == "images" }
            if (images.isEmpty()) throw invalid("images", "Attach at least one image")
            if (images.any { it.contentType?.startsWith("image/") != true || it.bytes.isEmpty() }) throw invalid("images", "Only images can be attached")
            val stored = store.damageImages.getOrPut(id) { mutableListOf() }
            stored += images.map { it.bytes }
            created(mapOf("damageReportId" to id, "images" to stored.size))
        }

        get("${V4}mobile/plans-passes") { call ->
            if (!store.benefitsInService) throw v4Fail(503, "unavailable", "plans", "Plans and passes are not available right now")
            val viewer = v4Viewer(call)
            val mine = viewer?.let { c -> store.customerBenefits.values.filter { it.customerId == c.id }.map(::customerBenefit) }.orEmpty()
            ok(mapOf("customer" to mine, "available" to store.benefits))
        }
        post("${V4}customer-subscriptions/subscribe/{subscriptionId}") { call ->
            val c = v4Customer(call)
            val plan = store.benefits.firstOrNull { it.str("type") == "subscription" && it.long("subscriptionId") == call.id("subscriptionId") }
                ?: throw notFound4("subscriptionId", "Plan")
            if (store.customerBenefits.values.any { it.customerId == c.id && it.catalog === plan && it.running(now) && !it.cancelled })
                throw v4Fail(409, "conflict", "subscriptionId", "You already have this plan")
            charge(c, plan.double("recurringFee") ?: plan.double("price") ?: 0.0)
            created(customerBenefit(CustomerBenefit(store.newId(), c.id, plan, now, null).also { store.customerBenefits[it.id] = it }))
        }
        put("${V4}customer-subscriptions/cancel/{subscriptionId}") { call ->
            val c = v4Customer(call)
            val benefit = store.customerBenefits[call.id("subscriptionId")]?.takeIf { it.customerId == c.id && it.isPlan }
                ?: throw notFound4("subscriptionId", "Subscription")
            if (benefit.cancelled) throw v4Fail(409, "conflict", "subscriptionId", "The subscription is already cancelled")
            benefit.cancelled = true
            benefit.endsAt = cycle(benefit).second
            ok(customerBenefit(benefit))
        }
        post("${V4}customer-passes/{passId}/purchase") { call ->
            val c = v4Customer(call)
            val pass = store.benefits.firstOrNull { it.str("type") == "pass" && it.long("passId") == call.id("passId") }
                ?: throw notFound4("passId", "Pass")
            charge(c, pass.double("nonrecurringFee") ?: pass.double("price") ?: 0.0)
            val unit = when (pass.str("timeUnit")) { "1" -> 3_600_000L; "2" -> 86_400_000L; "3" -> 7 * 86_400_000L; "4" -> 30 * 86_400_000L; else -> 365 * 86_400_000L }
            val ends = now + unit * (pass.long("timeAmount") ?: 1)
            created(customerBenefit(CustomerBenefit(store.newId(), c.id, pass, now, ends).also { store.customerBenefits[it.id] = it }))
        }

        get("${V4}surveys") { call ->
            val viewer = v4Viewer(call)
            ok(store.checkpointSurveys.filter { it.long("active") == 1L && viewer?.answeredSurveys?.containsKey(it.long("surveyId")) != true })
        }
        post("${V4}surveys/submit/{surveyId}") { call ->
            val c = v4Customer(call)
            val survey = store.checkpointSurveys.firstOrNull { it.long("surveyId") == call.id("surveyId") } ?: throw notFound4("surveyId", "Survey")
            val id = survey.long("surveyId")!!
            if (c.answeredSurveys.containsKey(id)) throw v4Fail(409, "conflict", "surveyId", "This survey was already answered")
            val stars = call.json.long("stars")
            if (survey.long("stars") == 1L && (stars == null || stars !in 1..5)) throw invalid("stars", "Give 1 to 5 stars")
            c.answeredSurveys[id] = call.json
            created(mapOf("surveyId" to id, "stars" to stars, "comment" to call.json.str("comment")))
        }
        get("${V4}dft/v1/demographic-surveys/status") { call -> ok(mapOf("status" to v4Customer(call).demographicSurveyDone)) }
        post("${V4}dft/v1/reservations/{reservationId}/trip-survey") { call ->
            val c = v4Customer(call)
            val r = store.reservations[call.id("reservationId")]?.takeIf { it.customerId == c.id } ?: throw notFound4("reservationId", "Reservation")
            if (r.state != "ENDED") throw v4Fail(409, "conflict", "reservationId", "The ride has not ended")
            // the app sends the survey after each question with the answers so far: answers add up, a given one stays
            val survey = r.tripSurvey ?: JsonObject()
            call.json.entrySet().filter { !it.value.isJsonNull }.forEach { (k, v) ->
                if (survey.has(k) && survey.get(k) != v) throw v4Fail(409, "conflict", k, "This question was already answered")
                survey.add(k, v)
            }
            r.tripSurvey = survey
            created(survey)
        }
    }

    private fun groupTitle(group: Long?) = store.vehicleTypes.map { it.asJsonObject }.flatMap { it.objects("damageGroups") }
        .firstOrNull { it.long("damageGroupId") == group }?.str("damageGroupTitle")

    /** A purchase: needs a payment method, and goes through only when a run or test accepted payments (402 otherwise). */
    private fun charge(c: Customer, amount: Double) {
        if (paymentMethodsOf(c).isEmpty()) throw invalid("paymentMethod", "Add a payment method first")
        if (!store.paymentsAccepted) throw v4Fail(402, "payment_declined", "payment", "The payment was declined")
        bill(c.id, amount)
    }

    /** Begin and end of a plan's current billing cycle. */
    private fun cycle(b: CustomerBenefit): Pair<Long, Long> {
        val length = when (b.catalog.str("billingCycle")) { "1" -> 7L; "3" -> 91L; "4" -> 182L; else -> 30L } * 86_400_000
        val begin = b.startedAt + (now - b.startedAt) / length * length
        return begin to begin + length
    }

    /** One plan or pass of a customer, in the fields of CustomerBenefitResponse, CustomerPlan and CustomerPass. */
    private fun customerBenefit(b: CustomerBenefit): Map<String, Any?> {
        val out = linkedMapOf<String, Any?>()
        b.catalog.entrySet().forEach { (k, v) -> out[k] = v }
        val c = store.customers.getValue(b.customerId)
        out["id"] = b.id
        out["customerId"] = c.id
        out["locationId"] = c.locationId
        out["created_at"] = dateTime(b.startedAt)
        if (b.isPlan) {
            val (begin, end) = cycle(b)
            out["customerSubscriptionId"] = b.id
            out["state"] = if (b.running(now)) "running" else "expired"
            out["cancelled"] = if (b.cancelled) 1 else 0
            out["isCancelled"] = out["cancelled"]
            out["subscriptionTime"] = dateTime(b.startedAt)
            out["billingCycleTimeBeginFirst"] = dateTime(b.startedAt)
            out["billingCycleTimeBegin"] = dateTime(begin)
            out["billingCycleTimeEnd"] = dateTime(end)
            out["subscriptionCycleTimeBegin"] = dateTime(begin)
            out["subscriptionCycleTimeEnd"] = dateTime(b.endsAt ?: end)
        } else {
            out["customerPassId"] = b.id
            out["expirationTime"] = b.endsAt?.let(::dateTime)
            out["activationDate"] = dateTime(b.startedAt)
        }
        return out
    }

    // ---- the rest of the legacy client's paths

    private fun legacy() = with(router) {
        post("${V3}reservations/{reservationId}/rating") { call ->
            val r = ownReservation(v3Customer(call), call.params["reservationId"]?.toLongOrNull())
            if (r.state != "ENDED") throw conflict3("Only a finished ride can be rated", "reservation_not_ended")
            r.rating = call.json.long("star")?.takeIf { it in 1..5 }?.toInt()
                ?: throw v3Fail(400, 10301, "star must be 1 to 5", "rating_invalid")
            reservation(r)
        }
        post("${V3}reservations/{reservationId}/after-rental-pictures") { call ->
            val r = ownReservation(v3Customer(call), call.params["reservationId"]?.toLongOrNull())
            if (r.state != "ENDED") throw conflict3("Pictures are taken after the ride", "reservation_not_ended")
            val pictures = call.json.get("afterRentalPictures")
            val count = when {
                pictures == null || pictures.isJsonNull -> 0
                pictures.isJsonArray -> pictures.asJsonArray.count { !it.isJsonNull && it.asString.isNotBlank() }
                else -> if (pictures.asString.isNotBlank()) 1 else 0
            }
            if (count == 0) throw v3Fail(400, 10301, "No picture sent", "pictures_missing")
            r.afterRentalPictures += count
            reservation(r)
        }
    }

    // ---- pictures: the seed names them by path ("/images/<kind>-<size>-<RRGGBB>.png"); the answers give the
    // address on the host the app called, and the server draws each as a square of that size and colour

    /** The address of the host the app called ("http://<Host>"). */
    private fun origin(call: Call) = "http://" + (call.header("Host") ?: FleetBackend.host)

    /** The merchant's Braintree client API on the called host ("http://<Host>/merchants/<merchantId>/client_api/"). */
    private fun braintreeClientApi(call: Call, merchantId: String) = origin(call) + BRAINTREE.replace("{merchantId}", merchantId)

    /** A copy of the items with each picture path ("…URL" fields starting with "/") made an address on the called host. */
    private fun withImageHost(call: Call, items: com.google.gson.JsonArray) = items.deepCopy().apply {
        val base = origin(call)
        forEach { item ->
            val o = item.asJsonObject
            o.keySet().filter { it.endsWith("URL") && o.str(it)?.startsWith("/") == true }.forEach { o.addProperty(it, base + o.str(it)) }
        }
    }

    private fun images() = router.get("/images/{name}") { call ->
        val parts = Regex("""(?:[a-z-]+)-(\d{1,3})-([0-9A-Fa-f]{6})\.png""").matchEntire(call.params.getValue("name"))?.groupValues
            ?: throw Fail(404, call.notFoundBody())
        Raw("image/png", png(parts[1].toInt().coerceIn(1, 256), parts[2].toInt(16)))
    }

    /** A PNG of size × size pixels in one colour (8-bit RGB, no filter). */
    private fun png(size: Int, rgb: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        fun chunk(type: String, data: ByteArray) {
            val typed = type.toByteArray(Charsets.US_ASCII) + data
            val crc = java.util.zip.CRC32().apply { update(typed) }.value.toInt()
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
            out.write(typed)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(crc).array())
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        val row = ByteArray(1 + 3 * size).also { r -> for (x in 0 until size) { r[1 + 3 * x] = (rgb shr 16).toByte(); r[2 + 3 * x] = (rgb shr 8).toByte(); r[3 + 3 * x] = rgb.toByte() } }
        val raw = java.io.ByteArrayOutputStream().apply { repeat(size) { write(row) } }.toByteArray()
        chunk("IDAT", java.io.ByteArrayOutputStream().also { java.util.zip.DeflaterOutputStream(it).use { d -> d.write(raw) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    // ---- Payfort's REST API: an SDK token for a device, for a request signed with the gateway's SHA request phrase

    private fun payfort() = router.post("/FortAPI/paymentApi") { call ->
        val b = call.json
        val gateway = gateway("payfort")
        val signature = payfortSignature(gateway.str("shaRequestPhrase")!!,
            listOf("access_code", "device_id", "language", "merchant_identifier", "service_command").associateWith { b.str(it) })
        val answer = linkedMapOf<String, Any?>("service_command" to b.str("service_command"), "language" to b.str("language"))
        when {
            b.str("access_code") != gateway.str("accessCode") || b.str("merchant_identifier") != gateway.str("merchantIdentifier") ->
                answer += mapOf("response_code" to 8, "response_message" to "Invalid merchant identifier or access code")
            !signature.equals(b.str("signature"), ignoreCase = true) -> answer += mapOf("response_code" to 8, "response_message" to "Signature mismatch")
            b.str("service_command") != "SDK_TOKEN" || b.str("device_id").isNullOrBlank() ->
                answer += mapOf("response_code" to 8, "response_message" to "Invalid request")
            else -> answer += mapOf("response_code" to 22000, "response_message" to "Success", "sdk_token" to store.randomToken(16))
        }
        answer
    }

    // ---- directions: a street-grid route between two points (first along the latitude, then along the longitude)

    private fun directions() = router.get("${DIRECTIONS}route/{coordinates}") { call ->
        if (call.header("api-key") == null) throw Fail(401, mapOf("message" to "The api-key header is missing"))
        val points = call.params.getValue("coordinates").split(';').map { p -> p.split(',').mapNotNull { it.trim().toDoubleOrNull() } }
        if (points.size != 2 || points.any { it.size != 2 }) throw Fail(400, mapOf("message" to "Give two points as lon,lat;lon,lat"))
        val (lon1, lat1) = points[0]
        val (lon2, lat2) = points[1]
        fun step(aLat: Double, aLon: Double, bLat: Double, bLon: Double): Map<String, Any> {
            val metres = distance(aLat, aLon, bLat, bLon)
            val n = ceil(metres / 100).toInt().coerceIn(1, 20)
            return mapOf("distance" to round2(metres), "intersections" to (0..n).map { i ->
                mapOf("location" to listOf(aLon + (bLon - aLon) * i / n, aLat + (bLat - aLat) * i / n))
            })
        }
        val steps = listOf(step(lat1, lon1, lat2, lon1), step(lat2, lon1, lat2, lon2))
        val metres = round2(steps.sumOf { it["distance"] as Double })
        mapOf("route" to mapOf("distance" to metres, "duration" to round2(metres / 1.4), "legs" to listOf(mapOf("steps" to steps))))
    }
}
