/*
 * Encodes a NetworkConnectionInfo into an ObjectEncoderContext as two named fields, networkType
 * then mobileSubtype, taken directly from the object's getters. It holds no state beyond the
 * static descriptors and one shared instance, so every encode goes through the same object.
 */
package app.logging;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder<NetworkConnectionInfo> {
    public static final FieldDescriptor mobileSubtypeDescriptor = FieldDescriptor.of("mobileSubtype");
    public static final FieldDescriptor networkTypeDescriptor = FieldDescriptor.of("networkType");
    public static final NetworkInfoEncoder instance = new NetworkInfoEncoder();

    @Override
    public void encode(NetworkConnectionInfo object, ObjectEncoderContext context) throws IOException {
        NetworkConnectionInfo networkInfo = object;
        // Each value is passed on exactly as the getter returns it, with no checks or defaults
        // here.
        context.add(networkTypeDescriptor, networkInfo.getNetworkType());
        context.add(mobileSubtypeDescriptor, networkInfo.getMobileSubtype());
    }
}
