/*
 * Supplies the header and item Groups for the customer reviews list. The companion picks a factory
 * from an issuer string, and the open build methods return the default Groups, which a subclass
 * can replace.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.data.NoteDetail
import com.xwray.groupie.Group

open class DefaultAvisClientsLayoutFactory {

    companion object {
        fun getLayoutFactoryByIssuer(appIssuer: String): DefaultAvisClientsLayoutFactory {
            // Only this exact string loads the subclass through its no-argument constructor. Any
            // other value, including an empty one, gets a new default factory.
            return if (appIssuer == "Sunelia") {
                // Issuer-specific factory, loaded by reflection
                val factoryClass = Class.forName("com.solvevan.coolncamp.factory.SuneliaAvisClientsLayoutFactory")
                val constructor = factoryClass.getDeclaredConstructor()
                constructor.newInstance() as DefaultAvisClientsLayoutFactory
            } else {
                DefaultAvisClientsLayoutFactory()
            }
        }
    }

    open fun buildAvisClientHeader(context: Context, notesHote: List<NoteDetail>?): Group {
        return AvisClientsHeader(context, notesHote)
    }

    open fun buildAvisClientItem(context: Context, commentaire: Commentaire): Group {
        return AvisClientsItem(context, commentaire)
    }
}
