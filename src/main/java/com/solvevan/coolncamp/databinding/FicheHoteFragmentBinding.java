/*
 * Turns the fiche_hote_fragment layout into a typed holder that exposes each of its identified
 * views as a public final field. Either inflate entry point inflates the layout and hands its root
 * to bind. bind looks up every id in a fixed order beneath that root and stops at the first one
 * that is absent, throwing with that id's resource name. When every lookup succeeds, bind passes
 * the views, in the same order, to the private constructor. The three included layouts are stored
 * as their own bindings rather than as raw views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.custom.NamedPictoView;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * The constructor is private and bind is the only place that calls it, so every instance has
 * passed the full set of null checks and all of its view fields are non-null.
 */
public final class FicheHoteFragmentBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so a layout whose top element is another class fails with ClassCastException
     * in bind before this field is ever set.
     */
    private final LinearLayout rootView;

    /**
     * Parameters map one-to-one, by position, onto the public fields. Most of them are TextView or
     * LinearLayout, so swapping two arguments of the same type in bind's call would still compile
     * but point a field at the wrong widget. Adding a view means adding a parameter, an
     * assignment, a field and a lookup with its argument in bind, all kept in the same relative
     * order.
     */
    private FicheHoteFragmentBinding(LinearLayout rootView, View anchorStickyButton,
            TextView ficheHoteAVotreEcouteTextview, LinearLayout ficheHoteAccessRapideButtonsLayout, FlexboxLayout ficheHoteAccessRapideIconesFlexbox, LinearLayout ficheHoteAccessRapideLayout,
            TextView ficheHoteAccrocheBas, TextView ficheHoteAccrocheHaut, TextView ficheHoteAvisClientsNbNotes, TextView ficheHoteAvisClientsNoteGlobale, TextView ficheHoteAvisClientsNoteMax, LinearLayout ficheHoteAvisLayout,
            FlowLayout ficheHoteBadgesLayout, LinearLayout ficheHoteContactLayout, TextView ficheHoteContactTextview, CoordinatorLayout ficheHoteContent, TextView ficheHoteDatesOuvertures, TextView ficheHoteDescriptionBas,
            LinearLayout ficheHoteDescriptionBasLayout, TextView ficheHoteDescriptionHaut, LinearLayout ficheHoteDescriptionHautLayout, RecyclerView ficheHoteEncartsAccesRapidesRecyclerview, TextView ficheHoteHoteEmail, TextView ficheHoteHoteRnet,
            TextView ficheHoteHoteTel, TextView ficheHoteHoteWeb, HebergementIdentiteLayout ficheHoteIdentiteLayout, ImageView ficheHoteImage, LinearLayout ficheHoteImageLayout,
            SliderLayout ficheHoteImageSlider, TextView ficheHoteLabelPrincipalDescription, ImageView ficheHoteLabelPrincipalImage, LinearLayout ficheHoteLabelPrincipalLayout, RecyclerView ficheHoteLabelsImagesRecyclerview, LinearLayout ficheHoteLabelsLayout,
            RecyclerView ficheHoteLabelsPartenairesImagesRecyclerview, LinearLayout ficheHoteLabelsPartenairesLayout, TextView ficheHoteLabelsPartenairesTextview, TextView ficheHoteLabelsTextview, TextView ficheHoteLieu, FlexboxLayout ficheHoteLocationEmplacementFlexbox,

            LinearLayout ficheHoteMenuLayout, NamedPictoView ficheHoteNavigationImageButton, TextView ficheHoteNbEmplacements,
            TextView ficheHoteNbEmplacementsDont, ImageView ficheHoteNbEmplacementsIcon, RelativeLayout ficheHoteNbEmplacementsLayout, TextView ficheHoteNbLocations, TextView ficheHoteNbLocationsDont,
            ImageView ficheHoteNbLocationsIcon, RelativeLayout ficheHoteNbLocationsLayout, Button ficheHoteNotifactionButton, TextView ficheHoteNousJoindreTextview, LinearLayout ficheHoteNousSuivreLayout,
            TextView ficheHoteNousSuivreTextview, TextView ficheHoteParMailTextview, TextView ficheHoteParTelephoneTextview, ImageView ficheHotePictoCarte, FlowLayout ficheHoteReseauxSociauxFlowlayout,
            NestedScrollView ficheHoteScrollView, LoaderLayoutBinding includeLoaderLayout, FicheHoteSegmentationAmbianceYellohLayoutBinding segmentationAmbianceYellohLayout, FicheHoteSegmentationPrestationsYellohLayoutBinding segmentationPrestationsYellohLayout,
            LinearLayout stickyButtonFlowlayout, Button stickyButtonHebergement, LinearLayout stickyButtonLayout,
            TextView stickyButtonNbNuitsComplementTextview, TextView stickyButtonNbNuitsTextview, TextView stickyButtonTarifBarreTextview,
            TextView stickyButtonTarifReductionTextview, TextView stickyButtonTarifTextview
            ) {
        // These are plain assignments with no checks. The non-null guarantee for every field comes
        // from bind, which rejects any missing view before reaching here.
        this.rootView = rootView;
        this.anchorStickyButton = anchorStickyButton;
        this.ficheHoteAVotreEcouteTextview = ficheHoteAVotreEcouteTextview;
        this.ficheHoteAccessRapideButtonsLayout = ficheHoteAccessRapideButtonsLayout;
        this.ficheHoteAccessRapideIconesFlexbox = ficheHoteAccessRapideIconesFlexbox;
        this.ficheHoteAccessRapideLayout = ficheHoteAccessRapideLayout;
        this.ficheHoteAccrocheBas = ficheHoteAccrocheBas;
        this.ficheHoteAccrocheHaut = ficheHoteAccrocheHaut;
        this.ficheHoteAvisClientsNbNotes = ficheHoteAvisClientsNbNotes;
        this.ficheHoteAvisClientsNoteGlobale = ficheHoteAvisClientsNoteGlobale;
        this.ficheHoteAvisClientsNoteMax = ficheHoteAvisClientsNoteMax;
        this.ficheHoteAvisLayout = ficheHoteAvisLayout;
        this.ficheHoteBadgesLayout = ficheHoteBadgesLayout;
        this.ficheHoteContactLayout = ficheHoteContactLayout;
        this.ficheHoteContactTextview = ficheHoteContactTextview;
        this.ficheHoteContent = ficheHoteContent;
        this.ficheHoteDatesOuvertures = ficheHoteDatesOuvertures;
        this.ficheHoteDescriptionBas = ficheHoteDescriptionBas;
        this.ficheHoteDescriptionBasLayout = ficheHoteDescriptionBasLayout;
        this.ficheHoteDescriptionHaut = ficheHoteDescriptionHaut;
        this.ficheHoteDescriptionHautLayout = ficheHoteDescriptionHautLayout;
        this.ficheHoteEncartsAccesRapidesRecyclerview = ficheHoteEncartsAccesRapidesRecyclerview;
        this.ficheHoteHoteEmail = ficheHoteHoteEmail;
        this.ficheHoteHoteRnet = ficheHoteHoteRnet;
        this.ficheHoteHoteTel = ficheHoteHoteTel;
        this.ficheHoteHoteWeb = ficheHoteHoteWeb;
        this.ficheHoteIdentiteLayout = ficheHoteIdentiteLayout;
        this.ficheHoteImage = ficheHoteImage;
        this.ficheHoteImageLayout = ficheHoteImageLayout;
        this.ficheHoteImageSlider = ficheHoteImageSlider;
        this.ficheHoteLabelPrincipalDescription = ficheHoteLabelPrincipalDescription;
        this.ficheHoteLabelPrincipalImage = ficheHoteLabelPrincipalImage;
        this.ficheHoteLabelPrincipalLayout = ficheHoteLabelPrincipalLayout;
        this.ficheHoteLabelsImagesRecyclerview = ficheHoteLabelsImagesRecyclerview;
        this.ficheHoteLabelsLayout = ficheHoteLabelsLayout;
        this.ficheHoteLabelsPartenairesImagesRecyclerview = ficheHoteLabelsPartenairesImagesRecyclerview;
        this.ficheHoteLabelsPartenairesLayout = ficheHoteLabelsPartenairesLayout;
        this.ficheHoteLabelsPartenairesTextview = ficheHoteLabelsPartenairesTextview;
        this.ficheHoteLabelsTextview = ficheHoteLabelsTextview;
        this.ficheHoteLieu = ficheHoteLieu;
        this.ficheHoteLocationEmplacementFlexbox = ficheHoteLocationEmplacementFlexbox;
        this.ficheHoteMenuLayout = ficheHoteMenuLayout;
        this.ficheHoteNavigationImageButton = ficheHoteNavigationImageButton;
        this.ficheHoteNbEmplacements = ficheHoteNbEmplacements;
        this.ficheHoteNbEmplacementsDont = ficheHoteNbEmplacementsDont;
        this.ficheHoteNbEmplacementsIcon = ficheHoteNbEmplacementsIcon;
        this.ficheHoteNbEmplacementsLayout = ficheHoteNbEmplacementsLayout;
        this.ficheHoteNbLocations = ficheHoteNbLocations;
        this.ficheHoteNbLocationsDont = ficheHoteNbLocationsDont;
        this.ficheHoteNbLocationsIcon = ficheHoteNbLocationsIcon;
        this.ficheHoteNbLocationsLayout = ficheHoteNbLocationsLayout;
        this.ficheHoteNotifactionButton = ficheHoteNotifactionButton;
        this.ficheHoteNousJoindreTextview = ficheHoteNousJoindreTextview;
        this.ficheHoteNousSuivreLayout = ficheHoteNousSuivreLayout;
        this.ficheHoteNousSuivreTextview = ficheHoteNousSuivreTextview;
        this.ficheHoteParMailTextview = ficheHoteParMailTextview;
        this.ficheHoteParTelephoneTextview = ficheHoteParTelephoneTextview;
        this.ficheHotePictoCarte = ficheHotePictoCarte;
        this.ficheHoteReseauxSociauxFlowlayout = ficheHoteReseauxSociauxFlowlayout;
        this.ficheHoteScrollView = ficheHoteScrollView;
        // The three included layouts arrive here already wrapped in their own binding objects.
        // Callers reach the inner views of those includes through the nested objects, not through
        // fields of this class.
        this.includeLoaderLayout = includeLoaderLayout;
        this.segmentationAmbianceYellohLayout = segmentationAmbianceYellohLayout;
        this.segmentationPrestationsYellohLayout = segmentationPrestationsYellohLayout;
        this.stickyButtonFlowlayout = stickyButtonFlowlayout;
        this.stickyButtonHebergement = stickyButtonHebergement;
        this.stickyButtonLayout = stickyButtonLayout;
        this.stickyButtonNbNuitsComplementTextview = stickyButtonNbNuitsComplementTextview;
        this.stickyButtonNbNuitsTextview = stickyButtonNbNuitsTextview;
        this.stickyButtonTarifBarreTextview = stickyButtonTarifBarreTextview;
        this.stickyButtonTarifReductionTextview = stickyButtonTarifReductionTextview;
        this.stickyButtonTarifTextview = stickyButtonTarifTextview;
    }

    /**
     * Returns the same View object that was passed to bind, typed as LinearLayout. The ViewBinding
     * interface lets generic code obtain it without knowing this class.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers with no parent. Inflating against a null parent means the
     * root's layout_ attributes from the XML have no parent to build LayoutParams from, so they
     * are not applied until the view is added somewhere.
     */
    public static FicheHoteFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because parent.addView is then called
     * and a null parent throws NullPointerException. With attachToParent false, the parent may be
     * null and only serves to produce the root's layout parameters during inflation.
     */
    public static FicheHoteFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach, so the
        // returned View is the layout's own root. Had true been passed, LayoutInflater would
        // return the parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fiche_hote_fragment, parent, false);
        // Only the attach step depends on the flag; inflation and binding are the same in both
        // cases.
        if (attachToParent) {
            // Attaching here keeps the parent-derived LayoutParams set during inflation and
            // appends the root as the parent's last child.
            parent.addView(root);
        }
        // bind runs after the optional attach, so if bind throws, the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Accepts any View, normally one inflated from fiche_hote_fragment. It searches beneath that
     * view for each id and needs the view itself to be a LinearLayout for the final cast. Every
     * lookup must succeed, because this binding has no optional views.
     */
    public static FicheHoteFragmentBinding bind(View rootView) {
        // Every view is required; the first one not found is reported by its resource name.
        int id;
        // The labelled block lets each failed check jump straight past the constructor call to the
        // error code below, with id still holding the resource id just looked up. Control cannot
        // fall out of the block's end, because the block finishes with a return.
        missingId: {
            // Setting id before every lookup is what keeps the error message accurate: whichever
            // check breaks, id holds the id of that check's view.
            id = R.id.anchor_sticky_button;
            // findChildViewById returns null when no descendant carries the id. Its generic result
            // is cast to the declared local type, so a view of a different class under this id
            // raises ClassCastException instead of the missing-view error.
            View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
            // A null result breaks out at once, skipping every later lookup and the constructor;
            // no partial binding is created or returned.
            if (anchorStickyButton == null) {
                break missingId;
            }

            // Checks run one after another in this fixed order, and the first null ends the whole
            // bind. For example, a layout lacking both fiche_hote_a_votre_ecoute_textview and
            // fiche_hote_lieu reports only the former.
            id = R.id.fiche_hote_a_votre_ecoute_textview;
            TextView ficheHoteAVotreEcouteTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAVotreEcouteTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_access_rapide_buttons_layout;
            LinearLayout ficheHoteAccessRapideButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAccessRapideButtonsLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_access_rapide_icones_flexbox;
            FlexboxLayout ficheHoteAccessRapideIconesFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAccessRapideIconesFlexbox == null) {
                break missingId;
            }

            id = R.id.fiche_hote_access_rapide_layout;
            LinearLayout ficheHoteAccessRapideLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAccessRapideLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_accroche_bas;
            TextView ficheHoteAccrocheBas = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAccrocheBas == null) {
                break missingId;
            }

            id = R.id.fiche_hote_accroche_haut;
            TextView ficheHoteAccrocheHaut = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAccrocheHaut == null) {
                break missingId;
            }

            id = R.id.fiche_hote_avis_clients_nb_notes;
            TextView ficheHoteAvisClientsNbNotes = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAvisClientsNbNotes == null) {
                break missingId;
            }

            id = R.id.fiche_hote_avis_clients_note_globale;
            TextView ficheHoteAvisClientsNoteGlobale = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAvisClientsNoteGlobale == null) {
                break missingId;
            }

            id = R.id.fiche_hote_avis_clients_note_max;
            TextView ficheHoteAvisClientsNoteMax = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAvisClientsNoteMax == null) {
                break missingId;
            }

            id = R.id.fiche_hote_avis_layout;
            LinearLayout ficheHoteAvisLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteAvisLayout == null) {
                break missingId;
            }

            // FlowLayout here is the app's own class from views.util, while FlexboxLayout
            // elsewhere comes from the flexbox library. The XML element under each id must be of
            // the matching class, or the cast in the lookup fails.
            id = R.id.fiche_hote_badges_layout;
            FlowLayout ficheHoteBadgesLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteBadgesLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_contact_layout;
            LinearLayout ficheHoteContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteContactLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_contact_textview;
            TextView ficheHoteContactTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteContactTextview == null) {
                break missingId;
            }

            // This CoordinatorLayout is a descendant found by id, not the root itself; getRoot
            // returns the outer LinearLayout instead.
            id = R.id.fiche_hote_content;
            CoordinatorLayout ficheHoteContent = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteContent == null) {
                break missingId;
            }

            id = R.id.fiche_hote_dates_ouvertures;
            TextView ficheHoteDatesOuvertures = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteDatesOuvertures == null) {
                break missingId;
            }

            id = R.id.fiche_hote_description_bas;
            TextView ficheHoteDescriptionBas = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteDescriptionBas == null) {
                break missingId;
            }

            id = R.id.fiche_hote_description_bas_layout;
            LinearLayout ficheHoteDescriptionBasLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteDescriptionBasLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_description_haut;
            TextView ficheHoteDescriptionHaut = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteDescriptionHaut == null) {
                break missingId;
            }

            id = R.id.fiche_hote_description_haut_layout;
            LinearLayout ficheHoteDescriptionHautLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteDescriptionHautLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_encarts_acces_rapides_recyclerview;
            RecyclerView ficheHoteEncartsAccesRapidesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteEncartsAccesRapidesRecyclerview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_hote_email;
            TextView ficheHoteHoteEmail = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteHoteEmail == null) {
                break missingId;
            }

            id = R.id.fiche_hote_hote_rnet;
            TextView ficheHoteHoteRnet = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteHoteRnet == null) {
                break missingId;
            }

            id = R.id.fiche_hote_hote_tel;
            TextView ficheHoteHoteTel = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteHoteTel == null) {
                break missingId;
            }

            id = R.id.fiche_hote_hote_web;
            TextView ficheHoteHoteWeb = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteHoteWeb == null) {
                break missingId;
            }

            // The R.id name must match the id in the XML exactly, including its mixed case, or
            // this line does not compile.
            id = R.id.fiche_hote_identiteLayout;
            HebergementIdentiteLayout ficheHoteIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteIdentiteLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_image;
            ImageView ficheHoteImage = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteImage == null) {
                break missingId;
            }

            id = R.id.fiche_hote_image_layout;
            LinearLayout ficheHoteImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteImageLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_image_slider;
            SliderLayout ficheHoteImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteImageSlider == null) {
                break missingId;
            }

            id = R.id.fiche_hote_label_principal_description;
            TextView ficheHoteLabelPrincipalDescription = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelPrincipalDescription == null) {
                break missingId;
            }

            id = R.id.fiche_hote_label_principal_image;
            ImageView ficheHoteLabelPrincipalImage = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelPrincipalImage == null) {
                break missingId;
            }

            id = R.id.fiche_hote_label_principal_layout;
            LinearLayout ficheHoteLabelPrincipalLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelPrincipalLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_labels_images_recyclerview;
            RecyclerView ficheHoteLabelsImagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelsImagesRecyclerview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_labels_layout;
            LinearLayout ficheHoteLabelsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelsLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_labels_partenaires_images_recyclerview;
            RecyclerView ficheHoteLabelsPartenairesImagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelsPartenairesImagesRecyclerview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_labels_partenaires_layout;
            LinearLayout ficheHoteLabelsPartenairesLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelsPartenairesLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_labels_partenaires_textview;
            TextView ficheHoteLabelsPartenairesTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelsPartenairesTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_labels_textview;
            TextView ficheHoteLabelsTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLabelsTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_lieu;
            TextView ficheHoteLieu = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLieu == null) {
                break missingId;
            }

            id = R.id.fiche_hote_location_emplacement_flexbox;
            FlexboxLayout ficheHoteLocationEmplacementFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteLocationEmplacementFlexbox == null) {
                break missingId;
            }

            id = R.id.fiche_hote_menu_layout;
            LinearLayout ficheHoteMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteMenuLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_navigation_image_button;
            NamedPictoView ficheHoteNavigationImageButton = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNavigationImageButton == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_emplacements;
            TextView ficheHoteNbEmplacements = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbEmplacements == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_emplacements_dont;
            TextView ficheHoteNbEmplacementsDont = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbEmplacementsDont == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_emplacements_icon;
            ImageView ficheHoteNbEmplacementsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbEmplacementsIcon == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_emplacements_layout;
            RelativeLayout ficheHoteNbEmplacementsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbEmplacementsLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_locations;
            TextView ficheHoteNbLocations = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbLocations == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_locations_dont;
            TextView ficheHoteNbLocationsDont = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbLocationsDont == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_locations_icon;
            ImageView ficheHoteNbLocationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbLocationsIcon == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nb_locations_layout;
            RelativeLayout ficheHoteNbLocationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNbLocationsLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_notifaction_button;
            Button ficheHoteNotifactionButton = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNotifactionButton == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nous_joindre_textview;
            TextView ficheHoteNousJoindreTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNousJoindreTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nous_suivre_layout;
            LinearLayout ficheHoteNousSuivreLayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNousSuivreLayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_nous_suivre_textview;
            TextView ficheHoteNousSuivreTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteNousSuivreTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_par_mail_textview;
            TextView ficheHoteParMailTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteParMailTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_par_telephone_textview;
            TextView ficheHoteParTelephoneTextview = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteParTelephoneTextview == null) {
                break missingId;
            }

            id = R.id.fiche_hote_picto_carte;
            ImageView ficheHotePictoCarte = ViewBindings.findChildViewById(rootView, id);
            if (ficheHotePictoCarte == null) {
                break missingId;
            }

            id = R.id.fiche_hote_reseaux_sociaux_flowlayout;
            FlowLayout ficheHoteReseauxSociauxFlowlayout = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteReseauxSociauxFlowlayout == null) {
                break missingId;
            }

            id = R.id.fiche_hote_scrollView;
            NestedScrollView ficheHoteScrollView = ViewBindings.findChildViewById(rootView, id);
            if (ficheHoteScrollView == null) {
                break missingId;
            }

            // The include's id is looked up as a plain View because only its root is needed at
            // this point. Its inner views are resolved by LoaderLayoutBinding.bind in the next
            // step, not by this method.
            id = R.id.include_loader_layout;
            View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeLoaderLayout == null) {
                break missingId;
            }
            // The nested binding is built right away, before any later lookup. The constructor
            // receives this binding object, not the View found just above.
            LoaderLayoutBinding includeLoaderLayoutBinding = LoaderLayoutBinding.bind(includeLoaderLayout);

            // The same two-step pattern applies to each include: first find the include's root by
            // its id, then build that layout's own binding from it.
            id = R.id.segmentation_ambiance_yelloh_layout;
            View segmentationAmbianceYellohLayout = ViewBindings.findChildViewById(rootView, id);
            if (segmentationAmbianceYellohLayout == null) {
                break missingId;
            }
            // Only the nested binding is passed on; the located View is not kept in a separate
            // field of this class.
            FicheHoteSegmentationAmbianceYellohLayoutBinding segmentationAmbianceYellohLayoutBinding = FicheHoteSegmentationAmbianceYellohLayoutBinding.bind(segmentationAmbianceYellohLayout);

            id = R.id.segmentation_prestations_yelloh_layout;
            View segmentationPrestationsYellohLayout = ViewBindings.findChildViewById(rootView, id);
            if (segmentationPrestationsYellohLayout == null) {
                break missingId;
            }
            // Last of the three nested bindings; from here on, the lookups return ordinary views
            // again.
            FicheHoteSegmentationPrestationsYellohLayoutBinding segmentationPrestationsYellohLayoutBinding = FicheHoteSegmentationPrestationsYellohLayoutBinding.bind(segmentationPrestationsYellohLayout);

            // The local's declared type, LinearLayout here, must agree with the class of the XML
            // element carrying sticky_button_flowlayout, or the cast in the lookup fails.
            id = R.id.sticky_button_flowlayout;
            LinearLayout stickyButtonFlowlayout = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonFlowlayout == null) {
                break missingId;
            }

            id = R.id.sticky_button_hebergement;
            Button stickyButtonHebergement = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonHebergement == null) {
                break missingId;
            }

            id = R.id.sticky_button_layout;
            LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonLayout == null) {
                break missingId;
            }

            id = R.id.sticky_button_nb_nuits_complement_textview;
            TextView stickyButtonNbNuitsComplementTextview = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonNbNuitsComplementTextview == null) {
                break missingId;
            }

            id = R.id.sticky_button_nb_nuits_textview;
            TextView stickyButtonNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonNbNuitsTextview == null) {
                break missingId;
            }

            id = R.id.sticky_button_tarif_barre_textview;
            TextView stickyButtonTarifBarreTextview = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonTarifBarreTextview == null) {
                break missingId;
            }

            id = R.id.sticky_button_tarif_reduction_textview;
            TextView stickyButtonTarifReductionTextview = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonTarifReductionTextview == null) {
                break missingId;
            }

            // Final lookup. Getting past it means every id resolved and no further checks remain.
            id = R.id.sticky_button_tarif_textview;
            TextView stickyButtonTarifTextview = ViewBindings.findChildViewById(rootView, id);
            if (stickyButtonTarifTextview == null) {
                break missingId;
            }

            // Argument order must mirror the constructor's parameter list exactly. rootView is
            // cast to LinearLayout here, so bind succeeds only when the view it receives is a
            // LinearLayout, which inflate provides only if fiche_hote_fragment's top element is
            // one.
            return new FicheHoteFragmentBinding((LinearLayout) rootView, anchorStickyButton,
                    ficheHoteAVotreEcouteTextview, ficheHoteAccessRapideButtonsLayout,
                    ficheHoteAccessRapideIconesFlexbox, ficheHoteAccessRapideLayout,
                    ficheHoteAccrocheBas, ficheHoteAccrocheHaut, ficheHoteAvisClientsNbNotes,
                    ficheHoteAvisClientsNoteGlobale, ficheHoteAvisClientsNoteMax, ficheHoteAvisLayout,
                    ficheHoteBadgesLayout, ficheHoteContactLayout, ficheHoteContactTextview,
                    ficheHoteContent, ficheHoteDatesOuvertures, ficheHoteDescriptionBas,
                    ficheHoteDescriptionBasLayout, ficheHoteDescriptionHaut,
                    ficheHoteDescriptionHautLayout, ficheHoteEncartsAccesRapidesRecyclerview,
                    ficheHoteHoteEmail, ficheHoteHoteRnet, ficheHoteHoteTel, ficheHoteHoteWeb,
                    ficheHoteIdentiteLayout, ficheHoteImage, ficheHoteImageLayout,
                    ficheHoteImageSlider, ficheHoteLabelPrincipalDescription,
                    ficheHoteLabelPrincipalImage, ficheHoteLabelPrincipalLayout,
                    ficheHoteLabelsImagesRecyclerview, ficheHoteLabelsLayout,
                    ficheHoteLabelsPartenairesImagesRecyclerview, ficheHoteLabelsPartenairesLayout,
                    ficheHoteLabelsPartenairesTextview, ficheHoteLabelsTextview, ficheHoteLieu,
                    ficheHoteLocationEmplacementFlexbox,
                    ficheHoteMenuLayout, ficheHoteNavigationImageButton, ficheHoteNbEmplacements,
                    ficheHoteNbEmplacementsDont, ficheHoteNbEmplacementsIcon,
                    ficheHoteNbEmplacementsLayout, ficheHoteNbLocations, ficheHoteNbLocationsDont,
                    ficheHoteNbLocationsIcon, ficheHoteNbLocationsLayout, ficheHoteNotifactionButton,
                    ficheHoteNousJoindreTextview, ficheHoteNousSuivreLayout,
                    ficheHoteNousSuivreTextview, ficheHoteParMailTextview,
                    ficheHoteParTelephoneTextview, ficheHotePictoCarte,
                    ficheHoteReseauxSociauxFlowlayout, ficheHoteScrollView,
                    includeLoaderLayoutBinding, segmentationAmbianceYellohLayoutBinding,
                    segmentationPrestationsYellohLayoutBinding,
                    stickyButtonFlowlayout, stickyButtonHebergement, stickyButtonLayout,
                    stickyButtonNbNuitsComplementTextview, stickyButtonNbNuitsTextview,
                    stickyButtonTarifBarreTextview, stickyButtonTarifReductionTextview,
                    stickyButtonTarifTextview
                    );
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form: for example, a missing fiche_hote_lieu yields a name ending in
        // id/fiche_hote_lieu, with the app's package before the colon.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the name from the previous line. The failure
        // type is NullPointerException, so code wrapping bind must catch that type to handle a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared only as View, so callers get View methods without a cast, and any view class under
     * anchor_sticky_button satisfies the lookup.
     */
    public final View anchorStickyButton;
    /**
     * Each field here is final and set once by the constructor. Since bind throws on any missing
     * view, none of them is ever null on a constructed instance.
     */
    public final TextView ficheHoteAVotreEcouteTextview;
    public final LinearLayout ficheHoteAccessRapideButtonsLayout;
    public final FlexboxLayout ficheHoteAccessRapideIconesFlexbox;
    public final LinearLayout ficheHoteAccessRapideLayout;
    public final TextView ficheHoteAccrocheBas;
    public final TextView ficheHoteAccrocheHaut;
    public final TextView ficheHoteAvisClientsNbNotes;
    public final TextView ficheHoteAvisClientsNoteGlobale;
    public final TextView ficheHoteAvisClientsNoteMax;
    public final LinearLayout ficheHoteAvisLayout;
    public final FlowLayout ficheHoteBadgesLayout;
    public final LinearLayout ficheHoteContactLayout;
    public final TextView ficheHoteContactTextview;
    public final CoordinatorLayout ficheHoteContent;
    public final TextView ficheHoteDatesOuvertures;
    public final TextView ficheHoteDescriptionBas;
    public final LinearLayout ficheHoteDescriptionBasLayout;
    public final TextView ficheHoteDescriptionHaut;
    public final LinearLayout ficheHoteDescriptionHautLayout;
    /**
     * RecyclerView fields are exposed exactly as found; this class sets no adapter or layout
     * manager on them, so any such setup happens outside bind.
     */
    public final RecyclerView ficheHoteEncartsAccesRapidesRecyclerview;
    public final TextView ficheHoteHoteEmail;
    public final TextView ficheHoteHoteRnet;
    public final TextView ficheHoteHoteTel;
    public final TextView ficheHoteHoteWeb;
    /**
     * HebergementIdentiteLayout and NamedPictoView are the app's custom view classes. The lookup
     * only needs the XML element at each of those ids to be an instance of them.
     */
    public final HebergementIdentiteLayout ficheHoteIdentiteLayout;
    public final ImageView ficheHoteImage;
    public final LinearLayout ficheHoteImageLayout;
    public final SliderLayout ficheHoteImageSlider;
    public final TextView ficheHoteLabelPrincipalDescription;
    public final ImageView ficheHoteLabelPrincipalImage;
    public final LinearLayout ficheHoteLabelPrincipalLayout;
    public final RecyclerView ficheHoteLabelsImagesRecyclerview;
    public final LinearLayout ficheHoteLabelsLayout;
    public final RecyclerView ficheHoteLabelsPartenairesImagesRecyclerview;
    public final LinearLayout ficheHoteLabelsPartenairesLayout;
    public final TextView ficheHoteLabelsPartenairesTextview;
    public final TextView ficheHoteLabelsTextview;
    public final TextView ficheHoteLieu;
    public final FlexboxLayout ficheHoteLocationEmplacementFlexbox;

    public final LinearLayout ficheHoteMenuLayout;
    public final NamedPictoView ficheHoteNavigationImageButton;
    public final TextView ficheHoteNbEmplacements;
    public final TextView ficheHoteNbEmplacementsDont;
    public final ImageView ficheHoteNbEmplacementsIcon;
    public final RelativeLayout ficheHoteNbEmplacementsLayout;
    public final TextView ficheHoteNbLocations;
    public final TextView ficheHoteNbLocationsDont;
    public final ImageView ficheHoteNbLocationsIcon;
    public final RelativeLayout ficheHoteNbLocationsLayout;
    /**
     * The field name matches the XML id fiche_hote_notifaction_button as written, so callers must
     * use this spelling.
     */
    public final Button ficheHoteNotifactionButton;
    public final TextView ficheHoteNousJoindreTextview;
    public final LinearLayout ficheHoteNousSuivreLayout;
    public final TextView ficheHoteNousSuivreTextview;
    public final TextView ficheHoteParMailTextview;
    public final TextView ficheHoteParTelephoneTextview;
    public final ImageView ficheHotePictoCarte;
    public final FlowLayout ficheHoteReseauxSociauxFlowlayout;
    /**
     * Found by its id beneath the root like every other field, not derived from ficheHoteContent
     * or any other field.
     */
    public final NestedScrollView ficheHoteScrollView;
    /**
     * Holds the nested binding for the included loader layout, not the include's View; the View
     * found under include_loader_layout is not kept as a field of its own.
     */
    public final LoaderLayoutBinding includeLoaderLayout;
    /**
     * Both segmentation fields follow the same pattern as the loader include: each stores the
     * binding built from the included root found by its id.
     */
    public final FicheHoteSegmentationAmbianceYellohLayoutBinding segmentationAmbianceYellohLayout;
    public final FicheHoteSegmentationPrestationsYellohLayoutBinding segmentationPrestationsYellohLayout;

    /**
     * The sticky_button_ views are looked up after all fiche_hote_ and include ids, so a missing
     * one is reported only when every earlier view was found.
     */
    public final LinearLayout stickyButtonFlowlayout;
    public final Button stickyButtonHebergement;
    public final LinearLayout stickyButtonLayout;
    public final TextView stickyButtonNbNuitsComplementTextview;
    public final TextView stickyButtonNbNuitsTextview;
    public final TextView stickyButtonTarifBarreTextview;
    public final TextView stickyButtonTarifReductionTextview;
    /**
     * Last field, matching the last constructor parameter and the last lookup in bind.
     */
    public final TextView stickyButtonTarifTextview;
}
