// Part of the backend stand-in (see BackendServer): the stay services of CoolnCampService (arrival
// time, problem reports, comfort options, check-in inventory, luggage).
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64

/**
 * The services of each of the signed-in account's stays, kept on the account ("services", by stay
 * id) as the campsite set them up: the arrival slots offered, the reports sent and the campsite's
 * answers, the comfort options and the requests made for them, the check-in inventory and the
 * luggage checklist. A stay the seed gives no services has none offered and nothing sent yet.
 * The declared arrival slot is kept on the stay itself ("eta"), where the stay's detail shows it.
 */
class Services(private val server: BackendServer) {

    @Suppress("UNCHECKED_CAST")
    private fun sejour(call: BackendServer.Call): Json =
        (call.me()["sejours"] as? List<Json>)?.firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown stay")

    @Suppress("UNCHECKED_CAST")
    private fun services(call: BackendServer.Call): Json {
        val id = sejour(call)["id"] as String
        val all = call.me().getOrPut("services") { mutableMapOf<String, Any?>() } as Json
        return all.getOrPut(id) { mutableMapOf<String, Any?>() } as Json
    }

    private fun part(call: BackendServer.Call, key: String, empty: () -> Any): Any =
        services(call).getOrPut(key, empty)!!

    @Suppress("UNCHECKED_CAST")
    private fun list(value: Any?): MutableList<Json> = value as MutableList<Json>

    private fun now(): String = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString()

    fun register() = with(server) {
        route("GET", "sejours/{}/eta") { call -> part(call, "eta") { mutableMapOf("description" to "", "eta" to mutableListOf<Json>()) } }

        route("PUT", "sejours/{}/eta") { call ->
            val debut = call.json()["debut"] as? String ?: throw Fault(400, "debut required")
            @Suppress("UNCHECKED_CAST")
            val offered = (part(call, "eta") { mutableMapOf("eta" to mutableListOf<Json>()) } as Json)["eta"] as List<Json>
            sejour(call)["eta"] = offered.firstOrNull { it["debut"] == debut } ?: throw Fault(400, "not an offered arrival slot")
            null
        }

        route("GET", "sejours/{}/tickets") { call ->
            val tickets = part(call, "tickets") { mutableMapOf("description" to null, "tickets" to mutableListOf<Json>()) } as Json
            mapOf("description" to tickets["description"],
                "tickets" to list(tickets["tickets"]).sortedByDescending { OffsetDateTime.parse(it["date"] as String) })
        }

        route("POST", "sejours/{}/tickets") { call ->
            val body = call.json()
            val message = (body["message"] as? String)?.takeIf { it.isNotBlank() } ?: throw Fault(400, "message required")
            val tickets = part(call, "tickets") { mutableMapOf("description" to null, "tickets" to mutableListOf<Json>()) } as Json
            list(tickets["tickets"]) += mutableMapOf(
                "emetteur" to name(call), "message" to message, "absence" to (body["absence"] == true),
                "images" to photos(body["images"]), "date" to now()
            )
            mapOf("reponse" to "Votre signalement a bien été transmis au camping, qui revient vers vous au plus vite.")
        }

        route("GET", "sejours/{}/conforts") { call -> list(part(call, "conforts") { mutableListOf<Json>() }) }

        route("POST", "sejours/{}/conforts/{}") { call ->
            val confort = list(part(call, "conforts") { mutableListOf<Json>() }).firstOrNull { it["id"] == call.params[1] }
                ?: throw Fault(404, "unknown comfort option")
            val date = now()
            @Suppress("UNCHECKED_CAST")
            (confort.getOrPut("demandes") { mutableListOf<Json>() } as MutableList<Json>) +=
                mutableMapOf("commentaire" to call.json()["commentaire"], "date" to date)
            confort["date_derniere_demande"] = date
            null
        }

        route("GET", "sejours/{}/etat-des-lieux") { call -> etatDesLieux(call) }

        route("POST", "sejours/{}/etat-des-lieux") { call ->
            val etat = etatDesLieux(call)
            if (etat["message"] != null) throw Fault(400, "the delay to send the inventory is over")
            if (etat["date"] != null) throw Fault(400, "the inventory was already sent")
            val body = call.json()
            val parts = listOf("incident", "proprete").associateWith { key ->
                val sent = body[key] as? Json ?: throw Fault(400, "$key required")
                val flagged = sent["etat"] == true
                val message = (sent["message"] as? String)?.takeIf { it.isNotBlank() }
                if (flagged && message == null) throw Fault(400, "$key: a problem needs its description")
                mutableMapOf("etat" to flagged, "message" to message.takeIf { flagged },
                    "images" to if (flagged) photos(sent["images"]) else null)
            }
            etat.putAll(parts)
            etat["absence"] = body["absence"] == true
            etat["date"] = now()
            val problems = parts.values.any { it["etat"] == true }
            mapOf("reponse" to if (problems) "Merci, le camping a bien reçu votre état des lieux et revient vers vous pour les problèmes signalés."
                else "Merci, votre état des lieux a bien été transmis au camping.")
        }

        route("GET", "sejours/{}/bagages") { call -> list(part(call, "bagages") { mutableListOf<Json>() }) }

        route("PUT", "sejours/{}/bagages") { call ->
            val sent = (call.body as? List<*>)?.filterIsInstance<Map<*, *>>() ?: throw Fault(400, "a list of luggage items expected")
            val items = list(part(call, "bagages") { mutableListOf<Json>() })
                .flatMap { list(it["bagages"] ?: mutableListOf<Json>()) }.associateBy { it["id"] }
            sent.forEach { if (it["id"] !in items || it["etat"] !is Boolean) throw Fault(400, "unknown luggage item ${it["id"]}") }
            sent.forEach { items.getValue(it["id"])["etat"] = it["etat"] }
            null
        }
    }

    private fun etatDesLieux(call: BackendServer.Call): Json = part(call, "etat_des_lieux") {
        mutableMapOf("absence" to false, "description" to null, "message" to null, "date" to null, "incident" to null, "proprete" to null)
    } as Json

    private fun name(call: BackendServer.Call): String {
        val profil = call.me()["profil"] as? Json
        return listOfNotNull(profil?.get("prenom"), profil?.get("nom")).joinToString(" ").ifEmpty { call.me()["email"] as String }
    }

    /** The photos sent (JPEG, base64), kept as data URLs that the app shows as it shows any image. */
    private fun photos(sent: Any?): List<String> = (sent as? List<*>).orEmpty().map { photo ->
        val base64 = photo as? String ?: throw Fault(400, "a photo is a base64 string")
        try {
            Base64.getMimeDecoder().decode(base64)
        } catch (e: IllegalArgumentException) {
            throw Fault(400, "a photo is a base64 string")
        }
        "data:image/jpeg;base64,$base64"
    }
}
