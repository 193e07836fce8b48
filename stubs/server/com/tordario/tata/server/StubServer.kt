// Stand-in for the TATA backend, which cannot be had here: the REST API that the app's Retrofit
// services call (https://media-api.example/api/v1/) and the GraphQL endpoint of GetItemsQuery
// (https://portal.example/api/graphql). Test scope only; it is no part of the app.
package com.tordario.tata.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.ceil

/**
 * A small HTTP server (the JDK's own) on 127.0.0.1 that keeps its data in memory, loaded from
 * seed.json beside this file (path relative to the working directory, which under Maven is the
 * project root; the system property tata.server.seed names another file).
 *
 * It serves the REST API under /api/v1/, getItems at /api/graphql, and item thumbnails and stream
 * manifests under /media/. The app is pointed at it by the system property tata.api.url =
 * [apiUrl], read when RetrofitRemoteStore and RetrofitRemoteItemModule are built (in App.onCreate).
 *
 * By hand (port 0 = any free one; it prints the address; exec.args would reach the aapt step too):
 * `mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.tordario.tata.server.StubServer -Dexec.arguments=8080`
 *
 * In tests, touch [shared] in a @BeforeClass, so that the setting exists before the App is created,
 * and call [reset] before each test (and bindWorkersToCurrentApp(), in src/test, for the workers).
 * The rules it keeps:
 * - the password grant checks the password (400 when wrong); tokens are random, expire after the
 *   seed's accessTokenMinutes / refreshTokenDays, and the refresh grant renews them. Every other
 *   call needs a known, unexpired bearer token, or gets 401 with the app's own message.
 *   [advanceClock] moves the server's clock (not the device's), so tokens expire mid-use;
 * - REST lists are paged by page (from 0) and limit when limit is given; getItems by page (from 1)
 *   and limit, and filtered by group, category, title text, assignee and includeNotAssigned;
 * - a workflow's actions follow its state, the user and the group's action codes (assign:
 *   assign; review: takeOwnership, and accept/reject by the assignee; forceApproval: adminAccept/
 *   adminReject by anyone in the group; review or forceApproval: sendMail once rejected). Acting
 *   changes the workflow and writes an audit-log entry; an action not offered gives 403;
 * - unknown ids give 404; a user outside the workflow's group gets 403;
 * - /media/ needs no token. An item's hls URL answers a media playlist and its dash URL an MPD,
 *   each stating its durationMilliseconds, if the item's seed renditions (default both) name it;
 *   else 404. No media bytes are held, so segments, the standard (progressive) proxy.mp4 and the
 *   audio-track files answer 404: the app opens the standard URL only once both manifests have
 *   failed, and never opens the track URLs (it picks the audio by the track's order in the stream).
 */
class StubServer(private var port: Int = 0) {

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class Raw(val type: String, val bytes: ByteArray)

    private class Req(val method: String, val path: List<String>, val query: Map<String, List<String>>, val headers: Headers, val body: String) {
        /**
         * The ids in place of the pattern's "*" segments, or null when the request does not match.
         */
        fun match(method: String, pattern: String): List<String>? {
            val parts = pattern.split("/")
            if (method != this.method || parts.size != path.size) return null
            val ids = ArrayList<String>()
            for (i in parts.indices) {
                if (parts[i] == "*") ids.add(path[i]) else if (parts[i] != path[i]) return null
            }
            return ids
        }

        fun param(name: String) = query[name]?.firstOrNull()
        fun params(name: String) = query[name] ?: emptyList()
        fun json(): JsonObject = if (body.isBlank()) JsonObject() else Gson().fromJson(body, JsonObject::class.java)
        val base get() = "http://${headers.getFirst("Host")}/"
    }

    // The seed's shapes; every field has a default so that Gson builds them through the no-arg
    // constructor.
    private class Client(val id: String = "", val secret: String = "")
    private class Named(val id: String = "", val name: String = "")
    private class User(val id: String = "", val email: String = "", val password: String = "", val firstname: String = "", val lastname: String = "", val language: String = "en") {
        val fullname get() = "$firstname $lastname"
    }
    private class Group(val id: String = "", val name: String = "", val users: List<String> = listOf(), val categories: List<String> = listOf(), val actions: List<String> = listOf())
    private class Choice(val value: String = "", val label: String = "")
    private class Field(val label: String = "", val uiType: String = "text", val type: String = "field", val order: Int = 0, val choices: List<Choice>? = null, val children: Map<String, Field> = mapOf())
    private class Track(val id: String = "", val name: String = "", val order: Int = 1)
    private class Approval(val id: String = "", val status: String = "", val user: String = "", val comment: String = "", val minutesAgo: Long = 0) {
        var createdAt = 0L
    }
    private class Workflow(val id: String = "", val group: String = "", val type: String = "assignation", var state: String = "toAssign", var assignee: String? = null, val minutesAgo: Long = 0, val approvals: MutableList<Approval> = mutableListOf(), val mails: MutableList<JsonObject> = mutableListOf()) {
        var item = ""
        var createdAt = 0L
        var updatedAt = 0L
        var closedAt: Long? = null
    }
    private class Item(val id: String = "", val title: String = "", val description: String = "", val categories: List<String> = listOf(), val minutesAgo: Long = 0, val technicals: JsonObject = JsonObject(), val business: JsonObject = JsonObject(), val audioTracks: List<Track> = listOf(), val renditions: List<String> = listOf("hls", "dash"), val workflows: List<Workflow> = listOf()) {
        var updatedAt = 0L
    }
    private class Comment(val id: String = "", val workflow: String = "", val author: String = "", val type: String = "global", val content: String = "", val audioTrack: String? = null, val timeCode: Double? = null, val tcIn: Double? = null, val tcOut: Double? = null, val minutesAgo: Long = 0, val replies: MutableList<Comment> = mutableListOf()) {
        var createdAt = 0L
    }
    private class LogSeed(val type: String = "", val user: String = "", val toUser: String? = null, val workflow: String = "", val comment: String? = null, val parent: String? = null, val minutesAgo: Long = 0)
    private class Seed(val clients: List<Client> = listOf(), val organization: Named = Named(), val accessTokenMinutes: Long = 60, val refreshTokenDays: Long = 30, val users: List<User> = listOf(), val categories: List<Named> = listOf(), val groups: List<Group> = listOf(), val fields: Map<String, Field> = mapOf(), val items: List<Item> = listOf(), val comments: List<Comment> = listOf(), val logs: List<LogSeed> = listOf())

    private class Token(val access: String, val refresh: String, val userId: String, val accessExpires: Long, val refreshExpires: Long)
    private class Log(val type: String, val timestamp: Long, val userIds: List<String>, val itemId: String, val workflowId: String, val workflowType: String, val json: Map<String, Any?>)
    private class Action(val id: String, val label: String, val type: String, val params: List<Param> = listOf())
    private class Param(val key: String, val label: String, val value: String = "", val humanValue: String = "", val dataSource: String? = null, val defaultValue: String = "")

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private lateinit var seed: Seed
    private val comments = ArrayList<Comment>()
    private val logs = ArrayList<Log>()
    private val tokens = HashMap<String, Token>()
    private var nextId = 1000
    @Volatile private var clockOffset = 0L

    val apiUrl get() = "http://127.0.0.1:$port/api/v1/"

    init {
        load()
    }

    fun start() {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        port = http!!.address.port
    }

    /**
     * Closes the port; [start] opens the same port again with the data kept.
     */
    fun stop() {
        http?.stop(0)
        http = null
    }

    /**
     * Back to the seed data, with no tokens and the clock put right.
     */
    fun reset() = synchronized(this) {
        clockOffset = 0
        load()
    }

    fun advanceClock(millis: Long) {
        clockOffset += millis
    }

    private fun now() = System.currentTimeMillis() + clockOffset

    private fun load() {
        seed = gson.fromJson(File(System.getProperty("tata.server.seed", SEED)).readText(), Seed::class.java)
        val start = now()
        seed.items.forEach { item ->
            item.updatedAt = start - item.minutesAgo * MINUTE
            item.workflows.forEach { w ->
                w.item = item.id
                w.createdAt = start - w.minutesAgo * MINUTE
                w.approvals.forEach { it.createdAt = start - it.minutesAgo * MINUTE }
                w.updatedAt = w.approvals.lastOrNull()?.createdAt ?: w.createdAt
                if (w.state == "accepted" || w.state == "rejected") w.closedAt = w.updatedAt
            }
        }
        comments.clear()
        comments.addAll(seed.comments)
        comments.forEach { c ->
            c.createdAt = start - c.minutesAgo * MINUTE
            c.replies.forEach { it.createdAt = start - it.minutesAgo * MINUTE }
        }
        tokens.clear()
        logs.clear()
        nextId = 1000
        seed.logs.forEach { l ->
            val all = comments + comments.flatMap { it.replies }
            record(l.type, user(l.user), workflow(l.workflow), start - l.minutesAgo * MINUTE, l.toUser?.let { user(it) },
                    all.firstOrNull { it.id == l.comment }, all.firstOrNull { it.id == l.parent })
        }
    }

    private fun handle(exchange: HttpExchange) {
        var code = 200
        var type = "application/json"
        val bytes = try {
            when (val answer = synchronized(this) { route(read(exchange)) }) {
                is Raw -> answer.bytes.also { type = answer.type }
                else -> gson.toJson(answer).toByteArray()
            }
        } catch (e: HttpError) {
            code = e.code
            gson.toJson(mapOf("message" to e.message)).toByteArray()
        } catch (e: Exception) {
            code = if (e is JsonParseException || e is NumberFormatException || e is IllegalStateException) 400 else 500
            if (code == 500) e.printStackTrace()
            gson.toJson(mapOf("message" to "${e.javaClass.simpleName}: ${e.message}")).toByteArray()
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Path segments are split before decoding, so an encoded "/" (%2F) stays inside its segment
     * and matches no route.
     */
    private fun read(exchange: HttpExchange) = Req(
            exchange.requestMethod,
            exchange.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { decode(it) },
            form(exchange.requestURI.rawQuery ?: ""),
            exchange.requestHeaders,
            exchange.requestBody.readBytes().toString(Charsets.UTF_8))

    private fun form(text: String): Map<String, List<String>> = text.split("&").filter { it.isNotEmpty() }
            .map { it.split("=", limit = 2) }
            .groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    private fun route(r: Req): Any {
        r.match("POST", "api/v1/oauth/token")?.let { return token(r) }
        r.match("GET", "media/*/thumbnail.png")?.let { (id) -> return thumbnail(item(id)) }
        r.match("GET", "media/*/master.m3u8")?.let { (id) -> return manifest(item(id), "hls") }
        r.match("GET", "media/*/manifest.mpd")?.let { (id) -> return manifest(item(id), "dash") }
        if (r.path.firstOrNull() == "media") throw HttpError(404, "No media file /${r.path.joinToString("/")}")
        val me = bearer(r)
        r.match("POST", "api/graphql")?.let { return getItems(r, me) }
        r.match("GET", "api/v1/me")?.let { return userJson(me) }
        r.match("GET", "api/v1/users/*/groups")?.let { (id) ->
            val user = user(id)
            return page(r, seed.groups.filter { user.id in it.users }.map { mapOf("id" to it.id, "name" to it.name) })
        }
        r.match("GET", "api/v1/actions")?.let {
            return page(r, group(r.param("groupId")).actions.map { mapOf("id" to it, "name" to it, "code" to it) })
        }
        r.match("GET", "api/v1/groups/*/categories")?.let { (id) ->
            return page(r, group(id).categories.map { category(it).let { c -> mapOf("id" to c.id, "name" to c.name) } })
        }
        r.match("GET", "api/v1/groups/*/users")?.let { (id) -> return page(r, group(id).users.map { userJson(user(it)) }) }
        r.match("GET", "api/v1/items/*/currentWorkflow")?.let { (id) ->
            val item = item(id)
            val group = group(r.param("currentGroup"))
            if (me.id !in group.users) throw HttpError(403, "${me.fullname} is not in group ${group.id}")
            val w = item.workflows.lastOrNull { it.group == group.id && (r.param("type") ?: it.type) == it.type }
                    ?: throw HttpError(404, "Item $id has no workflow in group ${group.id}")
            return workflowJson(r, w, me)
        }
        r.match("GET", "api/v1/items/*/audioTracks")?.let { (id) ->
            val item = item(id)
            return page(r, item.audioTracks.map { trackJson(r, item, it) })
        }
        r.match("GET", "api/v1/items/*/workflows/*/approvals")?.let { (id, wid) ->
            val w = member(me, workflow(id, wid))
            return page(r, w.approvals.map { a ->
                mapOf("id" to a.id, "status" to a.status, "comment" to a.comment, "user" to userJson(user(a.user)),
                        "group" to group(w.group).let { mapOf("id" to it.id, "name" to it.name) }, "createdAt" to a.createdAt)
            })
        }
        r.match("GET", "api/v1/items/*/workflows/*/comments")?.let { (id, wid) ->
            val w = member(me, workflow(id, wid))
            val type = r.param("type")
            val track = r.param("audioTrackId")
            // "audioTrack" takes the time-range comments as well, which sit on an audio track too.
            return page(r, comments.filter { it.workflow == w.id && (type == null || it.type.startsWith(type)) && (track == null || it.audioTrack == track) }
                    .map { commentJson(r, item(id), it) })
        }
        r.match("POST", "api/v1/items/*/workflows/*/comments")?.let { (id, wid) -> return postComment(r, me, member(me, workflow(id, wid))) }
        r.match("POST", "api/v1/items/*/workflows/*/comments/*/replies")?.let { (id, wid, cid) ->
            val w = member(me, workflow(id, wid))
            val parent = comments.firstOrNull { it.id == cid && it.workflow == w.id } ?: throw HttpError(404, "Unknown comment $cid")
            val reply = Comment(next("r"), w.id, me.id, "reply", content(r.json())).also { it.createdAt = now() }
            parent.replies.add(reply)
            record("ADD_REPLY", me, w, reply.createdAt, comment = reply, parent = parent)
            return commentJson(r, item(id), reply)
        }
        r.match("POST", "api/v1/items/*/workflows/*/actions/*")?.let { (id, wid, name) -> return act(r, me, workflow(id, wid), name) }
        r.match("GET", "api/v1/auditLogs")?.let { return auditLogs(r) }
        r.match("GET", "api/v1/pdf/itemHistory/*")?.let { (id) -> return history(item(id)) }
        throw HttpError(404, "No route for ${r.method} /${r.path.joinToString("/")}")
    }

    private fun token(r: Req): Any {
        val basic = r.headers.getFirst("Authorization") ?: ""
        val client = runCatching { String(Base64.getDecoder().decode(basic.substringAfter(' ').trim())) }.getOrDefault("")
        // A failed client check answers a body of {"message": ...}. An OAuth 2.0 token endpoint
        // instead answers with an "error" code such as invalid_client or invalid_grant. The same
        // holds for the 400 answers below, for wrong credentials, a wrong refresh token or an
        // unknown grant type.
        if (!basic.startsWith("Basic ", true) || seed.clients.none { "${it.id}:${it.secret}" == client }) throw HttpError(401, "Invalid client")
        val form = form(r.body)
        fun field(name: String) = form[name]?.firstOrNull() ?: ""
        val user = when (field("grant_type")) {
            "password" -> seed.users.firstOrNull { it.email.equals(field("username"), true) && it.password == field("password") }
                    ?: throw HttpError(400, "Invalid credentials")
            "refresh_token" -> {
                val old = tokens.values.firstOrNull { it.refresh == field("refresh_token") && now() < it.refreshExpires }
                        ?: throw HttpError(400, "Invalid refresh token")
                tokens.remove(old.access)
                user(old.userId)
            }
            else -> throw HttpError(400, "Unsupported grant type")
        }
        val token = Token(UUID.randomUUID().toString(), UUID.randomUUID().toString(), user.id,
                now() + seed.accessTokenMinutes * MINUTE, now() + seed.refreshTokenDays * DAY)
        tokens[token.access] = token
        // The lifetimes go out only as UTC date strings in access_token_expires_at and
        // refresh_token_expires_at. There is no expires_in count of seconds, which OAuth 2.0 token
        // responses recommend. A client reading expires_in finds nothing here.
        return mapOf("access_token" to token.access, "token_type" to "bearer", "refresh_token" to token.refresh,
                "access_token_expires_at" to date(token.accessExpires), "refresh_token_expires_at" to date(token.refreshExpires))
    }

    private fun bearer(r: Req): User {
        val header = r.headers.getFirst("Authorization") ?: ""
        val token = tokens[header.substringAfter(' ')].takeIf { header.startsWith("Bearer ", true) }
                ?: throw HttpError(401, "Invalid token: access token is invalid")
        if (now() >= token.accessExpires) throw HttpError(401, "Invalid token: access token has expired")
        return user(token.userId)
    }

    private fun user(id: String) = seed.users.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown user $id")
    private fun group(id: String?) = seed.groups.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown group $id")
    private fun category(id: String) = seed.categories.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown category $id")
    private fun item(id: String) = seed.items.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown item $id")
    private fun itemOf(w: Workflow) = item(w.item)
    private fun workflow(id: String) = seed.items.flatMap { it.workflows }.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown workflow $id")
    private fun workflow(itemId: String, id: String) = item(itemId).workflows.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown workflow $id of item $itemId")

    private fun member(me: User, w: Workflow): Workflow {
        if (me.id !in group(w.group).users) throw HttpError(403, "${me.fullname} is not in group ${w.group}")
        return w
    }

    private fun next(prefix: String) = "$prefix${++nextId}"

    private fun date(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    /**
     * The REST list envelope; without a limit the whole list.
     */
    private fun page(r: Req, all: List<Any>): Map<String, Any?> {
        val limit = r.param("limit")?.toInt() ?: return mapOf("hits" to all.size, "items" to all, "links" to mapOf<String, Any>())
        val page = r.param("page")?.toInt() ?: 0
        val next = if ((page + 1) * limit < all.size) "${r.path.drop(2).joinToString("/")}?page=${page + 1}&limit=$limit" else null
        return mapOf("hits" to all.size, "items" to all.drop(page * limit).take(limit), "links" to mapOf("next" to next))
    }

    private fun userJson(u: User) = mapOf("id" to u.id, "firstname" to u.firstname, "lastname" to u.lastname, "fullname" to u.fullname,
            "email" to u.email, "language" to u.language, "disabled" to false)

    private fun media(r: Req, item: Item, file: String) = "${r.base}media/${item.id}/$file"

    private fun streams(r: Req, item: Item) = mapOf("hls" to listOf(media(r, item, "master.m3u8")),
            "dash" to listOf(media(r, item, "manifest.mpd")), "standard" to listOf(media(r, item, "proxy.mp4")))

    private fun trackJson(r: Req, item: Item, t: Track) = mapOf("id" to t.id, "name" to t.name, "url" to media(r, item, "audio/${t.id}.m4a"), "order" to t.order)

    private fun commentJson(r: Req, item: Item, c: Comment): Map<String, Any?> = mapOf("id" to c.id, "content" to c.content,
            "createdAt" to c.createdAt, "author" to userJson(user(c.author)), "type" to c.type,
            "audioTrack" to item.audioTracks.firstOrNull { it.id == c.audioTrack }?.let { trackJson(r, item, it) },
            "timeCode" to c.timeCode, "tcIn" to c.tcIn, "tcOut" to c.tcOut, "replies" to c.replies.map { commentJson(r, item, it) })

    private fun content(body: JsonObject) = body.text("content")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "content is required")

    private fun postComment(r: Req, me: User, w: Workflow): Any {
        val body = r.json()
        val item = itemOf(w)
        val type = body.text("type") ?: "global"
        val track = if (type == "global") null else {
            // The app names the track by a link ending in items/{itemId}/audioTracks/{trackId}.
            val link = body.getAsJsonObject("audioTrack")?.getAsJsonObject("links")?.text("self") ?: throw HttpError(400, "audioTrack is required")
            item.audioTracks.firstOrNull { link.endsWith("items/${item.id}/audioTracks/${it.id}") } ?: throw HttpError(404, "Unknown audio track $link")
        }
        fun time(key: String) = body.get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: throw HttpError(400, "$key is required")
        val comment = when (type) {
            "global" -> Comment(next("c"), w.id, me.id, type, content(body))
            "audioTrack" -> Comment(next("c"), w.id, me.id, type, content(body), track!!.id, timeCode = time("timeCode"))
            "audioTrackTimeRange" -> {
                if (time("tcIn") > time("tcOut")) throw HttpError(400, "tcIn is after tcOut")
                Comment(next("c"), w.id, me.id, type, content(body), track!!.id, tcIn = time("tcIn"), tcOut = time("tcOut"))
            }
            else -> throw HttpError(400, "Unknown comment type $type")
        }
        comment.createdAt = now()
        comments.add(comment)
        record("ADD_COMMENT", me, w, comment.createdAt, comment = comment)
        return commentJson(r, item, comment)
    }

    /**
     * The actions [me] may take on [w] now.
     */
    private fun actions(w: Workflow, me: User): List<Action> {
        val group = group(w.group)
        if (me.id !in group.users) return listOf()
        val open = w.state == "toAssign" || w.state == "assigned"
        val list = ArrayList<Action>()
        if (open && "assign" in group.actions) {
            val assignee = w.assignee?.let { user(it) }
            list.add(Action("assign", "Assign", "assign",
                    listOf(Param("assignTo", "Reviewer", assignee?.id ?: "", assignee?.fullname ?: "", "groups/${group.id}/users"))))
        }
        if (open && "review" in group.actions && w.assignee != me.id) list.add(Action("takeOwnership", "Take ownership", "takeOwnership"))
        if (open && "forceApproval" in group.actions) {
            list.add(Action("adminAccept", "Accept", "approval"))
            list.add(Action("adminReject", "Reject", "approval"))
        } else if (open && "review" in group.actions && w.assignee == me.id) {
            list.add(Action("accept", "Accept", "approval"))
            list.add(Action("reject", "Reject", "approval"))
        }
        if (w.state == "rejected" && w.mails.isEmpty() && ("review" in group.actions || "forceApproval" in group.actions)) {
            val item = itemOf(w)
            list.add(Action("sendMail", "Send e-mail", "sendMail", listOf(
                    Param("to", "To", defaultValue = rejectEmails(item).joinToString(",")),
                    Param("cc", "Cc"),
                    Param("subject", "Subject", defaultValue = "${item.title}: rejected"),
                    Param("body", "Body", defaultValue = w.approvals.lastOrNull { it.status == "rejected" }?.comment ?: ""))))
        }
        return list
    }

    private fun rejectEmails(item: Item) = item.business.get("notificationList")?.asJsonArray
            ?.mapNotNull { it.asJsonObject.text("rejectContactEmail") } ?: listOf()

    private fun actionUrl(w: Workflow, a: Action) = "items/${w.item}/workflows/${w.id}/actions/${a.id}"

    private fun act(r: Req, me: User, w: Workflow, name: String): Any {
        if (name !in listOf("assign", "takeOwnership", "accept", "reject", "adminAccept", "adminReject", "sendMail")) throw HttpError(404, "Unknown action $name")
        if ((r.param("currentGroup") ?: w.group) != w.group || actions(w, me).none { it.id == name }) {
            throw HttpError(403, "${me.fullname} may not $name on workflow ${w.id} now")
        }
        val body = r.json()
        val at = now()
        when (name) {
            "assign", "takeOwnership" -> {
                val to = if (name == "takeOwnership") me else user(body.text("assignTo") ?: throw HttpError(400, "assignTo is required"))
                if (to.id !in group(w.group).users) throw HttpError(400, "${to.fullname} is not in group ${w.group}")
                w.assignee = to.id
                w.state = "assigned"
                record("ASSIGN_ITEM", me, w, at, toUser = to)
            }
            "sendMail" -> {
                if (body.text("to").isNullOrBlank()) throw HttpError(400, "to is required")
                w.mails.add(body)
                record("SEND_MAIL", me, w, at)
            }
            else -> {
                val status = if (name == "accept" || name == "adminAccept") "accepted" else "rejected"
                w.approvals.add(Approval(next("p"), status, me.id, body.text("comment") ?: "").also { it.createdAt = at })
                w.state = status
                w.closedAt = at
                record(if (status == "accepted") "APPROVE_ITEM" else "REJECT_ITEM", me, w, at)
            }
        }
        w.updatedAt = at
        return workflowJson(r, w, me)
    }

    private fun stepLabel(w: Workflow) = mapOf("toAssign" to "To assign", "assigned" to "Assigned", "accepted" to "Accepted", "rejected" to "Rejected")[w.state]

    private fun workflowJson(r: Req, w: Workflow, me: User): Map<String, Any?> {
        val item = itemOf(w)
        return mapOf("id" to w.id, "type" to w.type, "createdAd" to w.createdAt, "updatedAt" to w.updatedAt, "closedAt" to w.closedAt,
                "actions" to actions(w, me).associate { a ->
                    a.id to mapOf("id" to a.id, "label" to a.label, "type" to a.type, "actionUrl" to actionUrl(w, a),
                            "parameters" to a.params.map {
                                mapOf("key" to it.key, "label" to it.label, "value" to it.value, "humanValue" to it.humanValue,
                                        "field" to mapOf("dataSource" to it.dataSource, "defaultValue" to it.defaultValue))
                            })
                },
                "stepList" to listOf(mapOf("name" to w.state, "path" to "assignation/${w.state}", "config" to mapOf("label" to stepLabel(w)))),
                "subject" to mapOf("id" to item.id, "mediaType" to "video",
                        "thumbnail" to mapOf("id" to "${item.id}-thumbnail", "imageUrl" to media(r, item, "thumbnail.png")),
                        "metadata" to mapOf(
                                "system" to mapOf("TATA_C_TITLE" to mapOf("id" to "TATA_C_TITLE", "value" to item.title),
                                        "TATA_C_DESCRIPTION" to mapOf("id" to "TATA_C_DESCRIPTION", "value" to item.description),
                                        "TATA_C_THUMBNAIL_URL" to mapOf("id" to "TATA_C_THUMBNAIL_URL", "value" to media(r, item, "thumbnail.png")),
                                        "TATA_C_STREAMING_URL" to mapOf("id" to "TATA_C_STREAMING_URL", "value" to media(r, item, "master.m3u8"))),
                                "technicals" to restMetadata(item.technicals) + ("__metadata_last_modified" to mapOf("value" to item.updatedAt)),
                                "business" to restMetadata(item.business)),
                        "proxyStreamingUrls" to streams(r, item)))
    }

    /**
     * REST metadata: each field as {id, value}; a group field's children as one object per entry,
     * keyed by child id.
     */
    private fun restMetadata(fields: JsonObject): Map<String, Any?> = fields.entrySet().associate { (id, value) ->
        id to if (seed.fields[id]?.type == "group") {
            mapOf("id" to id, "children" to value.asJsonArray.map { entry ->
                entry.asJsonObject.entrySet().associate { (childId, childValue) -> childId to mapOf("id" to childId, "value" to childValue) }
            })
        } else {
            mapOf("id" to id, "value" to value)
        }
    }

    private fun getItems(r: Req, me: User): Any {
        val body = r.json()
        fun errors(message: String) = mapOf("errors" to listOf(mapOf("message" to message)))
        // A GraphQL server parses and runs the query document. This one only checks that the text
        // contains "getItems(". Any other operation gets a GraphQL-style errors list with HTTP
        // status 200 rather than an execution result.
        if (body.text("query")?.contains("getItems(") != true) return errors("Only getItems is served here")
        val v = body.getAsJsonObject("variables") ?: JsonObject()
        val group = seed.groups.firstOrNull { it.id == v.text("filterByGroupId") } ?: return errors("Unknown group ${v.text("filterByGroupId")}")
        if (me.id !in group.users) return errors("${me.fullname} is not in group ${group.id}")
        val page = v.text("page")?.toInt() ?: 1
        val limit = v.text("limit")?.toInt() ?: 20
        val categoryId = v.text("categoryId")
        val assignTo = v.text("assignTo") ?: ""
        val includeNotAssigned = v.get("includeNotAssigned")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        val found = seed.items.filter { item ->
            val assignee = item.workflows.lastOrNull { it.group == group.id }?.assignee
            item.categories.any { it in group.categories } && (categoryId == null || categoryId in item.categories) &&
                    item.title.contains(v.text("query") ?: "", true) &&
                    (assignTo.isEmpty() || assignee == assignTo || (includeNotAssigned && assignee == null))
        }
        // The selection set of the query is ignored. Each item always carries every field that
        // gqlItem builds, whatever fields the query asked for, where a GraphQL server returns only
        // the selected ones.
        return mapOf("data" to mapOf("getItems" to mapOf("__typename" to "ItemList", "hits" to found.size,
                "items" to found.drop((page - 1) * limit).take(limit).map { gqlItem(r, it, me, v.text("groupId")) })))
    }

    private fun gqlItem(r: Req, item: Item, me: User, groupId: String?) = mapOf("__typename" to "Item", "id" to item.id,
            "title" to item.title, "description" to item.description, "createdAt" to item.updatedAt, "updatedAt" to item.updatedAt,
            "thumbnailUrl" to media(r, item, "thumbnail.png"),
            "metadataBusiness" to item.business.entrySet().map { (id, value) -> gqlField(id, value, seed.fields) },
            "metadataTechnicals" to item.technicals.entrySet().map { (id, value) -> gqlField(id, value, seed.fields) },
            "categories" to item.categories.map { category(it).let { c -> mapOf("__typename" to "Category", "id" to c.id, "name" to c.name) } },
            "proxyStreamingUrls" to streams(r, item) + ("__typename" to "ProxyStreamingUrls"),
            "workflows" to item.workflows.filter { it.group == groupId }.map { w ->
                mapOf("__typename" to "Workflow", "id" to w.id, "type" to w.type,
                        "info" to listOfNotNull(w.assignee?.let {
                            mapOf("__typename" to "WorkflowInfo", "id" to "assignee",
                                    "data" to mapOf("__typename" to "InfoData", "label" to "Assigned to", "value" to user(it).fullname))
                        }),
                        "actionList" to actions(w, me).map { a ->
                            mapOf("__typename" to "Action", "id" to a.id, "label" to a.label, "actionUrl" to actionUrl(w, a), "type" to a.type,
                                    "parameters" to a.params.takeIf { it.isNotEmpty() }?.map {
                                        mapOf("__typename" to "ActionParameter", "value" to it.value, "humanValue" to it.humanValue,
                                                "key" to it.key, "label" to it.label,
                                                "field" to mapOf("__typename" to "ParameterField", "dataSource" to it.dataSource,
                                                        "dataSourceConfig" to it.dataSource?.let {
                                                            mapOf("__typename" to "DataSourceConfig", "key" to "id", "labelKeys" to listOf("fullname"),
                                                                    "valuesPath" to listOf("items"), "labelSeparator" to " ")
                                                        }))
                                    })
                        },
                        "stepList" to listOf(mapOf("__typename" to "Step", "name" to w.state, "path" to "assignation/${w.state}",
                                "config" to mapOf("__typename" to "StepConfig", "label" to stepLabel(w)),
                                "workflowConfig" to mapOf("__typename" to "StepConfig", "label" to "Assignation"))))
            })

    /**
     * A MetadataField of the metadataFields fragment; values are strings (a multi-select's is its
     * JSON array), and a group field has children, one list per entry.
     */
    private fun gqlField(id: String, value: JsonElement, fields: Map<String, Field>): Map<String, Any?> {
        val field = fields[id] ?: Field(label = id)
        return mapOf("__typename" to "MetadataField", "id" to id, "label" to field.label, "uiType" to field.uiType, "type" to field.type,
                "order" to field.order, "isTitle" to false, "isDescription" to false, "isMediaAssetId" to false, "isRepeatable" to (field.type == "group"),
                "choices" to field.choices?.map { mapOf("__typename" to "Choice", "value" to it.value, "label" to it.label) },
                "value" to if (field.type == "group") null else if (value.isJsonPrimitive) value.asString else value.toString(),
                "children" to if (field.type != "group") null else value.asJsonArray.map { entry ->
                    entry.asJsonObject.entrySet().map { (childId, childValue) -> gqlField(childId, childValue, field.children) }
                })
    }

    private fun record(type: String, me: User, w: Workflow, at: Long, toUser: User? = null, comment: Comment? = null, parent: Comment? = null) {
        val item = itemOf(w)
        val group = group(w.group)
        val message = when (type) {
            "ASSIGN_ITEM" -> "${me.fullname} assigned ${item.title} to ${toUser?.fullname}"
            "APPROVE_ITEM" -> "${me.fullname} accepted ${item.title}"
            "REJECT_ITEM" -> "${me.fullname} rejected ${item.title}"
            "ADD_COMMENT" -> "${me.fullname} commented on ${item.title}"
            "ADD_REPLY" -> "${me.fullname} replied to a comment on ${item.title}"
            else -> "${me.fullname} sent the rejection e-mail for ${item.title}"
        }
        fun userLog(u: User) = mapOf("id" to u.id, "firstname" to u.firstname, "lastname" to u.lastname, "email" to u.email)
        fun commentLog(c: Comment) = mapOf("id" to c.id, "content" to c.content, "type" to c.type)
        logs.add(Log(type, at, listOfNotNull(me.id, toUser?.id), item.id, w.id, w.type, mapOf(
                "type" to type, "timestamp" to at, "message" to message,
                "meta" to parent?.let { mapOf("parentComment" to commentLog(it)) },
                "payload" to mapOf(
                        "toUser" to toUser?.let { userLog(it) },
                        "currentUser" to userLog(me),
                        "item" to mapOf("id" to item.id, "title" to item.title, "description" to item.description,
                                "lastModificationDate" to item.updatedAt, "mediaType" to "video", "state" to w.state),
                        "workflow" to mapOf("id" to w.id.toInt(), "type" to w.type, "createdAt" to date(w.createdAt), "closedAt" to w.closedAt?.let { date(it) }),
                        "organization" to mapOf("id" to seed.organization.id, "name" to seed.organization.name),
                        "group" to mapOf("id" to group.id, "name" to group.name),
                        "comment" to comment?.let { commentLog(it) }))))
    }

    private fun auditLogs(r: Req): Any {
        val userIds = r.params("userIds[]")
        val itemIds = r.params("itemIds[]")
        val workflowIds = r.params("workflowIds[]")
        val types = r.params("types")
        val from = r.param("from")?.toLong()
        val to = r.param("to")?.toLong()
        val found = logs.filter { log ->
            (userIds.isEmpty() || log.userIds.any { it in userIds }) && (itemIds.isEmpty() || log.itemId in itemIds) &&
                    (workflowIds.isEmpty() || log.workflowId in workflowIds) && (types.isEmpty() || log.type in types) &&
                    (r.param("workflowType") ?: log.workflowType) == log.workflowType &&
                    (from == null || log.timestamp >= from) && (to == null || log.timestamp <= to)
        }.sortedBy { it.timestamp }
        return page(r, (if (r.param("sort") == "asc") found else found.reversed()).map { it.json })
    }

    /**
     * A one-page PDF listing the item's audit log, oldest first.
     */
    private fun history(item: Item): Raw {
        val day = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val lines = listOf("History of ${item.title} (${item.id})") +
                logs.filter { it.itemId == item.id }.sortedBy { it.timestamp }.map { "${day.format(Date(it.timestamp))}  ${it.json["message"]}" }
        val text = lines.mapIndexed { i, line ->
            "BT /F1 11 Tf 50 ${800 - 16 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }.joinToString("\n")
        // This PDF has a single page and no text wrapping. Line i sits at height 800 - 16 * i, so
        // with 16 points a line only the first 51 lines (i from 0 to 50) land at or above the
        // bottom edge; later log entries fall below the 842-point media box and do not show. Long
        // lines run past the right edge.
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        // The PDF is written as ISO-8859-1 bytes. Any character outside that set, in a title or a
        // log message, becomes "?" in the file. Since each character is one byte, the stream's
        // /Length and the xref offsets, counted in characters, match the bytes.
        return Raw("application/pdf", pdf.toString().toByteArray(Charsets.ISO_8859_1))
    }

    /**
     * A plain PNG in a colour of the item's own.
     */
    private fun thumbnail(item: Item): Raw {
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 160, 90, IntArray(160 * 90) { item.id.hashCode() or 0x404040 }, 0, 160)
        return Raw("image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    /**
     * The item's HLS media playlist (one segment) or DASH MPD, text only, for its duration.
     */
    private fun manifest(item: Item, rendition: String): Raw {
        if (rendition !in item.renditions) throw HttpError(404, "Item ${item.id} has no $rendition rendition")
        val seconds = item.technicals.get("durationMilliseconds").asLong / 1000.0
        return if (rendition == "hls") {
            // This is served under the name master.m3u8, but it is a media playlist with a single
            // #EXTINF segment and no #EXT-X-STREAM-INF variants, unlike an HLS master playlist.
            // The segment URI segment.ts resolves against /media/{id}/, which answers 404. The
            // target duration is rounded up (12.5 s gives 13) as HLS requires.
            Raw("application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:${ceil(seconds).toLong()}\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:$seconds,\nsegment.ts\n#EXT-X-ENDLIST\n".toByteArray())
        } else {
            // The MPD states only mediaPresentationDuration, for example PT12.5S, and holds an
            // empty Period with no AdaptationSet. A DASH player can therefore read the length but
            // finds no representation to play.
            Raw("application/dash+xml", ("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\" " +
                    "minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT${seconds}S\"><Period/></MPD>").toByteArray())
        }
    }

    companion object {
        const val URL_PROPERTY = "tata.api.url"
        private const val SEED = "stubs/server/com/tordario/tata/server/seed.json"
        private const val MINUTE = 60_000L
        private const val DAY = 24 * 60 * MINUTE

        private val server by lazy { StubServer().apply { start() } }

        /**
         * One server per test JVM (per Robolectric sandbox), started on a free port on first use.
         * Each use sets [URL_PROPERTY] to its address, as another sandbox may have set its own.
         */
        val shared: StubServer
            get() = server.also { System.setProperty(URL_PROPERTY, it.apiUrl) }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 0)
            server.start()
            println("TATA stand-in server at ${server.apiUrl} : run the app with -D$URL_PROPERTY=${server.apiUrl}")
        }
    }
}

private fun JsonObject.text(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
