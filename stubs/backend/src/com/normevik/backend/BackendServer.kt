// Stand-in for the operator's servers (login, products, devices, media gateway, configuration, ratings, settings, logout, channels, EPG, live playing info, recordings).
package com.normevik.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger
import java.security.SecureRandom
import java.util.Base64

private class Device(val id: String = "", var name: String = "", var tokenMedialive: String = "")
private class Product(
    val idProducto: String = "", val idCuenta: String = "", val identificador: String = "", val nombre: String = "",
    val maxDevices: Int = 0, val componentes: JsonArray = JsonArray(), val devices: MutableList<Device> = mutableListOf()
)
private class User(val username: String = "", val password: String = "", val idCrm: String = "", val products: List<Product> = listOf())
private class Event(val id: String = "", val title: String = "", val year: Int = 0, val prLevel: Int = 0, val offset: Int = 0, val duration: Int = 0)
private class Channel(val id: String = "", val name: String = "", val prLevel: Int? = null, val stream: String? = null, val events: List<Event> = listOf())
private class Rating(val level: Int = 0, val type: String = "")
private class Config(val guestMode: Boolean = false, val registerUri: String = "", val splash: String = "", val splashBackground: String = "")
private class Data(
    val users: List<User> = listOf(), val channels: List<Channel> = listOf(),
    val ratings: List<Rating> = listOf(), val configuration: Config = Config()
)
private class Recording(val contentId: String, val programmeId: String, val status: String)
private class Owner(val user: User, val product: Product, val device: Device)
private class Halt(val response: MockResponse) : Exception()

class BackendServer {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val resultOk = mapOf("codigo" to 0, "descripcion" to "OK")
    private val random = SecureRandom()
    private val server = MockWebServer()
    private var data = Data()
    private val sessions = mutableMapOf<String, User>()                    // current login token -> user
    private val removedTokens = mutableSetOf<String>()                     // medialive tokens of removed devices
    private val recordings = mutableMapOf<String, MutableList<Recording>>() // username -> recordings
    private var deviceSeq = 0
    private var recordingSeq = 0
    var url: String = ""
        private set

    fun start(): BackendServer {
        data = BackendServer::class.java.getResource("/backend.json")!!.openStream().reader().use { gson.fromJson(it, Data::class.java) }
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BackendServer) { handle(request) }
        })
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        url = "http://127.0.0.1:${server.port}/"
        System.setProperty("backend.url", url)
        return this
    }

    fun shutdown() {
        server.shutdown()
        System.clearProperty("backend.url")
    }

    private fun handle(req: RecordedRequest): MockResponse {
        val u = req.requestUrl
        val s = u.pathSegments().filter { it.isNotEmpty() } // collapses repeated slashes
        val p = s.joinToString("/")
        val m = req.method
        val q = { name: String -> u.queryParameter(name) }
        val recs = "api/npvrlocker/v1/recordingrequests/EUSKALTEL"
        return try {
            when {
                m == "POST" && p == "API/autenticacion/v1/tokens" -> login(body(req))
                m == "POST" && s.size == 4 && p.startsWith("API/productos/v1/") ->
                    ok(mapOf("resultado" to resultOk, "productos" to session(req, s[3]).products.map { productJson(it) }))
                s.size == 5 && p.startsWith("API/edonon/v1/") && m == "POST" ->
                    register(product(req, s[3], s[4]), str(body(req), "tokenMedialive"))
                s.size == 5 && p.startsWith("API/edonon/v1/") && m == "GET" ->
                    ok(mapOf("resultado" to resultOk, "edonon" to deviceList(product(req, s[3], s[4]))))
                s.size == 6 && p.startsWith("API/edonon/v1/") && m == "DELETE" -> unregister(product(req, s[3], s[4]), s[5])
                m == "GET" && p == "qsp/gateway/http/js/deviceService/getMpById" -> {
                    val d = devicesOf(owner(q("token")).user).find { it.id == q("arg0") }
                    ok(mapOf("result" to d?.let { mapOf("uid" to it.id) }))
                }
                m == "GET" && p == "qsp/gateway/http/js/deviceService/updateMpName" -> {
                    val d = devicesOf(owner(q("token")).user).find { it.id == q("arg0") }
                    val alias = q("arg1")
                    if (d != null && !alias.isNullOrBlank()) d.name = alias
                    ok(mapOf("result" to if (d != null && !alias.isNullOrBlank()) 1 else 0))
                }
                m == "GET" && p == "RTEFacade/Logout" -> {
                    val known = sessions.remove(q("identity") ?: "") != null
                    ok(mapOf("response" to mapOf("description" to if (known) "OK" else "KO", "status" to if (known) "0" else "1")))
                }
                m == "GET" && p == "configuration.json" -> data.configuration.let {
                    ok(listOf(mapOf("guestMode" to it.guestMode, "splash" to url + it.splash, "splashBackground" to url + it.splashBackground,
                        "login" to mapOf("registerUri" to it.registerUri))))
                }
                m == "GET" && s.size == 2 && s[0] == "images" && s[1].endsWith(".png") -> binary("image/png", Base64.getDecoder().decode(PNG))
                m == "GET" && p == "RTEFacade/GetParentalRatingList" -> ok(mapOf("ratings" to data.ratings))
                m == "GET" && p == "servconf/getPreferencesList" -> { owner(q("mediaLiveToken")); ok(mapOf("resultado" to resultOk)) }
                m == "GET" && p == "scan/services" -> ok(mapOf("channels" to data.channels.map {
                    mapOf("id" to it.id, "name" to it.name, "prLevel" to it.prLevel, "uri" to it.stream?.let { st -> url + st }, "type" to "LIVE",
                        "currentEvent" to it.events.find { e -> System.currentTimeMillis() in start(e) until end(e) }?.let(::eventJson))
                }))
                m == "GET" && s.size == 2 && s[0] == "stream" && data.channels.any { it.stream == p } -> binary("video/mp4", MP4)
                m == "GET" && p == "epg/events" -> epg(q("filter"), q("limit"))
                m == "GET" && p == "RTEFacade/GetLivePlayingInfo" -> {
                    val c = data.channels.find { it.id == q("channel_external_id") && it.stream != null }
                        ?: throw Halt(fail(404, 404, "Canal no encontrado"))
                    ok(mapOf("uri" to url + c.stream))
                }
                p == recs && m == "GET" -> listRecordings(owner(q("token")).user, q("filter"))
                p == recs && m == "POST" -> record(owner(q("token")).user, q("programmeId"))
                s.size == 6 && p.startsWith("$recs/") && m == "DELETE" -> {
                    val list = recordingsOf(owner(q("token")).user)
                    if (list.removeIf { it.contentId == s[5] }) ok("{}") else fail(404, 404, "Grabación no encontrada")
                }
                m == "GET" && p == "views.json" -> ok("[]")
                m == "GET" && p in EMPTY_OBJECT_PATHS -> ok("{}")
                m == "POST" && p == "vodproxy/setBookmark" -> ok("{}")
                else -> fail(404, 404, "No encontrado")
            }
        } catch (h: Halt) {
            h.response
        } catch (e: RuntimeException) {
            fail(400, 400, "Petición no válida")
        }
    }

    private fun login(body: JsonObject?): MockResponse {
        val user = data.users.find { it.username == str(body, "identificadorIdentidad") && it.password == str(body, "clave") }
            ?: return ok(mapOf("resultado" to result(1001, "Usuario o contraseña incorrectos")))
        sessions.entries.removeIf { it.value === user }
        val token = newToken()
        sessions[token] = user
        return ok(mapOf("resultado" to resultOk, "token" to mapOf("token" to token, "crm" to mapOf("idCrm" to user.idCrm))))
    }

    private fun register(product: Product, tokenMedialive: String?): MockResponse {
        var device = product.devices.find { !tokenMedialive.isNullOrEmpty() && it.tokenMedialive == tokenMedialive }
        if (device == null) {
            if (product.devices.size >= product.maxDevices) {
                return ok(mapOf("resultado" to result(1141, "Se ha alcanzado el número máximo de dispositivos")))
            }
            val all = data.users.flatMap { devicesOf(it) }
            do deviceSeq++ while (all.any { it.id == "mp-$deviceSeq" })
            device = Device("mp-$deviceSeq", "Dispositivo $deviceSeq")
            product.devices += device
        }
        device.tokenMedialive = newToken()
        val edonon = deviceList(product) + mapOf("tokenOrquestador" to newToken(), "tokenMedialive" to device.tokenMedialive, "mediaPlayerID" to device.id)
        return ok(mapOf("resultado" to resultOk, "edonon" to edonon))
    }

    private fun unregister(product: Product, id: String): MockResponse {
        val device = product.devices.find { it.id == id } ?: return ok(mapOf("resultado" to result(1140, "Dispositivo no encontrado")))
        product.devices.remove(device)
        removedTokens += device.tokenMedialive
        return ok(mapOf("resultado" to resultOk))
    }

    private fun epg(filter: String?, limit: String?): MockResponse {
        val ids = parse(filter)?.getAsJsonObject("technical.mainChannelId")?.getAsJsonArray("\$in")?.map { it.asString } ?: listOf()
        val events = ids.mapNotNull { id -> data.channels.find { it.id == id } }.flatMap { it.events.sortedBy { e -> e.offset } }
        return ok(mapOf("events" to events.take(limit?.toInt() ?: Int.MAX_VALUE).map(::eventJson)))
    }

    private fun eventJson(e: Event) = mapOf("id" to e.id, "title" to e.title, "year" to e.year, "prLevel" to e.prLevel,
        "startTime" to start(e), "endTime" to end(e), "programType" to "LIVE")

    private fun listRecordings(user: User, filter: String?): MockResponse {
        val f = parse(filter)
        val programme = str(f, "programmeId")
        val statuses = f?.getAsJsonObject("status")?.getAsJsonArray("\$in")?.map { it.asString }
        return ok(recordingsOf(user).filter { (programme == null || it.programmeId == programme) && (statuses == null || it.status in statuses) })
    }

    private fun record(user: User, programmeId: String?): MockResponse {
        val event = data.channels.flatMap { it.events }.find { it.id == programmeId } ?: return fail(404, 404, "Programa no encontrado")
        val list = recordingsOf(user)
        list.find { it.programmeId == event.id }?.let { return ok(it) }
        val now = System.currentTimeMillis()
        val status = when {
            now < start(event) -> "NEW"
            now < end(event) -> "RECORDING"
            else -> "RECORDED"
        }
        return Recording("rec-${++recordingSeq}", event.id, status).also { list += it }.let { ok(it) }
    }

    /** The user of a current login token given in the `token` header; 403 when stale, unknown or not of [idCrm]. */
    private fun session(req: RecordedRequest, idCrm: String): User =
        sessions[req.getHeader("token") ?: ""]?.takeIf { it.idCrm == idCrm } ?: throw Halt(fail(403, 1002, "Token no válido"))

    private fun product(req: RecordedRequest, idCrm: String, idProducto: String): Product =
        session(req, idCrm).products.find { it.idProducto == idProducto } ?: throw Halt(fail(404, 404, "Producto no encontrado"))

    /** The live device holding [token]; 1143 for a removed device's token, 403 for any other. */
    private fun owner(token: String?): Owner {
        for (u in data.users) for (p in u.products) for (d in p.devices) {
            if (!token.isNullOrEmpty() && d.tokenMedialive == token) return Owner(u, p, d)
        }
        throw Halt(if (token in removedTokens) fail(200, 1143, "Dispositivo eliminado") else fail(403, 1002, "Token no válido"))
    }

    private fun devicesOf(user: User) = user.products.flatMap { it.devices }
    private fun recordingsOf(user: User) = recordings.getOrPut(user.username) { mutableListOf() }
    private fun deviceList(product: Product) =
        mapOf("listaDispositivos" to product.devices.map { mapOf("idDispositivo" to it.id, "nombre" to it.name) })
    private fun productJson(p: Product) = mapOf("idProducto" to p.idProducto, "idCuenta" to p.idCuenta,
        "identificador" to p.identificador, "nombre" to p.nombre, "componentes" to p.componentes)

    private fun hourStart() = System.currentTimeMillis() / HOUR * HOUR
    private fun start(e: Event) = hourStart() + e.offset * MINUTE
    private fun end(e: Event) = start(e) + e.duration * MINUTE

    private fun newToken() = (1..32).map { 'a' + random.nextInt(26) }.joinToString("") // letters only: no "99999" in replies
    private fun body(req: RecordedRequest) = parse(req.body.readUtf8())
    private fun parse(json: String?): JsonObject? = if (json.isNullOrBlank()) null else gson.fromJson(json, JsonObject::class.java)
    private fun str(o: JsonObject?, key: String) = o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun result(code: Int, text: String) = mapOf("codigo" to code, "descripcion" to text)
    private fun ok(body: Any) = json(200, body)
    private fun fail(http: Int, code: Int, text: String) = json(http, mapOf("resultado" to result(code, text)))
    private fun json(http: Int, body: Any) = MockResponse().setResponseCode(http).addHeader("Content-Type", "application/json")
        .setBody(if (body is String) body else gson.toJson(body))
    private fun binary(type: String, bytes: ByteArray) =
        MockResponse().setResponseCode(200).addHeader("Content-Type", type).setBody(Buffer().write(bytes))

    private companion object {
        const val MINUTE = 60_000L
        const val HOUR = 60 * MINUTE
        val EMPTY_OBJECT_PATHS = setOf("vodproxy/items", "vodproxy/itemsNCG", "vodproxy/getBookmarks", "epg/services", "RTEFacade/GetHousehold")
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
        val MP4 = byteArrayOf(0, 0, 0, 20) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isom".toByteArray()
    }
}
