/*
 * Shows one item of a generic list. onCreate reads the list type, host, item and optional stay ids
 * from the extras. When the first three are present it titles the screen after the list type, and
 * initViewModel observes the states and asks GenericItemDetailViewModel for the item. An
 * ItemLoaded state runs displayItem, where each view is shown or hidden by whether its data is
 * present and its click logs an analytics event before acting. displayImages picks between the
 * single image view and the slider.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.databinding.GenericItemDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detail of one item of a generic list (service, offer, staff member, brand page...), loaded by
 * its list type and id: pictures, title, contacts, documents, HTML description, itinerary and the
 * booking / click & collect links.
 */
class GenericItemDetailActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * The class's simple name, available as a log tag.
         */
        val TAG: String = GenericItemDetailActivity::class.java.simpleName

        /**
         * Extra keys written by slideStartGenericItemDetailActivity and read back in onCreate.
         */
        const val EXTRA_LIST_TYPE = "listType"
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Lance une activity [GenericItemDetailActivity] en slide via un [Bundle] d'Extradata.
         *
         * @param context context
         * @param listType type de la liste de l'item
         * @param hoteId identifiant de l'hôte
         * @param itemId identifiant de l'item à afficher
         * @param sejourId identifiant du séjour, null hors séjour
         */
        fun slideStartGenericItemDetailActivity(context: Context, listType: String, hoteId: String, itemId: String, sejourId: String?) {
            // sejourId may be null; it is stored as null and read back as null, which onCreate
            // passes on unchanged.
            val bundle = Bundle().apply {
                putString(EXTRA_LIST_TYPE, listType)
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_ITEM_ID, itemId)
                putString(EXTRA_SEJOUR_ID, sejourId)
            }
            // Started through NavigationHelper's slide transition with the bundle as extras.
            NavigationHelper.slideStartActivity(context, GenericItemDetailActivity::class.java, bundle)
        }
    }

    /**
     * Koin view model scoped to this activity, created lazily in initViewModel.
     */
    private val viewModel: GenericItemDetailViewModel by viewModel()

    private lateinit var binding: GenericItemDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenericItemDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each value is null when there are no extras or the key is absent.
        val listType = intent.extras?.getString(EXTRA_LIST_TYPE)
        val hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
        val itemId = intent.extras?.getString(EXTRA_ITEM_ID)
        val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
        // The list type, host and item are required; without one of them nothing can be loaded.
        if (listType != null && hoteId != null && itemId != null) {
            // The app bar title depends only on the list type, so it is set before the item
            // arrives.
            initAppBar(GenericListHelper.getGenericListTitre(this, listType))
            initViewModel(listType, hoteId, itemId, sejourId)
        } else {
            // One of the required ids is missing, so the user is sent home and no observer or load
            // is set up.
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel(listType: String, hoteId: String, itemId: String, sejourId: String?) {
        // Loading shows the loader. Every other state hides it before displaying the item or
        // handling the error.
        viewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> showLoader(true, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                is GenericItemDetailViewModel.ItemLoaded -> {
                    showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    // listType and hoteId come from the extras, not from the item, and serve for
                    // the analytics category and event fields.
                    displayItem(state.item, listType, hoteId)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // The ids are passed in the order list type, item, host, stay, which differs from the
        // order of the start method.
        viewModel.listGeneriqueById(listType, itemId, hoteId, sejourId)
    }

    private fun displayItem(item: GenericItem, listType: String, hoteId: String) {
        // Worked out once from the list type and used for every click event below.
        val category = GenericListHelper.getAnalyticsCategory(listType)
        // A null or empty images list falls back to the single image when it is present. images
        // null with image "x" gives ["x"], and both null give an empty list, which hides the
        // picture area.
        displayImages(if (item.images.isNullOrEmpty()) listOfNotNull(item.image) else item.images)
        // The category icon is loaded from its URL when there is one.
        binding.genericItemDetailIcone.displayIfNotNullOrEmpty(this, item.categorie?.imageUrl)
        binding.genericItemDetailTitre.text = item.titre
        binding.genericItemDetailSousTitre.displayIfNotNullOrEmpty(item.soustitre)

        // Each contact shows its value and acts on it when tapped; an absent one is hidden.
        binding.genericItemDetailTextTelephone.displayIfNotNullOrEmpty(item.tel)
        // Each tap logs the contact and then hands the value to IntentHelper.
        binding.genericItemDetailTextTelephone.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, category, "Btn_Telephone", hoteId, false, item.titre)
            IntentHelper.dialPhoneNumber(this, item.tel)
        }
        binding.genericItemDetailTextMail.displayIfNotNullOrEmpty(item.email)
        binding.genericItemDetailTextMail.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, category, "Btn_Mail", hoteId, false, item.titre)
            IntentHelper.sendMail(this, item.email)
        }
        binding.genericItemDetailTextWeb.displayIfNotNullOrEmpty(item.url)
        binding.genericItemDetailTextWeb.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, category, "Btn_Web", hoteId, false, item.titre)
            IntentHelper.openURL(this, item.url)
        }

        // The documents open as a list under their link, each one opening its file.
        val documents = item.documents.orEmpty()
        // Null documents count as none, which hides the link.
        binding.genericItemDetailTextFichiers.showHide(documents.isNotEmpty())
        binding.genericItemDetailTextFichiers.setOnClickListener {
            // Each tap builds a new popup anchored under the link; modal, it takes input until
            // dismissed.
            ListPopupWindow(this).apply {
                anchorView = binding.genericItemDetailTextFichiers
                // The adapter gets the host and list type along with the documents.
                setAdapter(PopoverListAdapter(this@GenericItemDetailActivity, R.layout.popover_item, documents, hoteId, listType))
                isModal = true
            }.show()
        }

        // The web view is hidden for a null or empty description.
        binding.genericItemDetailWebview.showHide(!item.description.isNullOrEmpty())
        item.description?.let {
            // Runs for any non-null description, the empty one included. The HTML goes through
            // WebViewHelper.encodeHtmlData and is loaded as base64 with the text/html type.
            WebViewHelper.createWebViewWithExternalUrlLoading(binding.genericItemDetailWebview, baseContext) {}
                .loadData(WebViewHelper.encodeHtmlData(it), "text/html", "base64")
        }

        // The itinerary needs both coordinates.
        val latitude = item.latitude
        // Copied into local vals so the click listener can test them and pass them as non-null
        // values.
        val longitude = item.longitude
        // The button shows only when both coordinates are present.
        binding.genericItemDetailItineraireButton.showHide(latitude != null && longitude != null)
        binding.genericItemDetailItineraireButton.setOnClickListener {
            // The test inside the listener lets both coordinates be passed as non-null.
            if (latitude != null && longitude != null) {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, category, "Btn_Itineraire", hoteId, false, item.titre)
                IntentHelper.openMap(this, latitude, longitude, item.titre)
            }
        }

        // The bottom bar holds the booking and click & collect links and is hidden without both.
        binding.genericItemDetailButtonReservation.showHide(!item.urlReservation.isNullOrEmpty())
        // Logs the booking click, then opens the booking URL.
        binding.genericItemDetailButtonReservation.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, category, "Btn_Reservation", hoteId, false, item.titre)
            IntentHelper.openURL(this, item.urlReservation)
        }
        // The click & collect button shows only with its own URL.
        binding.genericItemDetailButtonClickcollect.showHide(!item.urlClickCollect.isNullOrEmpty())
        binding.genericItemDetailButtonClickcollect.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, category, "Btn_ClickCollect", hoteId, false, item.titre)
            IntentHelper.openURL(this, item.urlClickCollect)
        }
        // The bar shows when either link is present. With only a click & collect URL, the bar and
        // that button show and the booking button stays hidden.
        binding.genericItemDetailBottomLayout.showHide(!item.urlReservation.isNullOrEmpty() || !item.urlClickCollect.isNullOrEmpty())
    }

    /**
     * One picture goes in the image view, several in the slider once the first one has loaded, none
     * hides the picture area.
     */
    private fun displayImages(images: List<String>) {
        // The picture area shows for one picture or more.
        binding.genericItemDetailImageLayout.showHide(images.isNotEmpty())
        // The slider starts hidden and appears only once the first picture has loaded.
        binding.genericItemDetailSlider.visibility = View.GONE
        when {
            // A single picture goes straight into the image view.
            images.size == 1 -> {
                binding.genericItemDetailImage.visibility = View.VISIBLE
                ImageLoaderHelper.load(this, binding.genericItemDetailImage, images[0])
            }
            // With several pictures, the first one is loaded into a custom target, and the slider
            // is filled only when that load succeeds.
            images.size > 1 -> {
                ImageLoaderHelper.load(this, object : CustomTarget<Drawable>() {
                    // The loaded picture is set in the image view, the image view is hidden, and
                    // every picture, the first included, becomes a center-cropped slide.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.genericItemDetailImage.setImageDrawable(resource)
                        binding.genericItemDetailImage.visibility = View.GONE
                        binding.genericItemDetailSlider.visibility = View.VISIBLE
                        images.forEach {
                            binding.genericItemDetailSlider.addSlider(
                                DefaultSliderView(this@GenericItemDetailActivity).image(it)
                                    .setRequestOption(RequestOptions.bitmapTransform(CenterCrop()))
                            )
                        }
                    }

                    // When Glide clears the target, all slides are removed so none remain from the
                    // cleared load.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.genericItemDetailSlider.removeAllSliders()
                    }
                }, images[0])
            }
        }
    }

    /**
     * Both error notifications are shown over the detail content; network and server errors only
     * differ in their message.
     */
    override fun handleNetworkError() = NotificationHelper.displayNotification(this, binding.genericItemDetailContent, R.string.error_network_ko)
    override fun handleServerError() = NotificationHelper.displayNotification(this, binding.genericItemDetailContent, R.string.general_erreur_reseau)
}
