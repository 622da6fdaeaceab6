// Part of the backend stand-in (see BackendServer): the account screens of CoolnCampService (profile
// edits and their rules, licence plates, newsletter, loyalty programme, booking participants,
// account deletion).
package stubs.backend

import stubs.backend.BackendServer.Fault
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.UUID

/** What the signed-in user changes about the account; the answers of `moi` show every change. */
class Profil(private val server: BackendServer) {

    /** The profile fields a user may write, by the attribut name the rules use. */
    private val editable = mapOf(
        "NOM" to "nom", "PRENOM" to "prenom", "DATE_NAISSANCE" to "date_naissance",
        "TEL_FIXE" to "telephone_fixe", "TEL_MOBILE" to "telephone_mobile", "ADRESSE" to "adresse",
        "ADRESSE?" to "adresse2", "CODE_POSTAL" to "code_postal", "VILLE" to "ville",
        "SEXE" to "sexe", "PAYS" to "pays"
    )

    @Suppress("UNCHECKED_CAST")
    private fun profil(call: BackendServer.Call): Json = call.me()["profil"] as Json

    @Suppress("UNCHECKED_CAST")
    private fun individus(call: BackendServer.Call): MutableList<Json> =
        call.me().getOrPut("individus") { mutableListOf<Json>() } as MutableList<Json>

    fun register() = with(server) {
        route("GET", "moi/regles") { list("regles_profil") }

        route("PUT", "moi") { call ->
            val sent = call.json()["profil"] as? Json ?: throw Fault(400, "profil required")
            val profil = profil(call)
            val rules = list("regles_profil").associateBy { it["attribut"] as String }
            val changes = mutableMapOf<String, Any?>()
            for ((attribut, key) in editable) {
                if (!sent.containsKey(key)) continue
                val rule = rules[attribut]
                if (rule != null && rule["modifiable"] == false) continue
                val value = sent[key]
                val text = value?.toString().orEmpty()
                if (rule?.get("obligatoire") == true && text.isBlank()) throw Fault(400, "$attribut required")
                (rule?.get("longueur_max") as? Number)?.let { if (text.length > it.toInt()) throw Fault(400, "$attribut too long") }
                if (key == "date_naissance" && text.isNotEmpty()) date(text)
                changes[key] = value
            }
            profil.putAll(changes)
            null
        }

        route("PUT", "moi/immatriculations") { call ->
            val plates = call.json()["immatriculations"] as? List<*> ?: throw Fault(400, "immatriculations required")
            if (plates.any { it !is String || it.isBlank() }) throw Fault(400, "empty licence plate")
            profil(call)["immatriculations"] = plates.toMutableList()
            null
        }

        route("PUT", "moi/newsletter") { call ->
            profil(call)["abonnement_newsletter"] = call.json()["abonnement_newsletter"] as? Boolean
                ?: throw Fault(400, "abonnement_newsletter required")
            null
        }

        route("PUT", "moi/fidelite") { call ->
            val profil = profil(call)
            if (profil["abonnement_fidelite"] == true) throw Fault(409, "already a member")
            val missing = listOf("nom", "prenom").filter { profil[it]?.toString().isNullOrBlank() }
            if (missing.isNotEmpty()) throw Fault(400, "name missing: $missing")
            val members = accounts().count { (it["profil"] as? Json)?.get("abonnement_fidelite") == true }
            profil["abonnement_fidelite"] = true
            profil["fidelite_id"] = "CNC%07d".format(members + 1)
            profil["point_fidelite"] = 0
            profil["abonnement_date_validite"] = LocalDate.now().plusYears(1).toString()
            null
        }

        route("POST", "moi/suppression") { call ->
            val account = call.me()
            account["suppression_demandee"] = true
            account["motif_suppression"] = call.json()["motif"]
            null
        }

        route("GET", "moi/individus") { call -> individus(call) }

        route("POST", "moi/individus") { call ->
            val individu: Json = mutableMapOf("id" to UUID.randomUUID().toString())
            individu.putAll(individu(call.json()))
            individus(call) += individu
            individu
        }

        route("PUT", "moi/individus/{}") { call ->
            val individu = individus(call).firstOrNull { it["id"] == call.params[0] } ?: throw Fault(404, "unknown person")
            individu.putAll(individu(call.json()))
            individu
        }

        route("DELETE", "moi/individus/{}") { call ->
            if (!individus(call).removeIf { it["id"] == call.params[0] }) throw Fault(404, "unknown person")
            null
        }
    }

    /** The fields of a person as sent: names and a birth date that is not in the future. */
    private fun individu(body: Json): Json {
        val fields = listOf("nom", "prenom", "date_naissance").associateWith {
            (body[it] as? String)?.trim()?.ifEmpty { null } ?: throw Fault(400, "$it required")
        }
        if (date(fields.getValue("date_naissance")).isAfter(LocalDate.now())) throw Fault(400, "birth date in the future")
        return fields.toMutableMap()
    }

    private fun date(text: String): LocalDate = try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        throw Fault(400, "date expected as yyyy-MM-dd")
    }
}
