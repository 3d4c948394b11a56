/** Stand-in for a library's versioned serializer table: the serializer for each format index. */
package app.dispatch;

public interface SerializerRegistry {
    StreamSerializer serializerAt(int index);
}
