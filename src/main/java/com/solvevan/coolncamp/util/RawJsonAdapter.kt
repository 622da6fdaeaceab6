/*
 * Moshi adapter that passes a JSON value through as raw bytes. Reading captures the next value's
 * exact source text, and writing splices those bytes back in unchanged.
 */
package com.solvevan.coolncamp.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.ByteArrayInputStream
import java.io.IOException
import okio.ByteString
import okio.buffer
import okio.source

class RawJsonAdapter : JsonAdapter<ByteString>() {

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ByteString?) {
        if (value != null) {
            writer.value(ByteArrayInputStream(value.toByteArray()).source().buffer())
        } else {
            writer.jsonValue(null)
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ByteString? {
        // nextSource() consumes the whole next value, nested objects included, so the reader ends
        // up positioned after it.
        return reader.nextSource().readByteString()
    }

}
