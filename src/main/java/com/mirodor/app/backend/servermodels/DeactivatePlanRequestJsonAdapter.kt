/*
 * Moshi adapter that converts DeactivatePlanRequest to and from JSON. fromJson matches keys
 * against options and uses a bitmask to record whether the defaulted action key appeared. It then
 * calls the constructor directly, or calls the synthetic defaults constructor through reflection
 * and caches it in constructorRef. toJson writes both fields in the order action, then id.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantExplicitType",
    "LocalVariableName",
)
public class DeactivatePlanRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeactivatePlanRequest>() {
    /**
     * The index order here must match the when branches below: 0 is action and 1 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "action")

    /**
     * Volatile so that a constructor looked up on one thread is seen by the others; concurrent
     * first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<DeactivatePlanRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeactivatePlanRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DeactivatePlanRequest {
        var action: String? = null
        var tierId: String? = null
        // All bits start set, which means every defaulted parameter is treated as missing. Bit 0
        // stands for action.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null id throws here; an absent id throws missingProperty only after
                // the object has been read.
                1 -> tierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tierId", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if action was read, mask0 is -1 with bit 0 cleared, which is -2 (0xfffffffe),
        // so this branch runs. If action was absent, mask0 stays -1 and the defaults constructor
        // supplies DEACTIVATE.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DeactivatePlanRequest(
                action = action as String,
                tierId = tierId ?: throw Util.missingProperty("tierId", "id", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeactivatePlanRequest> = this.constructorRef
                    ?: DeactivatePlanRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are action, which may be null, then tierId, then the mask telling the
            // constructor which defaults to apply, then the marker slot passed as null.
            return localConstructor.newInstance(
                action,
                tierId ?: throw Util.missingProperty("tierId", "id", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeactivatePlanRequest?) {
        // A null value throws instead of writing JSON null; callers must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("id")
        stringAdapter.toJson(writer, value.tierId)
        writer.endObject()
    }
}
