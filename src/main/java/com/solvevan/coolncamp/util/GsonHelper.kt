package com.solvevan.coolncamp.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Class d'accès à une instance de [Gson].
 */
object GsonHelper : Serializable {

    /**
     * A single shared Gson instance backs every call made through this object.
     */
    val gson: Gson = Gson()

    /**
     * Permet de transformer un objet quelconque en Json.
     */
    fun toJson(objet: Any?): String {
        val json = gson.toJson(objet)
        return json
    }

    /**
     * Permet de transformer un Json en objet de la classe indiquée.
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        // The result is null when the input Json is the literal null or empty.
        return gson.fromJson(json, clazz)
    }

    /**
     * Permet de transformer Json en une liste d'objets de la classe indiquée.
     */
    fun <T> fromJsonList(jsonArray: String?, clazz: Class<T>?): List<T>? {
        // The List type is built at runtime from clazz so that Gson knows the element type, which
        // a plain List::class.java would lose to erasure.
        val type = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson(jsonArray, type)
    }

}
