// Part of the backend stand-in (see BackendServer): the on-site activities of CoolnCampService (a
// campsite's programme and its filters, with or without a stay, an activity's page, reminders, reviews,
// registrations with their pre-reservations and payment) and the saved participants ("favoris").
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * Activities, seeded under "activites" by campsite id: the campsite's categories, its weekly
 * programme (each activity on ISO weekdays "jours", 1 = Monday, from "debut" to "fin") and a weather
 * outlook by weekday ("meteo", Weather Underground icon names). A list expands the programme into
 * dated activities on the days the campsite is open: from a date for a campsite (paged), over the
 * stay for a stay of the signed-in account. It keeps the categories asked and the activities whose
 * ages fit at least one of the participants asked (the account's "favoris", their age on the day).
 * Registrations ("inscriptions" of each account: activity id and places) give the places taken, the
 * account's own ones and "mes animations"; the account's "rappels" list the reminders it set.
 *
 * An activity's page is asked with a campsite id or with one of the account's stays (the app passes
 * the campsite where the service names a stay). Registration opens 14 days before the activity and
 * closes when it starts. Registering first holds places: one pre-reservation an account and activity,
 * valid [PRE_RESERVATION_MINUTES], which asking again grows; places held by others and registered
 * places count against the activity's places, so a full activity refuses (400). The participants sent
 * with the pre-reservation's token then become the registration (a token out of time: 400). A paid
 * activity's participants wait on the pre-reservation until its payment, which the billing stand-in
 * ([Facturation]) answers.
 */
class Activites(internal val server: BackendServer) {

    companion object {
        /** How long a pre-reservation holds its places. */
        const val PRE_RESERVATION_MINUTES = 10L
    }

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

        route("GET", "favoris") { call -> mapOf("favoris" to favoris(call)) }
        route("GET", "favoris/{}") { call -> favori(call) }
        route("PUT", "favoris/{}") { call ->
            val payload = call.json()
            val naissance = date(payload["date_naissance"] as? String ?: throw Fault(400, "date_naissance expected"))
            if (listOf("nom", "prenom", "langue").any { (payload[it] as? String).isNullOrBlank() } ||
                payload["sexe"] !in listOf("M", "F", "I") || naissance.isAfter(LocalDate.now())) throw Fault(400, "invalid participant")
            favori(call).apply { putAll(payload.filterKeys { it in listOf("nom", "prenom", "sexe", "date_naissance", "langue", "mail", "phone") }) }
        }
        route("DELETE", "favoris/{}") { call ->
            @Suppress("UNCHECKED_CAST")
            (call.me()["favoris"] as MutableList<Json>).remove(favori(call))
            null
        }

        for (lieu in listOf("hotes", "sejours")) {
            route("GET", "$lieu/{}/activites/{}") { call -> detail(call, Seance(this@Activites, call)) }
        }

        route("PUT", "sejours/{}/activites/{}/rappel") { call ->
            val seance = Seance(this@Activites, call)
            @Suppress("UNCHECKED_CAST")
            val rappels = call.me().getOrPut("rappels") { mutableListOf<String>() } as MutableList<String>
            rappels.remove(seance.id)
            if (call.json()["rappel"] == true) rappels += seance.id
            null
        }

        route("POST", "sejours/{}/activites/{}/avis") { call ->
            val seance = Seance(this@Activites, call)
            val payload = call.json()
            val note = (payload["note"] as? Number)?.toInt()
            if (!seance.fin.isBefore(LocalDateTime.now())) throw Fault(403, "the activity is not over")
            if (note == null || note !in 1..4) throw Fault(400, "a note from 1 to 4 expected")
            val avis = liste(call.me(), "avis_activites")
            if (avis.any { it["activite"] == seance.id }) throw Fault(409, "already reviewed")
            avis += mutableMapOf("activite" to seance.id, "note" to note, "commentaire" to (payload["commentaire"] as? String ?: ""))
            null
        }

        route("POST", "sejours/{}/activites/{}/pre-reservations") { call ->
            val seance = Seance(this@Activites, call)
            val nb = call.query["nb_places"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw Fault(400, "nb_places expected")
            val places = (seance.activite["places"] as Number?)?.toInt() ?: throw Fault(404, "no registration for this activity")
            val now = LocalDateTime.now()
            if (now.isBefore(seance.jour.minusDays(14).atStartOfDay()) || !now.isBefore(seance.debut)) throw Fault(403, "registration closed")
            val mienne = preReservation(call.me(), seance.id)
            val prises = inscrits(seance.id) + server.accounts().sumOf { compte ->
                preReservation(compte, seance.id)?.let { (it["places"] as Number).toInt() } ?: 0
            }
            if (nb > places - prises) throw Fault(400, "not enough places left")
            val pre = mienne ?: mutableMapOf<String, Any?>("activite" to seance.id, "token" to "pre-${UUID.randomUUID()}", "places" to 0)
                .also { liste(call.me(), "pre_reservations") += it }
            pre["places"] = (pre["places"] as Number).toInt() + nb
            pre["validite"] = OffsetDateTime.now().plusMinutes(PRE_RESERVATION_MINUTES).truncatedTo(ChronoUnit.SECONDS).toString()
            mapOf("token" to pre["token"], "places" to tenues(call.me(), seance.id), "validite" to pre["validite"])
        }

        route("POST", "sejours/{}/activites/{}/inscriptions") { call ->
            val seance = Seance(this@Activites, call)
            val (inscriptions, referent) = participants(call, seance)
            if (seance.activite["payant"] == true && inscriptions.size > (inscription(call.me(), seance.id)?.get("places") as Number? ?: 0).toInt())
                throw Fault(402, "a paid activity: payment required")
            inscrire(call.me(), seance.id, inscriptions, referent)
            null
        }

        route("POST", "sejours/{}/activites/{}/inscriptions/payant") { call ->
            val seance = Seance(this@Activites, call)
            val (inscriptions, referent) = participants(call, seance)
            val pre = preReservation(call.me(), seance.id) ?: throw Fault(400, "no pre-reservation")
            pre["participants"] = inscriptions
            pre["referent"] = referent
            null
        }

        route("POST", "sejours/{}/activites/{}/paiement") { call ->
            val seance = Seance(this@Activites, call)
            val pre = preReservation(call.me(), seance.id)?.takeIf { it["token"] == call.json()["token"] } ?: throw Fault(400, "no pre-reservation for this token")
            @Suppress("UNCHECKED_CAST")
            val inscriptions = pre["participants"] as List<Json>? ?: throw Fault(409, "no participants to pay for")
            val dejaPayes = (inscription(call.me(), seance.id)?.get("places") as Number? ?: 0).toInt()
            val centimes = centimes(seance.activite["tarif"] as String?) * (inscriptions.size - dejaPayes).coerceAtLeast(0)
            val token = pre["token"] as String
            if (!server.facturation.demander(token, centimes)) throw Fault(402, "not paid")
            @Suppress("UNCHECKED_CAST")
            inscrire(call.me(), seance.id, inscriptions, pre["referent"] as Json?)
            // In this stub the payment keys are made up: the publishable key is fixed, the client
            // secret is the pre-reservation token with "_secret" added, and the ephemeral key and
            // customer id are the account's email behind a prefix. A real payment backend returns
            // keys issued by its payment provider. Whether the payment succeeded is only what
            // Facturation.demander answered for this token and amount.
            mapOf(
                "paymentIntentClientSecret" to "${token}_secret",
                "publishableKey" to "pk_stand-in",
                "customerEphemeralKeySecret" to "ek_${call.me()["email"]}",
                "customerStripeId" to "cus_${call.me()["email"]}",
                "cgvUrl" to server.obj("legal")["url_conditions"]
            )
        }
    }

    /** One dated activity of a campsite's programme, from the path's place (campsite or stay) and id. */
    class Seance(activites: Activites, call: BackendServer.Call) {
        val id: String = call.params[1]
        val hoteId: String = if (activites.server.obj("activites").containsKey(call.params[0])) call.params[0] else activites.hoteId(activites.sejour(call))
        val jour: LocalDate = activites.date(id.takeLast(10))
        val activite: Json = activites.programme(hoteId).let { programme ->
            @Suppress("UNCHECKED_CAST")
            (programme["programme"] as List<Json>).firstOrNull { "${it["id"]}-$jour" == id && jour.dayOfWeek.value in (it["jours"] as List<Number>).map(Number::toInt) }
        } ?: throw Fault(404, "unknown activity $id")
        val debut: LocalDateTime = jour.atTime(LocalTime.parse(activite["debut"] as String))
        val fin: LocalDateTime = jour.atTime(LocalTime.parse(activite["fin"] as String))
    }

    /** The page of an activity, as the account sees it. */
    @Suppress("UNCHECKED_CAST")
    private fun detail(call: BackendServer.Call, seance: Seance): Json {
        val programme = programme(seance.hoteId)
        val categorie = (programme["categories"] as List<Json>).first { it["id"] == seance.activite["categorie"] }
        val overview = overview(call, seance.activite, seance.id, seance.jour, categorie, programme)
        val places = (seance.activite["places"] as Number?)?.toInt()
        val avis = server.accounts().flatMap { liste(it, "avis_activites") }.filter { it["activite"] == seance.id }
        val monAvis = liste(call.me(), "avis_activites").firstOrNull { it["activite"] == seance.id }
        val inscription = inscription(call.me(), seance.id)
        val pre = preReservation(call.me(), seance.id)
        val ouverture = seance.jour.minusDays(14).atStartOfDay()
        return mutableMapOf(
            "id" to seance.id,
            "titre" to seance.activite["titre"],
            "categorie" to categorie["libelle"],
            "couleur" to categorie["categorie_color"],
            "date" to seance.jour.toString(),
            "date_debut" to overview["date_debut"],
            "date_fin" to overview["date_fin"],
            "heure_debut" to heure(seance.debut.toLocalTime()),
            "heure_fin" to heure(seance.fin.toLocalTime()),
            "description" to seance.activite["description"],
            "lieu" to seance.activite["lieu"],
            "image" to seance.activite["image"],
            "picto" to null,
            "url" to seance.activite["url"],
            "document" to seance.activite["document"],
            "video" to seance.activite["video"],
            "tarif" to seance.activite["tarif"],
            "rappel" to overview["rappel"],
            "avis_autorise" to seance.fin.isBefore(LocalDateTime.now()),
            "avis" to if (avis.isEmpty()) null else mapOf("note" to avis.map { (it["note"] as Number).toDouble() }.average(), "total" to avis.size),
            "mon_avis" to monAvis?.let { mapOf("commentaire" to it["commentaire"], "note" to it["note"]) },
            "animateurs" to seance.activite["animateurs"],
            "reservation" to places?.let {
                mapOf(
                    "age_legal" to 18,
                    "regles" to null,
                    "blacklist" to false,
                    "date_debut" to ouverture.toString(),
                    "date_fin" to seance.debut.toString(),
                    "heure_debut" to heure(ouverture.toLocalTime()),
                    "heure_fin" to heure(seance.debut.toLocalTime()),
                    "places" to it,
                    "inscrits" to inscrits(seance.id),
                    "se_presenter" to seance.activite["lieu"]
                )
            },
            "mes_inscriptions" to if (inscription == null && pre == null) null else mapOf(
                "id" to (inscription ?: pre)!!["token"],
                "token" to (pre ?: inscription)!!["token"],
                "places" to tenues(call.me(), seance.id),
                "inscriptions" to (inscription?.get("inscriptions") ?: emptyList<Json>()),
                "referent" to inscription?.get("referent")
            )
        )
    }

    /** The participants a registration sends with its token, checked against the activity's rules. */
    @Suppress("UNCHECKED_CAST")
    private fun participants(call: BackendServer.Call, seance: Seance): Pair<List<Json>, Json?> {
        val payload = call.json()
        val pre = preReservation(call.me(), seance.id)
        val inscription = inscription(call.me(), seance.id)
        if (payload["token"] != pre?.get("token") && payload["token"] != inscription?.get("token")) {
            (call.me()["pre_reservations"] as MutableList<Json>?)?.removeIf { it["activite"] == seance.id && it["token"] == payload["token"] }
            throw Fault(400, "pre-reservation out of time")
        }
        val inscriptions = payload["inscriptions"] as? List<Json> ?: throw Fault(422, "inscriptions expected")
        if (inscriptions.size > tenues(call.me(), seance.id)) throw Fault(422, "more participants than places")
        val referent = payload["referent"] as Json?
        for (it in inscriptions) {
            if (listOf("nom", "prenom", "date_naissance", "langue").any { k -> (it[k] as? String).isNullOrBlank() }) throw Fault(422, "invalid participant")
            val age = Period.between(date(it["date_naissance"] as String), seance.jour).years
            if (!fits(age, seance.activite)) throw Fault(422, "${it["prenom"]} is not of age for the activity")
            if (age < 18 && listOf("nom", "prenom", "phone").any { k -> (referent?.get(k) as? String).isNullOrBlank() }) throw Fault(422, "a referent is required for minors")
        }
        return inscriptions to referent
    }

    /** The account's registration becomes these participants (none: it is cancelled); its pre-reservation is used. */
    @Suppress("UNCHECKED_CAST")
    private fun inscrire(compte: Json, id: String, inscriptions: List<Json>, referent: Json?) {
        val token = (inscription(compte, id) ?: preReservation(compte, id))?.get("token") ?: "ins-${UUID.randomUUID()}"
        liste(compte, "inscriptions").removeIf { it["activite"] == id }
        (compte["pre_reservations"] as MutableList<Json>?)?.removeIf { it["activite"] == id }
        if (inscriptions.isNotEmpty()) liste(compte, "inscriptions") += mutableMapOf(
            "activite" to id, "token" to token, "places" to inscriptions.size,
            "inscriptions" to inscriptions.map { it + ("id" to (it["id_participant"] ?: it["id"] ?: "par-${UUID.randomUUID()}")) },
            "referent" to referent
        )
    }

    /** Places registered for the activity, all accounts together. */
    private fun inscrits(id: String): Int = server.accounts().sumOf { compte ->
        (inscription(compte, id)?.get("places") as Number?)?.toInt() ?: 0
    }

    /** Places the account holds: registered, and pre-reserved while the pre-reservation lasts. */
    private fun tenues(compte: Json, id: String): Int =
        ((inscription(compte, id)?.get("places") as Number?)?.toInt() ?: 0) + ((preReservation(compte, id)?.get("places") as Number?)?.toInt() ?: 0)

    private fun inscription(compte: Json, id: String): Json? = liste(compte, "inscriptions").firstOrNull { it["activite"] == id }

    /** The account's pre-reservation of the activity while it lasts; an expired one is dropped. */
    @Suppress("UNCHECKED_CAST")
    private fun preReservation(compte: Json, id: String): Json? {
        val pres = compte["pre_reservations"] as MutableList<Json>? ?: return null
        pres.removeIf { OffsetDateTime.parse(it["validite"] as String).isBefore(OffsetDateTime.now()) }
        return pres.firstOrNull { it["activite"] == id }
    }

    @Suppress("UNCHECKED_CAST")
    private fun liste(compte: Json, cle: String): MutableList<Json> = compte.getOrPut(cle) { mutableListOf<Json>() } as MutableList<Json>

    @Suppress("UNCHECKED_CAST")
    private fun favori(call: BackendServer.Call): Json = favoris(call).firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown participant")

    /** A price as the app shows it ("15,00 €"), in cents. */
    private fun centimes(tarif: String?): Long =
        ((tarif ?: "0").replace(',', '.').filter { it.isDigit() || it == '.' }.toBigDecimal() * 100.toBigDecimal()).toLong()

    private fun heure(time: LocalTime) = "%dh%02d".format(time.hour, time.minute)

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
    internal fun programme(hoteId: String): Json = server.obj("activites")[hoteId] as Json? ?: throw Fault(404, "no activities for $hoteId")

    @Suppress("UNCHECKED_CAST")
    private fun favoris(call: BackendServer.Call): List<Json> = call.me()["favoris"] as List<Json>? ?: emptyList()

    /** A stay of the signed-in account. */
    @Suppress("UNCHECKED_CAST")
    internal fun sejour(call: BackendServer.Call): Json =
        (call.me()["sejours"] as List<Json>?)?.firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown stay")

    @Suppress("UNCHECKED_CAST")
    internal fun hoteId(sejour: Json): String = (sejour["hote"] as Json)["id"] as String

    internal fun date(text: String): LocalDate = try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        throw Fault(400, "invalid date $text")
    }
}
