// Part of the backend stand-in (see BackendServer): the campsites of CoolnCampService (search, names,
// campsites added by promo code).
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * Campsites, seeded under "hotes". A private one ("prive") shows only to the accounts that added
 * its promo code ("code_promo"); the account keeps those ids under "promos". A search keeps the
 * campsites open over the whole stay that take that many people, offer the accommodation type and
 * carry the tags the filter tree asks for; with dates, each comes with a priced proposition.
 */
class Hotes(private val server: BackendServer) {

    private val overviewKeys = listOf("id", "lat", "lng", "nom", "image", "etoiles", "qualite", "ambiance", "avis_client", "ville",
        "departement", "pays", "ouverture_annuelle", "date_ouverture1", "date_fermeture1", "date_ouverture2",
        "date_fermeture2", "media", "badges", "offre_commerciale", "url_picto_carte", "nouveau")

    fun register() = with(server) {
        route("POST", "hotes/recherche") { call ->
            val query = call.json()
            val debut = (query["date_debut"] as String?)?.let { date(it) }
            val fin = (query["date_fin"] as String?)?.let { date(it) }
            if ((debut == null) != (fin == null) || (debut != null && !fin!!.isAfter(debut))) throw Fault(400, "invalid stay period")
            val personnes = (query["personnes"] as Number?)?.toInt()
            visible(call).filter { hote ->
                (query["hote_id"] == null || hote["id"] == query["hote_id"]) &&
                    (debut == null || isOpen(hote, debut, fin!!)) &&
                    (personnes == null || personnes <= (hote["capacite"] as Number).toInt()) &&
                    (query["type_hebergement"] == null || query["type_hebergement"] in (hote["types"] as List<*>)) &&
                    matches(query["filtres"], hote["tags"] as List<*>)
            }.map { hote ->
                hote.filterKeys { it in overviewKeys }.toMutableMap<String, Any?>().apply {
                    this["proposition"] = if (debut == null) null else proposition(hote, debut, fin!!, personnes)
                }
            }
        }

        route("GET", "hotes/noms") { call ->
            visible(call).map { mapOf("id" to it["id"], "nom" to it["nom"], "url" to it["url"]) }
        }

        route("POST", "hotes/promos") { call ->
            val code = (call.json()["code"] as? String)?.trim() ?: throw Fault(400, "code required")
            val hote = list("hotes").firstOrNull { (it["code_promo"] as String?).equals(code, ignoreCase = true) }
                ?: throw Fault(404, "unknown promo code")
            @Suppress("UNCHECKED_CAST")
            val promos = call.me().getOrPut("promos") { mutableListOf<String>() } as MutableList<Any?>
            if (hote["id"] !in promos) promos += hote["id"]
            null
        }
    }

    /** The public campsites and the private ones the account added by code or has a stay at. */
    internal fun visible(call: BackendServer.Call): List<Json> {
        val promos = call.me()["promos"] as List<*>? ?: emptyList<Any>()
        val sejours = (call.me()["sejours"] as List<*>? ?: emptyList<Any>()).map { ((it as Json)["hote"] as Json)["id"] }
        return server.list("hotes").filter { it["prive"] != true || it["id"] in promos || it["id"] in sejours }
    }

    /** Open all year, or the stay lies within one of its opening periods. */
    internal fun isOpen(hote: Json, debut: LocalDate, fin: LocalDate): Boolean = hote["ouverture_annuelle"] == true ||
        listOf(1, 2).any { n ->
            val ouverture = (hote["date_ouverture$n"] as String?)?.let { date(it) }
            val fermeture = (hote["date_fermeture$n"] as String?)?.let { date(it) }
            ouverture != null && fermeture != null && !debut.isBefore(ouverture) && !fin.isAfter(fermeture)
        }

    /** A filter tree as the app's business/filters write it: {"$and": [...]}, {"$or": [...]}, {"tag": t}. */
    private fun matches(filter: Any?, tags: List<*>): Boolean {
        if (filter == null) return true
        val node = filter as? Map<*, *> ?: throw Fault(400, "invalid filters")
        return when {
            node.containsKey("\$and") -> (node["\$and"] as List<*>).all { matches(it, tags) }
            node.containsKey("\$or") -> (node["\$or"] as List<*>).any { matches(it, tags) }
            node.containsKey("tag") -> node["tag"] in tags
            else -> throw Fault(400, "invalid filters")
        }
    }

    /** The campsite's accommodation for the period searched, priced by the night. */
    internal fun proposition(hote: Json, debut: LocalDate, fin: LocalDate, personnes: Int?): Json {
        val total = ChronoUnit.DAYS.between(debut, fin) * (hote["prix_nuit"] as Number).toLong()
        val periode = mapOf("date_debut" to debut.toString(), "date_fin" to fin.toString())
        val tarif = periode + mapOf("tarif_total" to "$total €", "nom" to hote["hebergement"], "personnes" to personnes)
        return mutableMapOf("tarifs" to listOf(tarif), "periode_recherche" to periode, "personnes_recherche" to personnes, "statut" to "DISPONIBLE")
    }

    internal fun date(text: String): LocalDate = try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        throw Fault(400, "invalid date $text")
    }
}
