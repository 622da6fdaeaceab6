// Part of the backend stand-in (see BackendServer): the stays of CoolnCampService.
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * The signed-in account's stays, kept on the account ("sejours"), each with its detail; an account
 * without any has none. The campsites' bookings ("reservations": the holder's name and the stay)
 * are what a stay is added from, by that name and its booking number; a booking made through a
 * tour operator is added by its campsite and dates. Help requests are kept under "demandes_aide";
 * the people a stay is shared with, on the stay ("sejournants").
 */
class Sejours(private val server: BackendServer) {

    private val hoteKeys = listOf("id", "nom", "image", "qualite", "ambiance", "ville", "departement", "pays", "etoiles", "avis_client")

    @Suppress("UNCHECKED_CAST")
    private fun sejours(call: BackendServer.Call): MutableList<Json> =
        call.me().getOrPut("sejours") { mutableListOf<Json>() } as MutableList<Json>

    private fun sejour(call: BackendServer.Call): Json =
        sejours(call).firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown stay")

    @Suppress("UNCHECKED_CAST")
    private fun sejournants(sejour: Json): MutableList<Json> =
        sejour.getOrPut("sejournants") { mutableListOf<Json>() } as MutableList<Json>

    fun register() = with(server) {
        route("GET", "sejours") { call -> call.me()["sejours"] ?: emptyList<Json>() }

        route("POST", "sejours") { call ->
            val nom = text(call.json(), "nom")
            val dossier = text(call.json(), "dossier")
            val reservation = list("reservations").firstOrNull {
                (it["nom"] as String).equals(nom, ignoreCase = true) &&
                    ((it["sejour"] as Json)["numero_dossier"] as String).equals(dossier, ignoreCase = true)
            } ?: throw Fault(404, "no booking with this name and number")
            val sejour = reservation["sejour"] as Json
            // A copy, so that what one account does with the stay stays its own.
            if (sejours(call).none { it["id"] == sejour["id"] }) sejours(call) += copy(sejour)
            null
        }

        route("POST", "sejours/to") { call ->
            val body = call.json()
            val hote = list("hotes").firstOrNull { it["id"] == body["hote_id"] } ?: throw Fault(404, "unknown campsite")
            val dossier = text(body, "dossier")
            val debut = date(text(body, "date_debut"))
            val fin = date(text(body, "date_fin"))
            if (fin.isBefore(debut)) throw Fault(400, "the stay ends before it starts")
            if (sejours(call).none { (it["hote"] as Json)["id"] == hote["id"] && it["numero_dossier"] == dossier }) {
                sejours(call) += mutableMapOf(
                    "id" to "sej-to-${hote["id"]}-$dossier",
                    "hote" to hote.filterKeys { it in hoteKeys },
                    "hebergement" to mutableMapOf<String, Any?>(),
                    "numero_dossier" to dossier,
                    "date_debut" to debut.toString(),
                    "date_fin" to fin.toString(),
                    "proprietaire" to true,
                    "nom" to text(body, "nom"),
                    "tour_operateur" to body["tour_operateur"]
                )
            }
            null
        }

        route("POST", "sejours/aide") { call ->
            val body = call.json()
            if (list("hotes").none { it["id"] == body["hote_id"] }) throw Fault(404, "unknown campsite")
            list("demandes_aide") += mutableMapOf(
                "email" to call.me()["email"], "hote_id" to body["hote_id"], "nom" to text(body, "nom"),
                "dossier" to body["dossier"], "message" to body["message"]
            )
            null
        }

        route("GET", "sejours/{}") { call -> detail(sejour(call)) }

        route("POST", "sejours/{}/sejournants") { call ->
            val email = text(call.json(), "email").lowercase()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Fault(400, "invalid email")
            val sejournants = sejournants(sejour(call))
            if (email == call.me()["email"] || sejournants.any { it["email"] == email }) throw Fault(400, "already on the stay")
            sejournants += mutableMapOf("email" to email, "avatar" to null)
            null
        }

        route("POST", "sejours/{}/sejournants/revocation") { call ->
            val email = text(call.json(), "email").lowercase()
            if (!sejournants(sejour(call)).removeIf { it["email"] == email }) throw Fault(404, "not invited")
            null
        }
    }

    /**
     * A stay as its home shows it: its campsite's quick accesses, notification action, inserts and
     * menu, the menu led by the entry of the stay's booking.
     */
    private fun detail(sejour: Json): Json {
        val hote = server.list("hotes").firstOrNull { it["id"] == (sejour["hote"] as Json)["id"] } ?: mutableMapOf()
        return sejour.toMutableMap().apply {
            for (key in listOf("acces_rapides", "notif_action", "encarts_acces_rapides")) this[key] = hote[key]
            this["menu_element_a_afficher"] = listOf(reservationMenuElement) + (hote["menu_element_a_afficher"] as List<*>? ?: emptyList<Any>())
        }
    }

    private val reservationMenuElement = mapOf(
        "id" to "reservation", "type_element" to "reservation",
        "icone" to "https://www.example.com/images/picto/reservation.png", "label" to "Ma réservation"
    )

    private fun text(body: Json, key: String): String =
        (body[key] as? String)?.trim()?.ifEmpty { null } ?: throw Fault(400, "$key required")

    private fun date(text: String): LocalDate = try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        throw Fault(400, "date expected as yyyy-MM-dd")
    }

    @Suppress("UNCHECKED_CAST")
    private fun copy(json: Json): Json = server.gson.fromJson(server.gson.toJson(json), MutableMap::class.java) as Json
}
