/** Stand-in for Glide's ByteArrayLoader.Converter: wraps bytes (s) and names the data class (a). */
package g3;

public interface c_2 {
    Object s(byte[] bytes);

    Class a();
}
