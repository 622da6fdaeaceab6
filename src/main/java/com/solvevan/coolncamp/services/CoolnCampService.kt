/*
 * Declares the app's HTTP calls as Retrofit methods, grouped by application data, account,
 * messages, stays, activities, saved participants and hosts, followed by the request and answer
 * classes they carry. Nothing is sent until the returned Single, Observable or Completable is
 * subscribed to, and each new subscription sends the request again. Most calls name a stay
 * (sejour) or host (hote) id in the path. Booking an activity runs in order: pre-reserve places,
 * then register participants while the hold is valid, or cancel it.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.data.Canal
import com.solvevan.coolncamp.data.CheckoutInfos
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.CriteresAvisClient
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.data.HeureArrivee
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourHome
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.data.TypeSejour
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.VersionJson
import com.solvevan.coolncamp.util.RawJson
import com.squareup.moshi.Json

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okio.ByteString

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit description of the Cool'n'Camp REST API. Paths are relative, so the base URL must end
 * with "/". A null @Query argument is left out of the URL, which is how the optional date range,
 * guest count and filters are omitted. Calls that only acknowledge return Completable.
 */
interface CoolnCampService {

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Application

    @POST("stats")
    fun stats(@Body payload: StatsPayload): Completable

    /**
     * Version data comes back as one VersionJson per subscription. It is not cached here, so each
     * subscriber triggers a new request.
     */
    @GET("versions")
    fun versions(): Single<VersionJson>

    @GET("legal")
    fun legal(): Single<Legal>

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Compte

    @GET("moi")
    fun moi(): Single<UserProfile>

    /**
     * Gives one ProfileConfig per profile attribute, telling the edit screen which fields can
     * change and how long they may be.
     */
    @GET("moi/regles")
    fun profilsRegles(): Single<List<ProfileConfig>>

    /**
     * Gives the same kind of rules for account creation, read from a path outside moi.
     */
    @GET("compte/regles")
    fun creationCompteRegles(): Single<List<ProfileConfig>>

    /**
     * Sends the profile wrapped under the profil key. As a Completable, the answer body is
     * dropped.
     */
    @PUT("moi")
    fun modifierProfil(@Body payload: UserProfilePayload): Completable

    /**
     * Account deletion goes as a POST with a body, so the optional reason motif can travel with
     * it.
     */
    @POST("moi/suppression")
    fun suppressionCompte(@Body payload: SupprimerComptePayload): Completable

    /**
     * Sends all registration plates together in one body, as {"immatriculations": [...]}.
     */
    @PUT("moi/immatriculations")
    fun modifierImmatriculations(@Body payload: ImmatriculationsPayload): Completable

    /**
     * Subscribes to the loyalty programme; called without argument, an empty body is sent.
     */
    @PUT("moi/fidelite")
    fun setAbonnementFidelite(@Body payload: UserProfilePayload = UserProfilePayload()): Completable

    /**
     * The body is {"abonnement_newsletter": true} or false, so the same call both subscribes and
     * unsubscribes.
     */
    @PUT("moi/newsletter")
    fun setAbonnementNewsletter(@Body payload: NewsletterPayload): Completable

    /**
     * Lists the people saved for the booking engine. The POST and PUT below answer the stored
     * person, so a caller can update its copy without listing again.
     */
    @GET("moi/individus")
    fun getIndividusMoteurResa(): Single<List<IndividuMoteurResa>>

    /**
     * Retrofit URL-encodes the id into the path, so an id holding "/" becomes %2F rather than a
     * new path segment.
     */
    @DELETE("moi/individus/{id}")
    fun removeIndividuMoteurResa(@Path("id") id: String): Completable

    @POST("moi/individus")
    fun addIndividuMoteurResa(@Body payload: IndividuMoteurResaPayload): Single<IndividuMoteurResa>

    /**
     * The id in the path picks the person, and the body carries the new name, first name and birth
     * date.
     */
    @PUT("moi/individus/{id}")
    fun updateIndividuMoteurResa(@Path("id") id: String, @Body payload: IndividuMoteurResaPayload): Single<IndividuMoteurResa>

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Messages

    @GET("messages")
    fun mesMessages(): Observable<List<Message>>

    /**
     * Deletion answers no body, so any list already shown from mesMessages must be updated or
     * fetched again by the caller.
     */
    @DELETE("messages/{id}")
    fun supprimerMonMessage(@Path("id") id: String): Completable

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Séjours

    @GET("sejours")
    fun mesSejours(): Observable<List<SejourOverview>>

    /**
     * An unknown name/booking number pair is answered with 404.
     */
    @POST("sejours")
    fun ajouterMonSejour(@Body payload: CodeSejour): Completable

    /**
     * Adds a stay booked through a tour operator. Unlike ajouterMonSejour, it also sends the
     * campsite id and the stay dates.
     */
    @POST("sejours/to")
    fun ajouterSejourTO(@Body payload: SejourToPayload): Completable

    /**
     * Help request for a stay that cannot be added by its code. dossier and message may be null.
     */
    @POST("sejours/aide")
    fun demanderAideSejour(@Body payload: AideSejourPayload): Completable

    /**
     * Returns the full stay details, while sejourHome below reads the home screen data of the stay
     * from its own path.
     */
    @GET("sejours/{id}")
    fun sejour(@Path("id") id: String): Single<Sejour>

    @GET("sejours/{id}/home")
    fun sejourHome(@Path("id") id: String): Single<SejourHome>

    /**
     * Arrival time uses one path for both actions: this GET offers the choices, and the PUT below
     * declares one of them.
     */
    @GET("sejours/{id}/eta")
    fun eta(@Path("id") id: String): Single<EtaPayload>

    @PUT("sejours/{id}/eta")
    fun declarerEta(@Path("id") id: String, @Body payload: DeclarationPayload): Completable

    /**
     * Lists the reports of the stay. A POST on the same path creates one and answers a Reponse
     * text.
     */
    @GET("sejours/{id}/tickets")
    fun tickets(@Path("id") id: String): Single<TicketsWrapper>

    @POST("sejours/{id}/tickets")
    fun signalerPb(@Path("id") id: String, @Body payload: TicketPayload): Single<Reponse>

    /**
     * Reads the comfort options of the stay. demanderOptionsConfort requests one of them by
     * confortId, with a ConfortPayload naming sub-options or only a comment.
     */
    @GET("sejours/{id}/conforts")
    fun optionsConfort(@Path("id") id: String): Observable<List<Confort>>

    @POST("sejours/{id}/conforts/{confortId}")
    fun demanderOptionsConfort(@Path("id") id: String, @Path("confortId") confortId: String, @Body payload: ConfortPayload): Completable

    /**
     * Check-in inventory: this GET reads it, and the POST below sends incident, cleanliness and
     * absence, then answers a Reponse text.
     */
    @GET("sejours/{id}/etat-des-lieux")
    fun etatDesLieux(@Path("id") id: String): Single<EtatDesLieux>

    @POST("sejours/{id}/etat-des-lieux")
    fun envoyerEtatDesLieux(@Path("id") id: String, @Body payload: EtatDesLieuxPayload): Single<Reponse>

    /**
     * Invites another guest by email. Revocation is a POST on the revocation sub-path with the
     * same Email body, not a DELETE.
     */
    @POST("sejours/{id}/sejournants")
    fun inviterSejournant(@Path("id") id: String, @Body payload: Email): Completable

    @POST("sejours/{id}/sejournants/revocation")
    fun revoquerSejournant(@Path("id") id: String, @Body payload: Email): Completable

    /**
     * The luggage checklist grouped by category. majBagages sends back the id and ticked state of
     * each item.
     */
    @GET("sejours/{id}/bagages")
    fun bagages(@Path("id") id: String): Observable<List<BagageCategory>>

    @PUT("sejours/{id}/bagages")
    fun majBagages(@Path("id") id: String, @Body payload: List<BagagePayload>): Completable

    /**
     * Reading uses the plural types-sejour, while declaring uses the singular type-sejour. The two
     * paths differ.
     */
    @GET("sejours/{id}/types-sejour")
    fun typesSejour(@Path("id") sejourId: String): Single<List<TypeSejour>>

    @PUT("sejours/{id}/type-sejour")
    fun declarerTypeSejour(@Path("id") sejourId: String, @Body payload: DeclareTypeSejour): Completable

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Activités

    @GET("hotes/{hoteId}/activites/filtres")
    fun activitesFiltresAnimations(@Path("hoteId") hoteId: String): Single<ActiviteFiltres>

    /**
     * One page of activities from date (yyyy-MM-dd) onward; page 0 is the first one.
     */
    @GET("hotes/{id}/activites")
    fun activites(@Path("id") id: String,
                  @Query("date") date: String,
                  @Query("page") page: Int,
                  @Query("limit") limit: Int,
                  @Query("filtre_categories") filtreCategories: String? = null,
                  @Query("filtre_participants") filtreParticipants: String? = null): Single<ActivitesResponse>

    /**
     * Gives the activity filters of the stay. The mes-animations variant below has its own path
     * and answer.
     */
    @GET("sejours/{sejourId}/activites/filtres")
    fun sejourActivitesFiltresAnimations(@Path("sejourId") sejourId: String): Single<ActiviteFiltres>

    @GET("sejours/{sejourId}/activites/filtres/mes-animations")
    fun sejourActivitesFiltresMesAnimations(@Path("sejourId") sejourId: String): Single<ActiviteFiltres>

    /**
     * No parameter has a default, so callers pass null explicitly for absent filters.
     * mes_animations is always sent as true or false.
     */
    @GET("sejours/{sejourId}/activites")
    fun sejourActivites(@Path("sejourId") sejourId: String,
                        @Query("mes_animations") filtreMesAnimations: Boolean,
                        @Query("filtre_categories") filtreCategories: String?,
                        @Query("filtre_participants") filtreParticipants: String?): Single<SejourActivitesResponse>

    /**
     * The same activity can be read through the stay or through the host. The booking calls below
     * all go through the stay path.
     */
    @GET("sejours/{sejourId}/activites/{activiteId}")
    fun sejourActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String): Single<Activite>

    @GET("hotes/{hoteId}/activites/{activiteId}")
    fun activite(@Path("hoteId") hoteId: String, @Path("activiteId") activiteId: String): Single<Activite>

    /**
     * Pays for an activity with the Stripe token in PaiementPayload and answers CheckoutInfos.
     */
    @POST("sejours/{sejourId}/activites/{activiteId}/paiement")
    fun paiementActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: PaiementPayload): Single<CheckoutInfos>

    /**
     * Sets the reminder with a body of {"rappel": true} or false.
     */
    @PUT("sejours/{sejourId}/activites/{activiteId}/rappel")
    fun mettreUnRappel(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: Rappel): Completable

    /**
     * Sends the user's review, MonAvis, for an activity of this stay.
     */
    @POST("sejours/{sejourId}/activites/{activiteId}/avis")
    fun donnerMonAvis(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: MonAvis): Completable

    /**
     * Holds nbPlaces places; a 400 means no place (token) is left.
     */
    @POST("sejours/{sejourId}/activites/{activiteId}/pre-reservations")
    fun preReserverPlacesActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Query("nb_places") nbPlaces: Int): Single<TokenReservationActivite>

    /**
     * Releases a pre-reservation by its id without sending any body.
     */
    @DELETE("sejours/{sejourId}/activites/{activiteId}/pre-reservations/{preReservationId}")
    fun annulerPreReserverPlacesActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Path("preReservationId") preReservationId: String): Completable

    /**
     * A 400 means the pre-reservation token has expired.
     */
    @POST("sejours/{sejourId}/activites/{activiteId}/inscriptions")
    fun envoyerParticipantsPreReservationActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: InscriptionsActivite): Completable

    /**
     * This PUT on the same path changes registered participants, while the POST above registers
     * them while the hold is valid.
     */
    @PUT("sejours/{sejourId}/activites/{activiteId}/inscriptions")
    fun modifierParticipantsPreReservationActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: InscriptionsActivite): Completable

    /**
     * The paid counterpart of the inscription POST, under inscriptions/payant with the same
     * InscriptionsActivite body.
     */
    @POST("sejours/{sejourId}/activites/{activiteId}/inscriptions/payant")
    fun envoyerParticipantsPreReservationActivitePayant(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: InscriptionsActivite): Completable

    /**
     * The paid counterpart of the inscription PUT.
     */
    @PUT("sejours/{sejourId}/activites/{activiteId}/inscriptions/payant")
    fun modifierParticipantsPreReservationActivitePayant(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String, @Body payload: InscriptionsActivite): Completable

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Favoris (participants enregistrés)

    @GET("favoris")
    fun getAllFavoris(): Single<FavorisInscriptionResponse>

    /**
     * Reads one saved participant. modifierFavori sends a full FavoriInscription and answers the
     * stored one, while ajouterFavori takes a CreateFavoriInscription.
     */
    @GET("favoris/{favorisId}")
    fun favori(@Path("favorisId") favorisId: String): Single<FavoriInscription>

    @PUT("favoris/{favorisId}")
    fun modifierFavori(@Path("favorisId") favorisId: String, @Body payload: FavoriInscription): Single<FavoriInscription>

    @DELETE("favoris/{favorisId}")
    fun supprimerFavori(@Path("favorisId") favorisId: String): Completable

    @POST("favoris")
    fun ajouterFavori(@Body payload: CreateFavoriInscription): Single<FavoriInscription>

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Hôtes

    @POST("hotes/recherche")
    fun searchHotes(@Body payload: SearchQueryPayload): Observable<List<HoteOverview>>

    /**
     * Returns only the id, name and url of each host, lighter than the HoteOverview list from
     * searchHotes.
     */
    @GET("hotes/noms")
    fun getHotesNames(): Observable<List<HoteNom>>

    /**
     * Adds to the account the campsite a promo code opens; an unknown code is answered with 404.
     */
    @POST("hotes/promos")
    fun ajouterMaPromo(@Body payload: CodePromo): Completable

    /**
     * The query values are nullable but have no defaults, so callers pass each one. For example,
     * hote("42", null, d1, d2, 2) requests hotes/42?date_debut=d1&date_fin=d2&personnes=2.
     */
    @GET("hotes/{id}")
    fun hote(@Path("id") id: String,
             @Query("type_hebergement") typeHebergement: String?,
             @Query("date_debut") dateDebut: String?,
             @Query("date_fin") dateFin: String?,
             @Query("personnes") personnes: Int?): Single<Hote>

    /**
     * Reads the host's booking engine data in one MoteurReservation.
     */
    @GET("hotes/{id}/moteur-reservation")
    fun moteurReservation(@Path("id") id: String): Single<MoteurReservation>

    /**
     * The host's notification channels, each with the user's choice (etat).
     */
    @GET("hotes/{id}/canaux")
    fun canaux(@Path("id") id: String): Single<List<Canal>>

    /**
     * Sends one CanalPayload per channel, pairing the id from canaux with the chosen etat.
     */
    @PUT("hotes/{id}/canaux")
    fun majCanaux(@Path("id") id: String, @Body payload: List<CanalPayload>): Completable

    /**
     * typeListe becomes a path segment. hote_id and sejour_id are each optional, so either, both
     * or neither may be given.
     */
    @GET("listes/{typeListe}")
    fun listGenerique(@Path("typeListe") typeListe: String,
                      @Query("hote_id") hoteId: String?,
                      @Query("sejour_id") sejourId: String?): Single<ListGenericItemOverview>

    /**
     * Reads one item of such a list by idItem, with the same optional ids.
     */
    @GET("listes/{typeListe}/{idItem}")
    fun listGeneriqueById(@Path("typeListe") typeListe: String,
                          @Path("idItem") idItem: String,
                          @Query("hote_id") hoteId: String?,
                          @Query("sejour_id") sejourId: String?): Single<GenericItem>

    /**
     * personnes defaults to null, so locations(id, d1, d2) sends only the dates. The dates have no
     * default and must be passed, even as null.
     */
    @GET("hotes/{id}/locations")
    fun locations(@Path("id") id: String,
                  @Query("date_debut") dateDebut: String?,
                  @Query("date_fin") dateFin: String?,
                  @Query("personnes") personnes: Int? = null): Observable<List<LocationOverview>>

    /**
     * Reads one rental by idItem, with the same query shape as locations.
     */
    @GET("hotes/{id}/locations/{idItem}")
    fun locationById(@Path("id") id: String,
                     @Path("idItem") idItem: String,
                     @Query("date_debut") dateDebut: String?,
                     @Query("date_fin") dateFin: String?,
                     @Query("personnes") personnes: Int? = null): Single<Location>

    /**
     * Pitches take the same date and guest query values as locations.
     */
    @GET("hotes/{id}/emplacements")
    fun emplacements(@Path("id") id: String,
                     @Query("date_debut") dateDebut: String?,
                     @Query("date_fin") dateFin: String?,
                     @Query("personnes") personnes: Int? = null): Observable<List<EmplacementOverview>>

    /**
     * Reads one pitch by idItem, with the same optional query values.
     */
    @GET("hotes/{id}/emplacements/{idItem}")
    fun emplacementById(@Path("id") id: String,
                        @Path("idItem") idItem: String,
                        @Query("date_debut") dateDebut: String?,
                        @Query("date_fin") dateFin: String?,
                        @Query("personnes") personnes: Int? = null): Single<Emplacement>

    /**
     * Gives the criteria that reviews are rated on, read separately from the paged reviews below.
     */
    @GET("hotes/{id}/avis/criteres")
    fun criteresAvisClients(@Path("id") id: String): Single<CriteresAvisClient>

    /**
     * lang, page and limit are always sent, while type_hebergement is sent only when non-null. For
     * example, page 1 and limit 10 add page=1&limit=10.
     */
    @GET("hotes/{id}/avis")
    fun avisClients(@Path("id") id: String,
                    @Query("lang") lang: String,
                    @Query("page") page: Int,
                    @Query("limit") limit: Int,
                    @Query("type_hebergement") type_hebergement: String?): Single<AvisClient>

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Payloads

    /**
     * A statistics event, e.g. ("CLIC_RESERVER", {"HOST_ID": id}).
     */
    data class StatsPayload(
        val type: String,
        val data: Map<String, String>
    )

    /**
     * profil may be left out, as for the loyalty subscription.
     */
    data class UserProfilePayload(val profil: UserProfile? = null)

    /**
     * motif is the optional reason given for deleting the account.
     */
    data class SupprimerComptePayload(val motif: String?)

    /**
     * All plates travel together in one list.
     */
    data class ImmatriculationsPayload(val immatriculations: List<String>)

    /**
     * The same flag serves for both subscribing and unsubscribing.
     */
    data class NewsletterPayload(@Json(name = "abonnement_newsletter") val abonnementNewsletter: Boolean)

    /**
     * A saved person. The birth date travels as a string under date_naissance.
     */
    data class IndividuMoteurResaPayload(
        val nom: String,
        val prenom: String,
        @Json(name = "date_naissance") val dateNaissance: String
    )

    /**
     * The name and booking number of a stay, as printed on the booking confirmation.
     */
    data class CodeSejour(val nom: String, val dossier: String)

    /**
     * A stay booked through a tour operator at the campsite hoteId.
     */
    data class SejourToPayload(
        @Json(name = "hote_id") val hoteId: String,
        val nom: String,
        val dossier: String,
        @Json(name = "date_debut") val dateDebut: String,
        @Json(name = "date_fin") val dateFin: String,
        @Json(name = "tour_operateur") val tourOperateur: String?
    )

    /**
     * A request for help from a user who cannot add a stay by its code.
     */
    data class AideSejourPayload(
        @Json(name = "hote_id") val hoteId: String,
        val nom: String,
        val dossier: String?,
        val message: String?
    )

    /**
     * Answer to eta: a text plus the HeureArrivee slots the user can choose from.
     */
    data class EtaPayload(
        val description: String,
        val eta: List<HeureArrivee>
    )

    /**
     * debut is one of the values offered by EtaPayload.eta.
     */
    data class DeclarationPayload(val debut: String) {
        companion object {
            /**
             * Only forwards to the constructor, so from(x) equals DeclarationPayload(x).
             */
            fun from(debut: String) = DeclarationPayload(debut)
        }
    }

    /**
     * images holds the photos encoded as strings.
     */
    data class TicketPayload(
        val message: String,
        val images: List<String>,
        val absence: Boolean
    )

    /**
     * The server's answer text to a report or an inventory, shown to the user as is.
     */
    data class Reponse(val reponse: String)

    /**
     * One chosen sub-option of a comfort option, sent as {"option": ...}.
     */
    data class ConfortPayloadItem(val option: String)

    /**
     * options is left out (null) when only a comment is sent for one option.
     */
    data class ConfortPayload(
        val options: List<ConfortPayloadItem>?,
        val commentaire: String
    ) {
        /**
         * Shortcut for the comment-only case: ConfortPayload("text") equals ConfortPayload(null,
         * "text").
         */
        constructor(commentaire: String) : this(null, commentaire)
    }

    /**
     * Body of envoyerEtatDesLieux. Incident and Proprete are sent as nested JSON objects next to
     * the absence flag.
     */
    data class EtatDesLieuxPayload(
        val incident: Incident,
        val proprete: Proprete,
        val absence: Boolean
    )

    /**
     * The same body serves both invitation and revocation: {"email": ...}.
     */
    data class Email(val email: String)

    /**
     * One luggage item with its ticked state. majBagages sends a JSON array of these.
     */
    data class BagagePayload(val id: String, val etat: Boolean)

    /**
     * idType is the id of one of the types offered by typesSejour.
     */
    data class DeclareTypeSejour(@Json(name = "id_type") val idType: String)
    /**
     * One channel's id with the user's on/off choice.
     */
    data class CanalPayload(val id: String, val etat: Boolean)

    /**
     * Wraps one page of activities, with the list under the activites key.
     */
    data class ActivitesResponse(val activites: List<ActiviteOverview>)

    /**
     * The activities of the stay, with its start and end dates as the server writes them.
     */
    data class SejourActivitesResponse(
        @Json(name = "date_debut") val dateDebut: String,
        @Json(name = "date_fin") val dateFin: String,
        val activites: List<ActiviteOverview>
    )

    /**
     * The Stripe token of the payment.
     */
    data class PaiementPayload(val token: String)

    /**
     * Body of mettreUnRappel.
     */
    data class Rappel(val rappel: Boolean)

    /**
     * places pre-reserved until validite (ISO date-time).
     */
    data class TokenReservationActivite(
        val token: String,
        val places: Int,
        val validite: String
    )

    /**
     * Saved participants arrive under a favoris key, not as a bare array.
     */
    data class FavorisInscriptionResponse(val favoris: List<FavoriInscription>)

    /**
     * Search criteria for campsites; null criteria are left out. filtres is the filter tree
     * (business/filters) already encoded as JSON and written unchanged.
     */
    data class SearchQueryPayload(
        @Json(name = "hote_id") val hoteId: String? = null,
        @Json(name = "date_debut") val dateDebut: String? = null,
        @Json(name = "date_fin") val dateFin: String? = null,
        val personnes: Int? = null,
        @Json(name = "type_hebergement") val typeHebergement: String? = null,
        @RawJson val filtres: ByteString? = null
    )

    /**
     * Body of ajouterMaPromo: {"code": ...}.
     */
    data class CodePromo(val code: String)

    /**
     * Minimal host entry returned by getHotesNames.
     */
    data class HoteNom(
        val id: String,
        val nom: String,
        val url: String
    )

    /**
     * Both fields are nullable: lists may be missing, and so may the campsite position in camping.
     */
    data class ListGenericItemOverview(
        val lists: List<GenericItemOverview>?,
        val camping: CampingLocation?
    )

    /**
     * Campsite position as latitude and longitude in doubles.
     */
    data class CampingLocation(
        val lat: Double,
        val lng: Double
    )

    /**
     * Editing rule for one profile attribute; longueurMax null means no length limit.
     */
    data class ProfileConfig(
        val attribut: String,
        @Json(name = "longueur_max") val longueurMax: Int?,
        val modifiable: Boolean,
        val obligatoire: Boolean?
    )
}
