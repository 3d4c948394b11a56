package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * The encoder is stateless, so one shared instance serves all calls. The descriptor names are the
 * output keys. Only NetworkInfo2Impl is accepted because of the cast.
 */
public final class NetworkInfoEncoder implements ObjectEncoder<NetworkInfo2> {
    public static final FieldDescriptor mobileSubtypeDescriptor = FieldDescriptor.of("mobileSubtype");
    public static final FieldDescriptor networkTypeDescriptor = FieldDescriptor.of("networkType");
    public static final NetworkInfoEncoder instance = new NetworkInfoEncoder();

    @Override
    public void encode(NetworkInfo2 object, ObjectEncoderContext context) throws IOException {
        NetworkInfo2Impl networkInfo = (NetworkInfo2Impl) object;
        context.add(networkTypeDescriptor, networkInfo.networkType);
        context.add(mobileSubtypeDescriptor, networkInfo.mobileSubtype);
    }
}
