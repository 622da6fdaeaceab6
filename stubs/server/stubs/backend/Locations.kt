// Part of the backend stand-in (see BackendServer): a campsite's rentals and pitches of CoolnCampService,
// each with its price for the stay and the people asked.
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Rentals and pitches, seeded under "locations" and "emplacements" by campsite id. Each keeps its
 * price a night ("prix_nuit") and how many it sleeps ("capacite"), which the answers leave out.
 * With dates, each comes with its proposition: priced by the night when the campsite is open over
 * the stay and the rental or pitch takes the people asked, else the reason without a price.
 */
class Locations(private val server: BackendServer) {

    private val hotes = Hotes(server)
    private val hiddenKeys = setOf("prix_nuit", "capacite")
    private val overviewKeys = mapOf(
        "locations" to listOf("id", "groupe", "nom", "complement", "qualite_logo", "equipements", "surface", "places", "chambres", "sdb", "badges"),
        "emplacements" to listOf("id", "groupe", "nom", "complement", "qualite_logo", "surface", "equipements", "badges")
    )

    fun register() = with(server) {
        for (type in overviewKeys.keys) {
            route("GET", "hotes/{}/$type") { call ->
                val hote = hote(call)
                val stay = stay(call)
                items(hote, type).map { item ->
                    item.filterKeys { it in overviewKeys.getValue(type) }.toMutableMap<String, Any?>().apply {
                        this["image"] = (item["photos"] as List<*>?)?.firstOrNull()
                        this["proposition"] = proposition(stay, hote, item)
                    }
                }
            }

            route("GET", "hotes/{}/$type/{}") { call ->
                val hote = hote(call)
                val stay = stay(call)
                val item = items(hote, type).firstOrNull { it["id"] == call.params[1] } ?: throw Fault(404, "unknown ${type.dropLast(1)}")
                item.filterKeys { it !in hiddenKeys }.toMutableMap<String, Any?>().apply {
                    this["proposition"] = proposition(stay, hote, item)
                }
            }
        }
    }

    /** The campsite the path names, among those the account sees; else a 404 fault. */
    private fun hote(call: BackendServer.Call): Json =
        hotes.visible(call).firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown campsite")

    @Suppress("UNCHECKED_CAST")
    private fun items(hote: Json, type: String): List<Json> =
        (server.state[type] as Map<String, List<Json>>?)?.get(hote["id"]) ?: emptyList()

    /** The stay asked: both dates or none, the departure after the arrival; else a 400 fault. */
    private class Stay(val debut: LocalDate?, val fin: LocalDate?, val personnes: Int?)

    private fun stay(call: BackendServer.Call): Stay {
        val debut = call.query["date_debut"]?.let { hotes.date(it) }
        val fin = call.query["date_fin"]?.let { hotes.date(it) }
        if ((debut == null) != (fin == null) || (debut != null && !fin!!.isAfter(debut))) throw Fault(400, "invalid stay period")
        return Stay(debut, fin, call.query["personnes"]?.toIntOrNull())
    }

    /** Without dates none; with a stay, its price or why there is none. */
    private fun proposition(stay: Stay, hote: Json, item: Json): Json? {
        val debut = stay.debut ?: return null
        val fin = stay.fin!!
        val personnes = stay.personnes
        val periode = mapOf("date_debut" to debut.toString(), "date_fin" to fin.toString())
        val statut = when {
            !hotes.isOpen(hote, debut, fin) -> "Fermé à ces dates"
            personnes != null && personnes > (item["capacite"] as Number).toInt() -> "Complet pour votre recherche"
            else -> null
        }
        val tarifs = if (statut != null) emptyList() else listOf(periode + mapOf(
            "tarif_total" to "${ChronoUnit.DAYS.between(debut, fin) * (item["prix_nuit"] as Number).toLong()} €",
            "tarif_libelle" to "${item["nom"]} ${item["complement"] ?: ""}".trim(),
            "nom" to item["nom"],
            "personnes" to personnes,
            "url" to hote["rnet"]?.let { "$it?hebergement=${item["id"]}&date_debut=$debut&date_fin=$fin" }
        ))
        return mutableMapOf("tarifs" to tarifs, "periode_recherche" to periode, "personnes_recherche" to personnes,
            "statut" to (statut ?: "Disponible à vos dates"))
    }
}
