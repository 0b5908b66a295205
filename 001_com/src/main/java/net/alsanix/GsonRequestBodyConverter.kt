/*
 * Serializes an object to JSON with a Gson TypeAdapter and wraps the UTF-8 bytes in a RequestBody
 * typed application/json.
 */
package net.alsanix

import buffers.Buffer
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import common.Converter
import http.MediaType
import http.RequestBody
import http.toMediaType
import json.JsonWriter
import streams.BufferOutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.StandardCharsets

class GsonRequestBodyConverter(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<Any>?
) : Converter<Any, RequestBody> {


    override fun convert(value: Any?): RequestBody {
        val buffer = Buffer()
        val out: Writer = OutputStreamWriter(
            BufferOutputStream(buffer),
            StandardCharsets.UTF_8
        )
        // The writer comes from gson, so that instance's writer settings shape the output; adapter
        // must be non-null or the !! throws.
        val jsonWriter: JsonWriter = gson.newJsonWriter(out)
        adapter!!.write(jsonWriter, value)
        // Closing before reading makes the writer chain emit its buffered characters into buffer;
        // reading any earlier could miss them.
        jsonWriter.close()
        return RequestBody(JSON_MEDIA_TYPE, buffer.readByteString(buffer.size))
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
