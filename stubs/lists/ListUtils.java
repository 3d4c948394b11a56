package lists;

import java.util.Collection;

/** Stand-in for the Kotlin standard library's collectionSizeOrDefault(10). */
public final class ListUtils {
    public static int collectionSize(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
