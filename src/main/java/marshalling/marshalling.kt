/*
 * Converts protobuf messages to bytes, and parses bytes back into the type of a given default
 * instance using an empty extension registry.
 */
package marshalling

import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite

class ProtoMarshaller<T : MessageLite>(private val defaultInstance: T) {
    /**
     * An argument that is not a MessageLite throws ClassCastException.
     */
    fun toBytes(message: Any): ByteArray = (message as MessageLite).toByteArray()

    @Suppress("UNCHECKED_CAST")
    fun parse(bytes: ByteArray): T =
        defaultInstance.parserForType.parseFrom(bytes, ProtoMarshallers.extensionRegistry) as T
}

object ProtoMarshallers {
    val extensionRegistry: ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}
