/*
 * Supplies issuer-dependent colors, texts and drawable ids, and this base class returns neutral
 * defaults. The ambiance methods ignore ambiance and return fixed theme colors, the loyalty
 * description is passed through unchanged, and no drawable is known. The companion picks a
 * subclass from an issuer string by reflection. Its static shortcuts build a fresh helper on every
 * call, so nothing is cached.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R

open class DefaultResourceHelper {
    fun retrieveColorByName(context: Context, colorName: String): Int {
        // getIdentifier returns 0 when no color resource has that name, so unknown names fall back
        // to primary_text. Either color is resolved through the application context, not the
        // context passed in.
        val colorId = context.resources.getIdentifier(colorName, "color", context.packageName)
        return if (colorId != 0) {
            ContextCompat.getColor(context.applicationContext, colorId)
        } else {
            ContextCompat.getColor(context.applicationContext, R.color.primary_text)
        }
    }


    /**
     * This is an overridable hook; the base version returns primary_text for every ambiance, null
     * included.
     */
    open fun getLieuTextColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.primary_text)
    }

    open fun getLieuIconColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.icons)
    }

    open fun getDescriptionBackgroundColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.transparent)
    }

    open fun getDescriptionTextColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.primary_text)
    }

    open fun getContactBackgroundColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.transparent)
    }

    open fun getContactTextColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.primary_text)
    }

    open fun getContactIconColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.icons)
    }


    open fun getAbonnementFideliteDescription(context: Context, descriptionFromBackend: String?): String? {
        return descriptionFromBackend
    }

    /**
     * Null means that no drawable is mapped for iconId, so callers have to handle the nullable
     * result.
     */
    open fun getDrawableById(iconId: String): Int? {
        return null
    }

    companion object {
        // Instantiates the issuer-specific helper by reflection, falling back to the default one
        fun getResourceHelperByAppIssuer(appIssuer: String): DefaultResourceHelper {
            // Matching is exact and case-sensitive. Each of the five recognised strings loads a
            // subclass through its no-argument constructor. A missing class throws
            // ClassNotFoundException, and a class that is not a DefaultResourceHelper fails the
            // cast. Any other issuer gets a new base instance.
            return when (appIssuer) {
                "Sandaya" -> {
                    Class.forName("com.solvevan.coolncamp.util.SandayaResourceHelper")?.getDeclaredConstructor()?.newInstance() as DefaultResourceHelper
                }
                "Yelloh" -> {
                    Class.forName("com.solvevan.coolncamp.util.YellohResourceHelper")?.getDeclaredConstructor()?.newInstance() as DefaultResourceHelper
                }
                "Sunelia" -> {
                    Class.forName("com.solvevan.coolncamp.util.SuneliaResourceHelper")?.getDeclaredConstructor()?.newInstance() as DefaultResourceHelper
                }
                "Maeva" -> {
                    Class.forName("com.solvevan.coolncamp.util.MaevaResourceHelper")?.getDeclaredConstructor()?.newInstance() as DefaultResourceHelper
                }
                "Flower" -> {
                    Class.forName("com.solvevan.coolncamp.util.FlowerResourceHelper")?.getDeclaredConstructor()?.newInstance() as DefaultResourceHelper
                }
                else -> {
                    DefaultResourceHelper()
                }
            }
        }

        fun getDrawableById(appIssuer: String, iconId: String): Int? {
            // Base helpers return null here, so an unrecognised issuer never yields a drawable.
            return getResourceHelperByAppIssuer(appIssuer).getDrawableById(iconId)
        }

        fun getAbonnementFideliteDescription(appIssuer: String, context: Context, descriptionFromBackend: String?): String? {
            // With the base helper, a null description stays null.
            return getResourceHelperByAppIssuer(appIssuer).getAbonnementFideliteDescription(context, descriptionFromBackend)
        }
    }
}
