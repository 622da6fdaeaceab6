/*
 * Keeps one shared Moshi instance and wraps it in helpers that turn values into JSON strings and
 * parse strings back into objects or lists. The reified inline helpers take the target class from
 * the type argument, and the Class overload covers classes known only at run time. Single-object
 * parsing throws when the adapter yields null.
 */
package com.solvevan.coolncamp.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.ByteString
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonHelper : Serializable {

    val moshi: Moshi = Moshi.Builder()
        .add(ByteString::class.java, RawJson::class.java, RawJsonAdapter())  // ByteString 값에 @RawJson 한정자 적용
        .addLast(KotlinJsonAdapterFactory())           // Kotlin 데이터 클래스 지원
        .build()

    inline fun <reified T : Any> moshiAdapter(): JsonAdapter<T> = moshi.adapter(T::class.java)

    fun <T> toJson(source: T): String {
        // Moshi's Object adapter serializes by each value's runtime class, so no type argument is
        // needed here.
        val adapter = moshi.adapter(Any::class.java)
        return adapter.toJson(source)
    }

    inline fun <reified T : Any> fromJson(json: String): T {
        val adapter = moshi.adapter(T::class.java)
        // The non-null assertion throws if the text is the JSON literal null.
        return adapter.fromJson(json)!!
    }

    /** The same, for a class known only at run time (e.g. read back from an intent extra). */
    fun <T : Any> fromJson(json: String, clazz: Class<T>): T = moshi.adapter(clazz).fromJson(json)!!

    inline fun <reified E : Any> listType(elementType: Type = E::class.java): Type {
        return Types.newParameterizedType(List::class.java, elementType)
    }

    inline fun <reified E : Any> Moshi.listAdapter(elementType: Type = E::class.java): JsonAdapter<List<E>> {
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, elementType)
        return adapter(type)
    }

    inline fun <reified T : Any> fromJsonList(json: String?): List<T>? {
        return if (json == null) {
            null
        } else {
            // A List type is built explicitly because T's class alone would lose the element type;
            // null input returns null instead of throwing.
            val type: ParameterizedType = Types.newParameterizedType(List::class.java, T::class.java)
            moshi.adapter<List<T>>(type).fromJson(json)
        }
    }
}
