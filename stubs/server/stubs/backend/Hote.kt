// Part of the backend stand-in (see BackendServer): the campsite page of CoolnCampService (one campsite,
// its booking engine) and the app's statistics events.
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * One campsite as its page shows it, from its entry under "hotes": the keys only the stand-in uses
 * are left out, the itinerary comes from its position and "acces" text, and with dates its
 * availability for the stay and the people asked, priced by the night. Its booking engine is
 * written from the same data. Statistics events are kept under "stats".
 */
class Hote(private val server: BackendServer) {

    private val hotes = Hotes(server)
    private val hiddenKeys = setOf("lat", "lng", "tags", "capacite", "types", "prix_nuit", "hebergement", "prive", "code_promo", "acces")
    private val dateFormat = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRENCH)

    fun register() = with(server) {
        route("GET", "hotes/{}") { call ->
            val hote = hote(call)
            val debut = call.query["date_debut"]?.let { hotes.date(it) }
            val fin = call.query["date_fin"]?.let { hotes.date(it) }
            if ((debut == null) != (fin == null) || (debut != null && !fin!!.isAfter(debut))) throw Fault(400, "invalid stay period")
            val personnes = call.query["personnes"]?.toIntOrNull()
            hote.filterKeys { it !in hiddenKeys }.toMutableMap<String, Any?>().apply {
                this["itineraire"] = mapOf("description" to (hote["acces"] ?: "<p>${hote["ville"]}</p>"), "lat" to hote["lat"], "lng" to hote["lng"])
                this["media"] = hote["media"] ?: mapOf("images" to listOfNotNull(hote["image"]), "videos" to emptyList<Any>())
                this["proposition"] = if (debut == null) null else disponibilite(hote, debut, fin!!, personnes, call.query["type_hebergement"])
            }
        }

        route("GET", "hotes/{}/moteur-reservation") { call ->
            val hote = hote(call)
            val ouverture = if (hote["ouverture_annuelle"] == true) "Ouvert toute l'année." else
                listOf(1, 2).mapNotNull { n ->
                    val debut = (hote["date_ouverture$n"] as String?)?.let { hotes.date(it) }
                    val fin = (hote["date_fermeture$n"] as String?)?.let { hotes.date(it) }
                    if (debut == null || fin == null) null else "du ${dateFormat.format(debut)} au ${dateFormat.format(fin)}"
                }.joinToString(" et ", "Ouvert ", ".")
            mapOf(
                "titre" to "Réserver au ${hote["nom"]}",
                "description" to "<p>${hote["hebergement"]} jusqu'à ${hote["capacite"]} personnes, à partir de ${hote["prix_nuit"]} € la nuit.</p><p>$ouverture</p>",
                "image" to hote["image"],
                "tel" to hote["tel"],
                "url" to hote["rnet"]
            )
        }

        route("POST", "stats") { call ->
            val body = call.json()
            val type = (body["type"] as? String)?.takeIf { it.isNotBlank() } ?: throw Fault(400, "type required")
            val data = body["data"] as? Map<*, *> ?: emptyMap<String, Any?>()
            data["HOST_ID"]?.let { id -> if (list("hotes").none { it["id"] == id }) throw Fault(404, "unknown campsite") }
            list("stats") += mutableMapOf("type" to type, "data" to data, "compte" to call.me()["email"], "date" to LocalDate.now().toString())
            null
        }
    }

    /** The campsite the path names, among those the account sees; else a 404 fault. */
    private fun hote(call: BackendServer.Call): Json =
        hotes.visible(call).firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown campsite")

    /** The priced proposition when the campsite is open over the stay and takes the people and type asked; else why not. */
    private fun disponibilite(hote: Json, debut: LocalDate, fin: LocalDate, personnes: Int?, type: String?): Json {
        if (!hotes.isOpen(hote, debut, fin)) return sansTarif(debut, fin, personnes, "Fermé à ces dates")
        if ((personnes != null && personnes > (hote["capacite"] as Number).toInt()) || (type != null && type !in (hote["types"] as List<*>)))
            return sansTarif(debut, fin, personnes, "Complet pour votre recherche")
        return hotes.proposition(hote, debut, fin, personnes)
    }

    private fun sansTarif(debut: LocalDate, fin: LocalDate, personnes: Int?, statut: String): Json = mutableMapOf(
        "tarifs" to emptyList<Any>(),
        "periode_recherche" to mapOf("date_debut" to debut.toString(), "date_fin" to fin.toString()),
        "personnes_recherche" to personnes,
        "statut" to statut
    )
}
