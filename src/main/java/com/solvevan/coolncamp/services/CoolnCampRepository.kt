/*
 * Implements CoolnCampService by forwarding each call, with its arguments unchanged, to one of the
 * two CoolnCampService instances given at construction, and returns that delegate's Single,
 * Observable or Completable as it is. Account, profile, message, stay, activity, favourite,
 * channel and search calls go to serviceWithoutCache, while host, booking-engine, generic-list,
 * rental, pitch and review reads go to serviceWithCache. The class keeps no state of its own and
 * adds no scheduling, retry or error mapping, so subscribers get the delegate's results and errors
 * directly. Choosing which delegate a method uses is the only decision made here.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.data.Canal
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.CriteresAvisClient
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourHome
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.TypeSejour
import com.solvevan.coolncamp.data.VersionJson

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Both delegates are public vals, so callers can reach either one and skip this routing. Nothing
 * checks that they are different objects; if the same instance is passed twice, every method ends
 * up on it.
 */
class CoolnCampRepository(val serviceWithCache: CoolnCampService, val serviceWithoutCache: CoolnCampService): CoolnCampService {
    /**
     * Methods without a declared return type take the delegate's return type through inference, so
     * a change in the interface signature carries through here with no edit.
     */
    override fun stats(payload: CoolnCampService.StatsPayload) = serviceWithoutCache.stats(payload)
    override fun versions(): Single<VersionJson> = serviceWithoutCache.versions()

    override fun legal(): Single<Legal> = serviceWithoutCache.legal()
    /**
     * The account methods from here to setAbonnementNewsletter all use the uncached delegate, so a
     * read with moi follows the same path as the writes made through modifierProfil,
     * suppressionCompte and the subscription setters.
     */
    override fun moi() = serviceWithoutCache.moi()
    override fun profilsRegles() = serviceWithoutCache.profilsRegles()
    override fun creationCompteRegles() = serviceWithoutCache.creationCompteRegles()
    override fun modifierProfil(payload: CoolnCampService.UserProfilePayload) = serviceWithoutCache.modifierProfil(payload)
    override fun suppressionCompte(payload: CoolnCampService.SupprimerComptePayload) = serviceWithoutCache.suppressionCompte(payload)

    override fun modifierImmatriculations(payload: CoolnCampService.ImmatriculationsPayload) = serviceWithoutCache.modifierImmatriculations(payload)

    override fun setAbonnementFidelite(payload: CoolnCampService.UserProfilePayload) = serviceWithoutCache.setAbonnementFidelite(payload)
    override fun setAbonnementNewsletter(payload: CoolnCampService.NewsletterPayload) = serviceWithoutCache.setAbonnementNewsletter(payload)
    /**
     * The booking-engine individuals are listed, added, updated and removed through one delegate.
     * The id given to remove and update is passed through unchecked.
     */
    override fun getIndividusMoteurResa() = serviceWithoutCache.getIndividusMoteurResa()
    override fun removeIndividuMoteurResa(id: String) = serviceWithoutCache.removeIndividuMoteurResa(id)
    override fun addIndividuMoteurResa(payload: CoolnCampService.IndividuMoteurResaPayload) = serviceWithoutCache.addIndividuMoteurResa(payload)
    override fun updateIndividuMoteurResa(id: String, payload: CoolnCampService.IndividuMoteurResaPayload) = serviceWithoutCache.updateIndividuMoteurResa(id, payload)

    /**
     * Messages are listed and deleted through the same uncached delegate, so a list taken after
     * supprimerMonMessage comes from the same source as the delete.
     */
    override fun mesMessages(): Observable<List<Message>> = serviceWithoutCache.mesMessages()
    override fun supprimerMonMessage(id: String) = serviceWithoutCache.supprimerMonMessage(id)

    /**
     * The stay list and the codes added by ajouterMonSejour and ajouterMaPromo share the uncached
     * delegate. A list requested after one of those Completables finishes therefore goes to the
     * same service that took the code.
     */
    override fun mesSejours(): Observable<List<SejourOverview>> = serviceWithoutCache.mesSejours()
    override fun ajouterMonSejour(payload: CoolnCampService.CodeSejour): Completable = serviceWithoutCache.ajouterMonSejour(payload)
    override fun ajouterMaPromo(payload: CoolnCampService.CodePromo): Completable = serviceWithoutCache.ajouterMaPromo(payload)
    override fun ajouterSejourTO(payload: CoolnCampService.SejourToPayload) = serviceWithoutCache.ajouterSejourTO(payload)
    override fun demanderAideSejour(payload: CoolnCampService.AideSejourPayload) = serviceWithoutCache.demanderAideSejour(payload)
    /**
     * Single-stay reads take only the stay id, and nothing here checks that the id comes from
     * mesSejours.
     */
    override fun sejour(id: String): Single<Sejour> = serviceWithoutCache.sejour(id)
    override fun sejourHome(id: String): Single<SejourHome> = serviceWithoutCache.sejourHome(id)
    /**
     * Stay-scoped writes like this one take the stay id and the payload separately and hand both
     * on together. The payload is not checked or copied here.
     */
    override fun declarerEta(id: String, payload: CoolnCampService.DeclarationPayload) = serviceWithoutCache.declarerEta(id, payload)

    override fun tickets(id: String) = serviceWithoutCache.tickets(id)
    override fun signalerPb(id: String, payload: CoolnCampService.TicketPayload) = serviceWithoutCache.signalerPb(id, payload)

    /**
     * The comfort options list and demanderOptionsConfort both use the uncached delegate. The
     * request names the stay by id and the option by confortId.
     */
    override fun optionsConfort(id: String): Observable<List<Confort>> = serviceWithoutCache.optionsConfort(id)
    override fun demanderOptionsConfort(id: String, confortId: String, payload: CoolnCampService.ConfortPayload) = serviceWithoutCache.demanderOptionsConfort(id, confortId, payload)

    override fun etatDesLieux(id: String): Single<EtatDesLieux> = serviceWithoutCache.etatDesLieux(id)
    override fun envoyerEtatDesLieux(id: String, payload: CoolnCampService.EtatDesLieuxPayload) = serviceWithoutCache.envoyerEtatDesLieux(id, payload)

    override fun inviterSejournant(id: String, payload: CoolnCampService.Email) = serviceWithoutCache.inviterSejournant(id, payload)
    override fun revoquerSejournant(id: String, payload: CoolnCampService.Email) = serviceWithoutCache.revoquerSejournant(id, payload)

    /**
     * Luggage categories are read and replaced through the same delegate. majBagages passes the
     * whole payload list, and an empty list is forwarded as is.
     */
    override fun bagages(id: String): Observable<List<BagageCategory>> = serviceWithoutCache.bagages(id)
    override fun majBagages(id: String, payload: List<CoolnCampService.BagagePayload>) = serviceWithoutCache.majBagages(id, payload)
    override fun typesSejour(sejourId: String): Single<List<TypeSejour>> = serviceWithoutCache.typesSejour(sejourId)
    override fun declarerTypeSejour(sejourId: String, payload: CoolnCampService.DeclareTypeSejour) = serviceWithoutCache.declarerTypeSejour(sejourId, payload)

    override fun activitesFiltresAnimations(hoteId: String): Single<ActiviteFiltres> = serviceWithoutCache.activitesFiltresAnimations(hoteId)
    /**
     * The paging values page and limit and the nullable filter strings reach the delegate exactly
     * as given. A null filter is not turned into an empty string or a default here.
     */
    override fun activites(id: String, date: String, page: Int, limit: Int, filtreCategories: String?, filtreParticipants: String?) = serviceWithoutCache.activites(id, date, page, limit, filtreCategories, filtreParticipants)
    override fun sejourActivitesFiltresAnimations(sejourId: String): Single<ActiviteFiltres> = serviceWithoutCache.sejourActivitesFiltresAnimations(sejourId)
    override fun sejourActivitesFiltresMesAnimations(sejourId: String): Single<ActiviteFiltres> = serviceWithoutCache.sejourActivitesFiltresMesAnimations(sejourId)
    /**
     * filtreMesAnimations is a plain Boolean that is always sent, while the category and
     * participant filters may be null, as in activites.
     */
    override fun sejourActivites(sejourId: String, filtreMesAnimations: Boolean, filtreCategories: String?, filtreParticipants: String?) = serviceWithoutCache.sejourActivites(sejourId, filtreMesAnimations, filtreCategories, filtreParticipants)
    override fun sejourActivite(sejourId: String, activiteId: String): Single<Activite> = serviceWithoutCache.sejourActivite(sejourId, activiteId)
    override fun activite(hoteId: String, activiteId: String): Single<Activite> = serviceWithoutCache.activite(hoteId, activiteId)
    override fun paiementActivite(sejourId: String, activiteId: String, payload: CoolnCampService.PaiementPayload) = serviceWithoutCache.paiementActivite(sejourId, activiteId, payload)
    override fun mettreUnRappel(sejourId: String, activiteId: String, payload: CoolnCampService.Rappel) = serviceWithoutCache.mettreUnRappel(sejourId, activiteId, payload)
    override fun donnerMonAvis(sejourId: String, activiteId: String, payload: MonAvis) = serviceWithoutCache.donnerMonAvis(sejourId, activiteId, payload)
    /**
     * Pre-reservation runs as a sequence of separate calls. Places are held with nbPlaces, the
     * hold is released with the preReservationId it produced, and participants are sent or changed
     * against the same sejourId and activiteId. This class tracks none of these ids between calls.
     */
    override fun preReserverPlacesActivite(sejourId: String, activiteId: String, nbPlaces: Int) = serviceWithoutCache.preReserverPlacesActivite(sejourId, activiteId, nbPlaces)
    override fun annulerPreReserverPlacesActivite(sejourId: String, activiteId: String, preReservationId: String) = serviceWithoutCache.annulerPreReserverPlacesActivite(sejourId, activiteId, preReservationId)
    /**
     * The four participant methods differ only in which delegate endpoint they reach, plain or
     * paid and send or modify. All of them take the same InscriptionsActivite payload.
     */
    override fun envoyerParticipantsPreReservationActivite(sejourId: String, activiteId: String, payload: InscriptionsActivite) = serviceWithoutCache.envoyerParticipantsPreReservationActivite(sejourId, activiteId, payload)
    override fun modifierParticipantsPreReservationActivite(sejourId: String, activiteId: String, payload: InscriptionsActivite) = serviceWithoutCache.modifierParticipantsPreReservationActivite(sejourId, activiteId, payload)
    override fun envoyerParticipantsPreReservationActivitePayant(sejourId: String, activiteId: String, payload: InscriptionsActivite) = serviceWithoutCache.envoyerParticipantsPreReservationActivitePayant(sejourId, activiteId, payload)
    override fun modifierParticipantsPreReservationActivitePayant(sejourId: String, activiteId: String, payload: InscriptionsActivite) = serviceWithoutCache.modifierParticipantsPreReservationActivitePayant(sejourId, activiteId, payload)

    /**
     * All five favourite methods use one delegate, so a read made after ajouterFavori,
     * modifierFavori or supprimerFavori goes where the change was sent.
     */
    override fun getAllFavoris(): Single<CoolnCampService.FavorisInscriptionResponse> = serviceWithoutCache.getAllFavoris()
    override fun favori(favorisId: String): Single<FavoriInscription> = serviceWithoutCache.favori(favorisId)
    override fun modifierFavori(favorisId: String, payload: FavoriInscription): Single<FavoriInscription> = serviceWithoutCache.modifierFavori(favorisId, payload)
    override fun supprimerFavori(favorisId: String): Completable = serviceWithoutCache.supprimerFavori(favorisId)
    override fun ajouterFavori(payload: CreateFavoriInscription): Single<FavoriInscription> = serviceWithoutCache.ajouterFavori(payload)

    /**
     * The notification channels are changed by majCanaux, so they are read without cache too.
     */
    override fun canaux(id: String): Single<List<Canal>> = serviceWithoutCache.canaux(id)
    /**
     * This is the write that pairs with canaux above. The whole list of channel payloads is
     * forwarded in one call.
     */
    override fun majCanaux(id: String, payload: List<CoolnCampService.CanalPayload>) = serviceWithoutCache.majCanaux(id, payload)


    /**
     * Search is the last method routed to the uncached delegate. Each method from eta onward goes
     * to serviceWithCache instead.
     */
    override fun searchHotes(payload: CoolnCampService.SearchQueryPayload): Observable<List<HoteOverview>> = serviceWithoutCache.searchHotes(payload)

    /**
     * eta reads through the cached delegate, while declarerEta, for the same id, writes through
     * the uncached one.
     */
    override fun eta(id: String): Single<CoolnCampService.EtaPayload> = serviceWithCache.eta(id)
    override fun getHotesNames(): Observable<List<CoolnCampService.HoteNom>> = serviceWithCache.getHotesNames()
    /**
     * The nullable accommodation type, date range and person count are all forwarded to
     * serviceWithCache as given, with null left unchanged.
     */
    override fun hote(id: String, typeHebergement: String?, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Hote>  = serviceWithCache.hote(id, typeHebergement, dateDebut, dateFin, personnes)
    override fun moteurReservation(id: String): Single<MoteurReservation> = serviceWithCache.moteurReservation(id)
    /**
     * typeListe is sent as a free string with an optional hote or sejour scope, and the ById
     * variant adds idItem to fetch one entry from the same list.
     */
    override fun listGenerique(typeListe: String, hoteId: String?, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> = serviceWithCache.listGenerique(typeListe, hoteId, sejourId)
    override fun listGeneriqueById(typeListe: String, idItem: String, hoteId: String?, sejourId: String?): Single<GenericItem>
            = serviceWithCache.listGeneriqueById(typeListe, idItem, hoteId, sejourId)

    /**
     * Rentals, like pitches below, are listed with the same optional dateDebut, dateFin and
     * personnes filters as hote. Each one is then fetched by idItem with the same filters
     * repeated.
     */
    override fun locations(id: String, dateDebut: String?, dateFin: String?, personnes: Int?): Observable<List<LocationOverview>> = serviceWithCache.locations(id, dateDebut, dateFin, personnes)

    /**
     * Passing the same dates and person count as the list call keeps a single rental's request
     * parameters in step with the overview it was picked from.
     */
    override fun locationById(id: String, idItem: String, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Location> = serviceWithCache.locationById(id, idItem, dateDebut, dateFin, personnes)

    override fun emplacements(id: String, dateDebut: String?, dateFin: String?, personnes: Int?): Observable<List<EmplacementOverview>> = serviceWithCache.emplacements(id, dateDebut, dateFin, personnes)

    override fun emplacementById(id: String, idItem: String, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Emplacement> = serviceWithCache.emplacementById(id, idItem, dateDebut, dateFin, personnes)

    /**
     * The review criteria for a host id come from the cached delegate, along with the paged
     * reviews that follow.
     */
    override fun criteresAvisClients(id: String): Single<CriteresAvisClient> = serviceWithCache.criteresAvisClients(id)
    /**
     * lang, page and limit are required, and only type_hebergement may be null. All of them reach
     * serviceWithCache unchanged.
     */
    override fun avisClients(id: String, lang: String, page: Int, limit: Int, type_hebergement: String?): Single<AvisClient> = serviceWithCache.avisClients(id, lang, page, limit, type_hebergement)

}
