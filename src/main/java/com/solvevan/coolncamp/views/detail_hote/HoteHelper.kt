/*
 * Fills the host detail screens from a Hote: the contact rows, the social-network icons and the
 * campsite menu links. Each is wired to an IntentHelper action, and some clicks also log an
 * analytics event. displayContact only sets texts, listeners and visibility on views the caller
 * has already inflated. The two list methods clear their container and rebuild it child by child,
 * so calling them again replaces the content rather than adding to it. For social networks,
 * addReseauxSociauxIntoFlowLayout matches each label to a drawable id, and that id alone then
 * decides both the click action and the analytics label. No state is kept between calls.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.ReseauSocial
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.MasterLinkView
import com.solvevan.coolncamp.views.util.FlowLayout

object HoteHelper {

    /**
     * Phone, e-mail, website and online booking of the host, each shown only when it gives it, with
     * its titles and [contactLayout]; phone, e-mail and, when [logUrl], website clicks log an event.
     */
    fun displayContact(activity: AbstractCoolnCampActivity, hote: Hote, contactLayout: View, nousJoindre: View,
                       parTelephone: View, tel: TextView, parMail: View, email: TextView, web: View, rnet: View, logUrl: Boolean) {
        // When tel is null nothing is set here; the phone row is hidden further down instead, so
        // the null case needs no listener.
        hote.tel?.let { number ->
            tel.text = number
            // The number captured by let is the one dialled, and the click is logged before the
            // dialler intent is started.
            tel.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Telephone", hote.id, false)
                IntentHelper.dialPhoneNumber(activity, number)
            }
        }
        hote.email?.let { address ->
            email.text = address
            email.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Email", hote.id, false)
                IntentHelper.sendMail(activity, address)
            }
        }
        // The website and rnet listeners are set even when their URL is null; only the showHide
        // calls below keep those buttons out of reach.
        web.setOnClickListener {
            // logUrl gates only the analytics event; the URL opens either way.
            if (logUrl) FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Contact", "Btn_Url", hote.id, false)
            IntentHelper.openURL(activity, hote.url)
        }
        rnet.setOnClickListener { IntentHelper.openURL(activity, hote.rnet) }

        // Visibility is set after the listeners and uses the same null checks, so each section's
        // title and its value always show or hide together.
        parTelephone.showHide(hote.tel != null)
        tel.showHide(hote.tel != null)
        parMail.showHide(hote.email != null)
        email.showHide(hote.email != null)
        // The shared heading shows if either phone or e-mail is present; with a phone and no
        // e-mail, the heading and phone rows show and both e-mail rows hide.
        nousJoindre.showHide(hote.tel != null || hote.email != null)
        web.showHide(hote.url != null)
        rnet.showHide(hote.rnet != null)
        // listOfNotNull drops the null fields, so the whole block hides only when all four of tel,
        // email, url and rnet are null.
        contactLayout.showHide(listOfNotNull(hote.tel, hote.email, hote.url, hote.rnet).isNotEmpty())
    }

    /**
     * Appends one clickable icon per entry, in list order. A label must match a branch exactly,
     * case included. An unknown label adds nothing, and a repeated label adds one icon per entry.
     * isFicheHote is passed through only to choose the tint.
     */
    fun addReseauxSociauxIntoFlowLayout(activity: AbstractCoolnCampActivity,
                                        layout: FlowLayout?,
                                        hoteId: String, reseauxSociaux: List<ReseauSocial>,
                                        isFicheHote: Boolean) {
        // Clearing first makes a repeated call replace the icons instead of piling them up; a null
        // layout turns this and every later addView into a no-op.
        layout?.removeAllViews()
        reseauxSociaux.forEach { reseauSocial ->
            when (reseauSocial.label) {
                "TikTok" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_tiktok, reseauSocial.url, isFicheHote)
                "Twitch" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_twitch, reseauSocial.url, isFicheHote)
                "Zoover" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_zoover, reseauSocial.url, isFicheHote)
                "GuestApp" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_guestapp, reseauSocial.url, isFicheHote)
                "Vimeo" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_vimeo, reseauSocial.url, isFicheHote)
                "TripAdvisor" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_tripadvisor, reseauSocial.url, isFicheHote)
                "Snapchat" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_snapchat, reseauSocial.url, isFicheHote)
                "Facebook" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_facebook, reseauSocial.url, isFicheHote)
                "Youtube" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_youtube, reseauSocial.url, isFicheHote)
                "Twitter" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_twitter, reseauSocial.url, isFicheHote)
                "LinkedIn" -> addReseauSocialIcon(activity, layout ,hoteId,  R.drawable.ic_internal_rs_linkedin, reseauSocial.url, isFicheHote)
                "PayinTech" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_payintech, reseauSocial.url, isFicheHote)
                "Pinterest" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_pinterest, reseauSocial.url, isFicheHote)
                "Instagram" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_instagram, reseauSocial.url, isFicheHote)
                "Flickr" -> addReseauSocialIcon(activity, layout, hoteId, R.drawable.ic_internal_rs_flickr, reseauSocial.url, isFicheHote)
            }
        }
    }

    /**
     * Builds the icon and attaches it; with a null layout the view is still created and then
     * dropped.
     */
    private fun addReseauSocialIcon(activity: AbstractCoolnCampActivity,
                             layout: FlowLayout?, hoteId: String, @DrawableRes icon: Int, url: String ,isFicheHote: Boolean) {
        val imageView = getReseauSocialImageView(activity, hoteId, icon, url, isFicheHote)
        layout?.addView(imageView)
    }

    /**
     * Sizes the icon from dimension resources, with the same margin on all four sides, and binds a
     * click that first logs and then opens the link.
     */
    private fun getReseauSocialImageView(activity: AbstractCoolnCampActivity, hoteId: String ,@DrawableRes icon: Int, url: String, isFicheHote: Boolean): ImageView {
        val resources = activity.resources
        val imageView = ImageView(activity)
        val layoutParams = FlowLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.rs_icon_width),
                resources.getDimensionPixelSize(R.dimen.rs_icon_height))
        layoutParams.setMargins(
                resources.getDimensionPixelSize(R.dimen.rs_icon_margin),
                resources.getDimensionPixelSize(R.dimen.rs_icon_margin),
                resources.getDimensionPixelSize(R.dimen.rs_icon_margin),
                resources.getDimensionPixelSize(R.dimen.rs_icon_margin)
        )
        imageView.layoutParams = layoutParams
        imageView.setImageResource(icon)

        // The tint applies only outside the host sheet and when the application's issuer header
        // equals one specific value; otherwise the drawable keeps its own colours.
        if (!isFicheHote && CoolnCampApplication.appIssuerHeader() == "Sandaya"){
            val color = ContextCompat.getColor(activity, R.color.icons)
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
        }
        // The drawable id is the network key here: Facebook and Instagram go through their own
        // IntentHelper openers, and every other icon opens its URL generically.
        imageView.setOnClickListener {
            logEventFirebase(icon,activity,hoteId)
            when (icon) {
                R.drawable.ic_internal_rs_facebook -> IntentHelper.openFacebookApp(activity, url)
                R.drawable.ic_internal_rs_instagram ->IntentHelper.openInstagramApp(activity,url)
                else -> IntentHelper.openURL(activity, url)
            }
        }

        return imageView
    }

    /**
     * Turns the drawable id back into a network name for the "RS" click event. A network added
     * only to the label mapping above gets an icon but its clicks are not logged. The label
     * "Youtube" is logged as "YouTube".
     */
    private fun logEventFirebase(@DrawableRes icon: Int, activity: AbstractCoolnCampActivity, hoteId: String){
        when (icon) {
            R.drawable.ic_internal_rs_facebook -> FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Facebook", hoteId,false)
            R.drawable.ic_internal_rs_instagram -> FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Instagram", hoteId,false)
            R.drawable.ic_internal_rs_twitter ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Twitter", hoteId,false)
            R.drawable.ic_internal_rs_youtube ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "YouTube", hoteId,false)
            R.drawable.ic_internal_rs_linkedin ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "LinkedIn", hoteId,false)
            R.drawable.ic_internal_rs_pinterest ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Pinterest", hoteId,false)
            R.drawable.ic_internal_rs_tiktok -> FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "TikTok", hoteId,false)
            R.drawable.ic_internal_rs_flickr ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Flickr", hoteId,false)
            R.drawable.ic_internal_rs_vimeo ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Vimeo", hoteId,false)
            R.drawable.ic_internal_rs_snapchat ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Snapchat", hoteId,false)
            R.drawable.ic_internal_rs_twitch -> FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Twitch", hoteId,false)
            R.drawable.ic_internal_rs_guestapp -> FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "GuestApp", hoteId,false)
            R.drawable.ic_internal_rs_tripadvisor ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "TripAdvisor", hoteId,false)
            R.drawable.ic_internal_rs_zoover ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "Zoover", hoteId,false)
            R.drawable.ic_internal_rs_payintech ->FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "RS", "PayinTech", hoteId,false)
        }
    }

    /**
     * Refills the layout with one link per entry of the campsite's own menu, in list order; each
     * opens its page.
     */
    fun addMasterLinksIntoLayout(
        activity: AbstractCoolnCampActivity,
        layout: LinearLayout?,
        menuUrls: List<Hote.UrlItem>,
    ) {
        // A null layout returns early, so no item views are built at all.
        if (layout == null) {
            return
        }
        // Clearing first makes repeated calls replace the menu rather than append to it.
        layout.removeAllViews()
        for (urlItem in menuUrls) {
            layout.addView(getItemMasterLink(activity, urlItem))
        }
    }

    /**
     * Each item draws only its top separator, so stacked items show one dividing line apiece;
     * libelle is the text and url is the click target.
     */
    private fun getItemMasterLink(
        activity: AbstractCoolnCampActivity,
        urlItem: Hote.UrlItem,
    ): MasterLinkView {
        return MasterLinkView(activity).apply {
            text = urlItem.libelle
            showLineTop = true
            showLineBottom = false
            setOnClickListener {
                IntentHelper.openURL(activity, urlItem.url)
            }
        }
    }
}
