// Part of the backend stand-in (see BackendServer): the generic lists of CoolnCampService (services, offers, staff, brand pages...).
package stubs.backend

import stubs.backend.BackendServer.Fault

/**
 * Generic lists, seeded under "listes" by owner id (a campsite id, or "marques" for the brand's
 * pages), then by list type. A list answers its items' overviews and the campsite's position; an
 * item answers its whole detail. Singular types ("offre", "service"...) name the plural list.
 */
class Listes(private val server: BackendServer) {

    private val overviewKeys = listOf("id", "titre", "soustitre", "image", "images", "categorie", "lat", "lng")
    private val plurals = mapOf("marque" to "marques", "info" to "infos", "offre" to "offres", "service" to "services")

    fun register() = with(server) {
        route("GET", "listes/{}") { call ->
            val owner = owner(call)
            mapOf(
                "lists" to items(owner, call.params[0]).map { item -> item.filterKeys { it in overviewKeys } },
                "camping" to owner["camping"]
            )
        }

        route("GET", "listes/{}/{}") { call ->
            items(owner(call), call.params[0]).firstOrNull { it["id"] == call.params[1] } ?: throw Fault(404, "unknown item")
        }
    }

    /** The lists of the campsite (or brand) the hote_id query names. */
    private fun owner(call: BackendServer.Call): Json {
        val hoteId = call.query["hote_id"] ?: throw Fault(400, "hote_id expected")
        @Suppress("UNCHECKED_CAST")
        return (server.obj("listes")[hoteId] as? Json) ?: throw Fault(404, "unknown campsite")
    }

    /** The items of a list type; a type the owner has no list of gives none. */
    @Suppress("UNCHECKED_CAST")
    private fun items(owner: Json, type: String): List<Json> = owner[plurals[type] ?: type] as? List<Json> ?: emptyList()
}
