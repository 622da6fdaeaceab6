// Stand-in for the app's REST backend (the services CoolnCampService and AuthService call): a small
// HTTP server on loopback, its state in memory, seeded from stubs/backend.json. Tests start it
// in-process on a free port; the start command (README) starts it too.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

typealias Json = MutableMap<String, Any?>

class BackendServer(seed: File = File("stubs/backend.json")) {

    /** An error answer: the HTTP code and a message. */
    class Fault(val code: Int, message: String) : Exception(message)

    /** One request: path parameters, query, JSON body, headers and the signed-in account if any. */
    class Call(
        val params: List<String>,
        val query: Map<String, String>,
        val body: Any?,
        val headers: Map<String, String>,
        val account: Json?
    ) {
        @Suppress("UNCHECKED_CAST")
        fun json(): Json = body as? Json ?: throw Fault(400, "JSON object expected")
        fun me(): Json = account ?: throw Fault(401, "not signed in")
    }

    private class Route(val method: String, val pattern: Regex, val auth: Boolean, val handler: (Call) -> Any?)

    val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** The whole state, as the seed file gives it: lists and maps of JSON values. */
    val state: Json = gson.fromJson(seed.readText(), object : TypeToken<Json>() {}.type)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private val secret = SecretKeySpec(ByteArray(32) { it.toByte() }.also { java.security.SecureRandom().nextBytes(it) }, "HmacSHA256")
    private val tokenCount = AtomicInteger()
    private val revoked = mutableSetOf<String>()

    /** Lifetime of an id token, in seconds; a test may shorten it to see the app refresh it. */
    var idTokenSeconds = 15 * 60L
    var refreshTokenSeconds = 30 * 24 * 3600L

    /** The payment provider's stand-in: what paid activities cost, and what a test paid. */
    val facturation = Facturation()

    /** Requests served, as "METHOD path", for tests to check what the app called. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Requests that a test makes fail, "METHOD path" to the HTTP code answered, to see the app's error paths. */
    val faults: MutableMap<String, Int> = java.util.Collections.synchronizedMap(mutableMapOf())

    val url: String get() = "http://localhost:${http.address.port}/api/"

    init {
        http.createContext("/api/") { exchange -> synchronized(this) { serve(exchange) } }
        Auth(this).register()
        Contenu(this).register()
        Listes(this).register()
        Sejours(this).register()
        Profil(this).register()
        Messages(this).register()
        Hotes(this).register()
        Avis(this).register()
        Hote(this).register()
        Locations(this).register()
        Activites(this).register()
        Services(this).register()
    }

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Declares an endpoint; `{}` in the path stands for one path parameter. */
    fun route(method: String, path: String, auth: Boolean = true, handler: (Call) -> Any?) {
        routes += Route(method, Regex(path.replace("{}", "([^/]+)")), auth, handler)
    }

    @Suppress("UNCHECKED_CAST")
    fun list(key: String): MutableList<Json> = state.getOrPut(key) { mutableListOf<Json>() } as MutableList<Json>

    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): Json = state[key] as Json

    fun accounts() = list("comptes")

    fun account(email: String?): Json? = accounts().firstOrNull { it["email"] == email }

    // --- tokens: HS256-signed JWTs, as the app decodes them to know when to refresh ---

    fun tokens(account: Json): Json {
        val email = account["email"] as String
        return mutableMapOf(
            "id" to jwt(email, "id", idTokenSeconds),
            "refresh" to jwt(email, "refresh", refreshTokenSeconds),
            "email" to email,
            "idOneSignal" to account["id_onesignal"]
        )
    }

    private fun jwt(subject: String, type: String, seconds: Long): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = mapOf("sub" to subject, "typ" to type, "jti" to tokenCount.incrementAndGet(),
            "exp" to System.currentTimeMillis() / 1000 + seconds)
        val payload = enc.encodeToString(gson.toJson(claims).toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    private fun sign(data: String): String = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(data.toByteArray()))

    /** The account a valid, unexpired, unrevoked token of that type names; else a 401 fault. */
    fun verify(token: String?, type: String): Json {
        val parts = token?.split(".") ?: throw Fault(401, "no token")
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2] || token in revoked) throw Fault(401, "invalid token")
        val claims: Map<String, Any?> = gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), object : TypeToken<Map<String, Any?>>() {}.type)
        if (claims["typ"] != type) throw Fault(401, "wrong token type")
        if ((claims["exp"] as Number).toLong() < System.currentTimeMillis() / 1000) throw Fault(401, "token expired")
        return account(claims["sub"] as String) ?: throw Fault(401, "unknown account")
    }

    fun revoke(token: String) {
        verify(token, "refresh")
        revoked += token
    }

    // --- HTTP ---

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.removePrefix("/api/")
        calls += "$method $path"
        val answer: Pair<Int, Any?> = try {
            faults["$method $path"]?.let { throw Fault(it, "unavailable") }
            val match = routes.firstNotNullOfOrNull { r ->
                if (r.method == method) r.pattern.matchEntire(path)?.let { r to it } else null
            } ?: throw Fault(404, "no endpoint $method $path")
            val (route, found) = match
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val bearer = headers["authorization"]?.removePrefix("Bearer ")
            val account = if (route.auth) verify(bearer, "id") else null
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val call = Call(
                found.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") },
                query(exchange.requestURI.rawQuery),
                if (text.isBlank()) null else gson.fromJson(text, Any::class.java),
                headers,
                account
            )
            val result = route.handler(call)
            (if (result == null || result == Unit) 204 else 200) to result
        } catch (fault: Fault) {
            fault.code to mapOf("message" to fault.message)
        }
        val bytes = if (answer.first == 204) ByteArray(0) else gson.toJson(answer.second).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw?.split("&")?.filter { it.contains("=") }?.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    } ?: emptyMap()

}
