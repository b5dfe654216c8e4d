/*
 * Serializes and deserializes a generic paginated result (a list of items, a total count and an
 * optional flag) through a hand-written serializer in the shape that the kotlinx.serialization
 * plugin generates. The serializer holds the item serializer and wraps it in a list serializer for
 * element 0. serialize hands off to the companion's writeSelf inside an encoded structure.
 * deserialize reads the elements either in fixed order or by index, records which ones it saw in a
 * bit mask, and then builds the result. The file-level suppression lets the code use internal
 * serialization members such as GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.paginated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Because this points at the nested serializer, building a serializer for this class needs a
 * serializer for T, which is passed to the constructor.
 */
@Serializable(with = PaginatedResponse.PaginatedResponseSerializer::class)
data class PaginatedResponse<T>(
    val data: List<T>,
    val totalCount: Int,
    val hasRoleSetMigration: Boolean? = null,
) {
    @OptIn(InternalSerializationApi::class)
    class PaginatedResponseSerializer<T>(private val dataSerializer: KSerializer<T>) :
        GeneratedSerializer<PaginatedResponse<T>> {
        /**
         * The descriptor has three elements in the order data, totalCount, hasRoleSetMigration,
         * and the indices 0 to 2 used in serialize and deserialize must match this order.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.dradalin.api.network.ClerkPaginatedResponse",
            this,
            3
        ).apply {
            addElement("data", isOptional = false)
            addElement("totalCount", isOptional = false)
            // Marking this element optional means a missing key leaves it null instead of failing
            // the required-field check.
            addElement("hasRoleSetMigration", isOptional = true)
        }

        /**
         * The child serializers follow the descriptor's index order, and element 2 accepts a null
         * Boolean.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(ListSerializer(dataSerializer), Int.serializer(), Boolean.serializer().nullable)

        /**
         * Returns the single type-argument serializer so the descriptor can account for T.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(dataSerializer)

        override fun serialize(encoder: Encoder, value: PaginatedResponse<T>) {
            encoder.encodeStructure(descriptor) {
                PaginatedResponse.writeSelf(
                    self = value,
                    output = this,
                    serialDesc = descriptor,
                    dataSerial = dataSerializer
                )
            }
        }

        override fun deserialize(decoder: Decoder): PaginatedResponse<T> {
            return decoder.decodeStructure(descriptor) {
                var data: List<T>? = null
                var totalCount: Int = 0
                var hasRoleSetMigration: Boolean? = null
                // Bit i is set once element i has been read.
                var bitMask = 0

                // Decoders that promise elements in declaration order skip the index lookup and
                // read all three at once, so every bit is then marked present.
                if (decodeSequentially()) {
                    data = decodeSerializableElement(descriptor, 0, ListSerializer(dataSerializer))
                    totalCount = decodeIntElement(descriptor, 1)
                    hasRoleSetMigration = decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer()
                    )
                    bitMask = 0b111
                } else {
                    while (true) {
                        // Other decoders return indices in any order until DECODE_DONE, and any
                        // index outside 0 to 2 raises UnknownFieldException.
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            0 -> {
                                // If the data key repeats, the earlier list is passed to the list
                                // serializer as previousValue.
                                data = decodeSerializableElement(
                                    descriptor,
                                    0,
                                    ListSerializer(dataSerializer),
                                    previousValue = data
                                )
                                bitMask = bitMask or 0b001
                            }
                            1 -> {
                                totalCount = decodeIntElement(descriptor, 1)
                                bitMask = bitMask or 0b010
                            }
                            2 -> {
                                hasRoleSetMigration = decodeNullableSerializableElement(
                                    descriptor,
                                    2,
                                    Boolean.serializer(),
                                    previousValue = hasRoleSetMigration
                                )
                                bitMask = bitMask or 0b100
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }

                // "data" and "totalCount" are required.
                if (0b011 != (bitMask and 0b011)) {
                    // For example, input with only data and hasRoleSetMigration gives a bitMask of
                    // 0b101, and 0b101 and 0b011 is 0b001, which is not 0b011, so totalCount is
                    // reported as missing.
                    throwMissingFieldException(bitMask, 0b011, descriptor)
                }

                // The cast runs only after bit 0 has passed the check, so data was decoded by this
                // point.
                PaginatedResponse(
                    data as List<T>,
                    totalCount,
                    hasRoleSetMigration
                )
            }
        }
    }

    /** The serialization plugin adds serializer(typeSerial0), handing back PaginatedResponseSerializer. */
    companion object {
        /**
         * JvmStatic makes writeSelf callable from Java as a static method on the class.
         */
        @JvmStatic
        fun <T> writeSelf(
            self: PaginatedResponse<T>,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
            dataSerial: KSerializer<T>,
        ) {
            output.encodeSerializableElement(serialDesc, 0, ListSerializer(dataSerial), self.data)
            output.encodeIntElement(serialDesc, 1, self.totalCount)
            // The flag is written when it is non-null or when the encoder asks for defaults to be
            // written. Under default settings a null flag is left out, and decoding then yields
            // null through the optional descriptor entry.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.hasRoleSetMigration != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), self.hasRoleSetMigration)
            }
        }
    }
}
