// Part of the backend stand-in (see BackendServer): the customer reviews of a campsite (CoolnCampService
// criteresAvisClients, avisClients).
package stubs.backend

import stubs.backend.BackendServer.Fault

/**
 * Customer reviews, seeded under "avis_clients", each naming its campsite ("hote_id") and its kind of
 * accommodation ("categorie": LOCATION or EMPLACEMENT). The criteria give the campsite's overall
 * score (its "avis_client"), the mean of each theme score given and the count of reviews by
 * language, split by kind of accommodation. The list keeps the reviews in the languages asked
 * ("lang", comma separated; "" for all) and of the kind asked (ALL, LOCATION, EMPLACEMENT; NONE
 * keeps none), newest first, one page ("page" from 0, "limit" reviews) at a time.
 */
class Avis(private val server: BackendServer) {

    private val types = listOf("ALL", "LOCATION", "EMPLACEMENT", "NONE")

    fun register() = with(server) {
        route("GET", "hotes/{}/avis/criteres") { call ->
            val hote = hote(call)
            val avis = avis(hote)
            @Suppress("UNCHECKED_CAST")
            val themes = avis.flatMap { it["notes_detail"] as List<Json>? ?: emptyList() }.groupBy { it["label"] }
            score(hote) + mapOf(
                "notes_hote" to themes.map { (label, notes) ->
                    val max = notes.first()["note_max"] as Number
                    // A note out of 0..note_max means "no opinion": it stays out of the mean, -1 without any.
                    val given = notes.map { (it["note"] as Number).toDouble() }.filter { it in 0.0..max.toDouble() }
                    mapOf("label" to label, "note" to if (given.isEmpty()) -1 else Math.round(given.average() * 10) / 10.0, "note_max" to max)
                },
                "langues" to avis.groupBy { it["langue"] as String }.mapValues { (_, reviews) ->
                    mapOf("nombre_avis" to reviews.size, "types_hebergement" to reviews.groupingBy { it["categorie"] }.eachCount())
                }
            )
        }

        route("GET", "hotes/{}/avis") { call ->
            val hote = hote(call)
            val langues = (call.query["lang"] ?: throw Fault(400, "lang expected")).split(",").filter { it.isNotEmpty() }
            val type = call.query["type_hebergement"] ?: "ALL"
            if (type !in types) throw Fault(400, "invalid type_hebergement $type")
            val page = call.query["page"]?.toIntOrNull()?.takeIf { it >= 0 } ?: throw Fault(400, "invalid page")
            val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw Fault(400, "invalid limit")
            val kept = avis(hote).filter { avis ->
                (langues.isEmpty() || avis["langue"] in langues) && (type == "ALL" || avis["categorie"] == type)
            }.sortedByDescending { it["date_commentaire"] as String }
            score(hote) + mapOf("commentaires" to kept.drop(page * limit).take(limit).map { avis ->
                avis.filterKeys { it != "hote_id" && it != "categorie" }
            })
        }
    }

    /** The campsite the path names, if the account may see it (a private one once its code is added). */
    private fun hote(call: BackendServer.Call): Json {
        val hote = server.list("hotes").firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown campsite")
        val promos = call.me()["promos"] as List<*>? ?: emptyList<Any>()
        if (hote["prive"] == true && hote["id"] !in promos) throw Fault(404, "unknown campsite")
        return hote
    }

    private fun avis(hote: Json): List<Json> = server.list("avis_clients").filter { it["hote_id"] == hote["id"] }

    /** The campsite's overall score; one not yet rated (nb_notes -1) counts no rating. */
    private fun score(hote: Json): Map<String, Any?> {
        val note = hote["avis_client"] as Map<*, *>? ?: emptyMap<String, Any?>()
        return mapOf(
            "note" to (note["note"] ?: 0),
            "note_max" to (note["note_max"] ?: 10),
            "nb_notes" to maxOf(0, (note["nb_notes"] as Number? ?: 0).toInt())
        )
    }
}
