// Part of the backend stand-in (see BackendServer): the on-site activities of CoolnCampService (a
// campsite's programme and its filters, with or without a stay) and the saved participants ("favoris").
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeParseException

/**
 * Activities, seeded under "activites" by campsite id: the campsite's categories, its weekly
 * programme (each activity on ISO weekdays "jours", 1 = Monday, from "debut" to "fin") and a weather
 * outlook by weekday ("meteo", Weather Underground icon names). A list expands the programme into
 * dated activities on the days the campsite is open: from a date for a campsite (paged), over the
 * stay for a stay of the signed-in account. It keeps the categories asked and the activities whose
 * ages fit at least one of the participants asked (the account's "favoris", their age on the day).
 * Registrations ("inscriptions" of each account: activity id and places) give the places taken, the
 * account's own ones and "mes animations"; the account's "rappels" list the reminders it set.
 */
class Activites(private val server: BackendServer) {

    fun register() = with(server) {
        route("GET", "hotes/{}/activites/filtres") { call -> filtres(call, call.params[0]) }

        route("GET", "hotes/{}/activites") { call ->
            val hoteId = call.params[0]
            val debut = date(call.query["date"] ?: throw Fault(400, "date expected"))
            val page = call.query["page"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw Fault(400, "limit expected")
            val jours = generateSequence(debut) { it.plusDays(1) }.take(366)
            mapOf("activites" to activites(call, hoteId, jours, false).drop(page * limit).take(limit).toList())
        }

        route("GET", "sejours/{}/activites/filtres") { call -> filtres(call, hoteId(sejour(call))) }

        route("GET", "sejours/{}/activites") { call ->
            val sejour = sejour(call)
            val debut = date(sejour["date_debut"] as String)
            val fin = date(sejour["date_fin"] as String)
            val jours = generateSequence(debut) { it.plusDays(1) }.takeWhile { !it.isAfter(fin) }
            mapOf(
                "date_debut" to debut.toString(),
                "date_fin" to fin.toString(),
                "activites" to activites(call, hoteId(sejour), jours, call.query["mes_animations"] == "true").toList()
            )
        }

        route("POST", "favoris") { call ->
            val payload = call.json()
            val naissance = date(payload["date_naissance"] as? String ?: throw Fault(400, "date_naissance expected"))
            if (listOf("nom", "prenom", "langue").any { (payload[it] as? String).isNullOrBlank() } ||
                payload["sexe"] !in listOf("M", "F", "I") || naissance.isAfter(LocalDate.now())) throw Fault(400, "invalid participant")
            @Suppress("UNCHECKED_CAST")
            val favoris = call.me().getOrPut("favoris") { mutableListOf<Json>() } as MutableList<Json>
            val favori: Json = (payload.filterKeys { it in listOf("nom", "prenom", "sexe", "date_naissance", "langue", "mail", "phone") } +
                ("id" to "fav-${java.util.UUID.randomUUID()}")).toMutableMap()
            favoris += favori
            favori
        }
    }

    /** The categories of the campsite and the account's saved participants, as filter items. */
    private fun filtres(call: BackendServer.Call, hoteId: String): Json {
        val programme = programme(hoteId)
        val pictos = mapOf("M" to "ic_homme", "F" to "ic_femme")
        return mutableMapOf(
            "categories" to programme["categories"],
            "participants" to favoris(call).map {
                mapOf("id" to it["id"], "libelle" to it["prenom"], "picto" to (pictos[it["sexe"]] ?: "ic_neutre"), "categorie_color" to null)
            }
        )
    }

    /** The dated activities of the days given, as the filters of the query keep them. */
    @Suppress("UNCHECKED_CAST")
    private fun activites(call: BackendServer.Call, hoteId: String, jours: Sequence<LocalDate>, mesAnimations: Boolean): Sequence<Json> {
        val programme = programme(hoteId)
        val hote = server.list("hotes").firstOrNull { it["id"] == hoteId } ?: throw Fault(404, "unknown campsite")
        val categories = (programme["categories"] as List<Json>).associateBy { it["id"] }
        val categoriesAsked = ids(call.query["filtre_categories"])
        val participantsAsked = ids(call.query["filtre_participants"])
        val naissances = favoris(call).filter { it["id"] in participantsAsked }.map { date(it["date_naissance"] as String) }
        val miennes = call.me()["inscriptions"] as List<Json>? ?: emptyList()
        return jours.filter { isOpen(hote, it) }.flatMap { jour ->
            (programme["programme"] as List<Json>)
                .filter { jour.dayOfWeek.value in (it["jours"] as List<Number>).map(Number::toInt) }
                .sortedBy { it["debut"] as String }
                .map { it to "${it["id"]}-$jour" }
                .filter { (activite, id) ->
                    (categoriesAsked.isEmpty() || activite["categorie"] in categoriesAsked) &&
                        (participantsAsked.isEmpty() || naissances.any { fits(Period.between(it, jour).years, activite) }) &&
                        (!mesAnimations || miennes.any { it["activite"] == id })
                }
                .map { (activite, id) -> overview(call, activite, id, jour, categories[activite["categorie"]]!!, programme) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun overview(call: BackendServer.Call, activite: Json, id: String, jour: LocalDate, categorie: Json, programme: Json): Json {
        val debut = LocalTime.parse(activite["debut"] as String)
        val fin = LocalTime.parse(activite["fin"] as String)
        val minutes = java.time.Duration.between(debut, fin).toMinutes()
        val places = (activite["places"] as Number?)?.toInt()
        val inscriptions = server.accounts().flatMap { (it["inscriptions"] as List<Json>?) ?: emptyList() }.filter { it["activite"] == id }
        return mutableMapOf(
            "id" to id,
            "titre" to activite["titre"],
            "categorie" to categorie["libelle"],
            "categorie_color" to categorie["categorie_color"],
            "couleur" to categorie["categorie_color"],
            "date" to jour.toString(),
            "date_debut" to "${jour}T$debut:00",
            "date_fin" to "${jour}T$fin:00",
            "heure_debut" to "%dh%02d".format(debut.hour, debut.minute),
            "duree" to if (minutes % 60 == 0L) "${minutes / 60}h" else "%dh%02d".format(minutes / 60, minutes % 60),
            "masquer_duree" to false,
            "lieu" to activite["lieu"],
            "image" to activite["image"],
            "picto" to null,
            "meteo" to (programme["meteo"] as Map<*, *>?)?.get(jour.dayOfWeek.value.toString()),
            "age_mini" to activite["age_mini"],
            "age_maxi" to activite["age_maxi"],
            "payant" to activite["payant"],
            "rappel" to ((call.me()["rappels"] as List<*>?)?.contains(id) == true),
            "avis" to null,
            "reservation" to places?.let {
                mapOf(
                    "deja_inscrit" to ((call.me()["inscriptions"] as List<Json>?)?.any { it["activite"] == id } == true),
                    "inscrits" to inscriptions.sumOf { (it["places"] as Number).toInt() },
                    "places" to it
                )
            }
        )
    }

    /** Of age for the activity: at least its minimum age and at most its maximum, where given. */
    private fun fits(age: Int, activite: Json): Boolean =
        (activite["age_mini"] as Number?)?.let { age >= it.toInt() } != false && (activite["age_maxi"] as Number?)?.let { age <= it.toInt() } != false

    /** Open all year, or the day lies within one of its opening periods. */
    private fun isOpen(hote: Json, jour: LocalDate): Boolean = hote["ouverture_annuelle"] == true ||
        listOf(1, 2).any { n ->
            val ouverture = (hote["date_ouverture$n"] as String?)?.let { date(it) }
            val fermeture = (hote["date_fermeture$n"] as String?)?.let { date(it) }
            ouverture != null && fermeture != null && !jour.isBefore(ouverture) && !jour.isAfter(fermeture)
        }

    /** A comma-separated list of ids; empty ones (the app's "all categories") are left out. */
    private fun ids(text: String?): Set<String> = text?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    @Suppress("UNCHECKED_CAST")
    private fun programme(hoteId: String): Json = server.obj("activites")[hoteId] as Json? ?: throw Fault(404, "no activities for $hoteId")

    @Suppress("UNCHECKED_CAST")
    private fun favoris(call: BackendServer.Call): List<Json> = call.me()["favoris"] as List<Json>? ?: emptyList()

    /** A stay of the signed-in account. */
    @Suppress("UNCHECKED_CAST")
    private fun sejour(call: BackendServer.Call): Json =
        (call.me()["sejours"] as List<Json>?)?.firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown stay")

    @Suppress("UNCHECKED_CAST")
    private fun hoteId(sejour: Json): String = (sejour["hote"] as Json)["id"] as String

    private fun date(text: String): LocalDate = try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        throw Fault(400, "invalid date $text")
    }
}
