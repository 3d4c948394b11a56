package collections;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kotlin standard library's Iterable.toList(). */
public final class CollectionUtils {
    public static List toList(Iterable items) {
        List list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
