/** Stand-in for Glide's LocalUriFetcher for a content Uri. */
package a3;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
