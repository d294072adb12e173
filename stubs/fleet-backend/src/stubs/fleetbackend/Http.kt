/*
 * Stand-in for the fleet back end (see FleetBackend.kt): the HTTP plumbing of the stand-in server,
 * on the JDK's com.sun.net.httpserver and Gson. Not part of the app.
 */
package stubs.fleetbackend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.Base64

internal val gson = GsonBuilder().disableHtmlEscaping().create()

/** An answer other than 200 with the handler's value. */
internal class Reply(val status: Int, val body: Any?)

/** An answer that is not JSON (the pictures): its content type and bytes. */
internal class Raw(val contentType: String, val bytes: ByteArray)

/** A page that sends the browser on to another address (302 with its Location). */
internal class Redirect(val location: String)

/** A refusal: thrown by a handler, answered with its status and body. */
internal class Fail(val status: Int, val body: Any) : RuntimeException(null, null, false, false)

/** The v4 error body: status, errors and the messages keyed by field or type. */
internal fun v4Fail(status: Int, error: String, field: String, message: String) =
    Fail(status, mapOf("status" to "ERROR", "errors" to listOf(error), "messages" to mapOf(field to message)))

/** The legacy v3 error body: numeric code, text and key. */
internal fun v3Fail(status: Int, code: Int, error: String, key: String) =
    Fail(status, mapOf("code" to code, "error" to error, "key" to key))

/** One multipart part: its form name, file name, content type and bytes. */
internal class Part(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

/** One request as a handler sees it. */
internal class Call(private val exchange: HttpExchange, val params: Map<String, String>) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.readBytes()

    /** The body as a JSON object, whatever the content type (the legacy client sets none); empty when there is no body. */
    val json: JsonObject by lazy {
        val text = String(body, StandardCharsets.UTF_8).trim()
        if (text.isEmpty()) return@lazy JsonObject()
        val element = try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            throw Fail(400, mapOf("status" to "ERROR", "errors" to listOf("bad_request"), "messages" to mapOf("body" to "The body is not JSON")))
        }
        if (element.isJsonObject) element.asJsonObject else JsonObject()
    }

    /** The body as an HTML form (application/x-www-form-urlencoded). */
    val form: Map<String, String> by lazy { parseQuery(String(body, StandardCharsets.UTF_8)) }

    fun header(name: String): String? = exchange.requestHeaders[name]?.firstOrNull { it.isNotBlank() }?.trim()

    /** The credentials of an Authorization header of the given scheme ("Bearer", "Basic"), null without one. */
    fun credentials(scheme: String): String? =
        exchange.requestHeaders["Authorization"].orEmpty()
            .map { it.trim() }
            .firstOrNull { it.startsWith("$scheme ", ignoreCase = true) && it.length > scheme.length + 1 }
            ?.substring(scheme.length + 1)?.trim()

    /** e-mail and secret of a Basic header ("email:secret" in base64). */
    fun basic(): Pair<String, String>? {
        val decoded = try {
            String(Base64.getDecoder().decode(credentials("Basic") ?: return null), StandardCharsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val colon = decoded.indexOf(':')
        return if (colon <= 0) null else decoded.substring(0, colon) to decoded.substring(colon + 1)
    }

    fun id(name: String): Long = params[name]?.toLongOrNull() ?: throw Fail(404, notFoundBody())

    fun notFoundBody(): Any = if (path.startsWith(V3_PREFIX)) mapOf("code" to 404, "error" to "Not found", "key" to "not_found")
    else mapOf("status" to "ERROR", "errors" to listOf("not_found"), "messages" to mapOf("path" to "Not found"))

    /** The parts of a multipart/form-data body. */
    fun parts(): List<Part> {
        val type = header("Content-Type") ?: return emptyList()
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: return emptyList()
        val delimiter = "--$boundary".toByteArray(StandardCharsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val contentStart = start + delimiter.size
            if (contentStart + 1 < body.size && body[contentStart] == '-'.code.toByte() && body[contentStart + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, contentStart)
            if (next < 0) break
            val raw = body.copyOfRange(contentStart, next)
            val headerEnd = indexOf(raw, "\r\n\r\n".toByteArray(), 0)
            if (headerEnd >= 0) {
                val headers = String(raw, 0, headerEnd, StandardCharsets.UTF_8).lines().map { it.trim() }.filter { it.isNotEmpty() }
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                var end = raw.size
                if (end >= 2 && raw[end - 2] == '\r'.code.toByte() && raw[end - 1] == '\n'.code.toByte()) end -= 2
                parts += Part(
                    Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                    Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                    headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(),
                    raw.copyOfRange(headerEnd + 4, end)
                )
            }
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}

internal fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val eq = it.indexOf('=')
        if (eq < 0) decode(it) to "" else decode(it.substring(0, eq)) to decode(it.substring(eq + 1))
    }

private fun decode(s: String) = java.net.URLDecoder.decode(s, StandardCharsets.UTF_8)

/** Percent-decoding of a path segment ('+' stays a plus). */
internal fun decodeSegment(s: String): String {
    if ('%' !in s) return s
    val out = ByteArrayOutputStream()
    var i = 0
    while (i < s.length) {
        val c = s[i]
        if (c == '%' && i + 2 < s.length) {
            out.write(s.substring(i + 1, i + 3).toInt(16)); i += 3
        } else {
            out.write(c.toString().toByteArray(StandardCharsets.UTF_8)); i++
        }
    }
    return out.toString(StandardCharsets.UTF_8)
}

/**
 * Routes by method and path pattern ("{name}" takes one segment); a trailing slash does not count.
 */
internal class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: (Call) -> Any?) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Any?) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Any?) = add("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Any?) = add("DELETE", pattern, handler)

    private fun add(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, split(pattern), handler)
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    /** Answers one exchange; lock is held while the handler runs, so the state sees one request at a time. */
    fun handle(exchange: HttpExchange, lock: Any, before: () -> Unit) {
        var status = 200
        var body: Any?
        try {
            val segments = split(exchange.requestURI.rawPath)
            var match: Pair<Route, Map<String, String>>? = null
            for (route in routes) {
                if (route.method != exchange.requestMethod.uppercase() || route.segments.size != segments.size) continue
                val params = mutableMapOf<String, String>()
                val fits = route.segments.indices.all { i ->
                    val p = route.segments[i]
                    if (p.startsWith("{") && p.endsWith("}")) {
                        params[p.substring(1, p.length - 1)] = decodeSegment(segments[i]); true
                    } else p == segments[i]
                }
                if (fits) { match = route to params; break }
            }
            val call = Call(exchange, match?.second ?: emptyMap())
            body = if (match == null) {
                status = 404
                call.notFoundBody()
            } else synchronized(lock) {
                before()
                match.first.handler(call)
            }
            if (body is Reply) {
                status = body.status
                body = body.body
            }
            if (body is Redirect) {
                exchange.responseHeaders.add("Location", body.location)
                status = 302
                body = null
            }
        } catch (fail: Fail) {
            status = fail.status
            body = fail.body
        } catch (e: Exception) {
            status = 500
            body = mapOf("status" to "ERROR", "errors" to listOf("server_error"), "messages" to mapOf("server" to e.toString()))
        }
        val bytes = if (body is Raw) body.bytes else if (body == null) ByteArray(0) else gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (body is Raw) body.contentType else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }
}
