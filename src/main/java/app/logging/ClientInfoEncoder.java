/*
 * Encodes a ClientInfo into an ObjectEncoderContext as two named fields, clientType and
 * androidClientInfo, read straight from the object's getters. The descriptors and one stateless
 * instance are static, so a single encoder can be shared.
 */
package app.logging;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder<ClientInfo> {
    public static final FieldDescriptor androidClientInfoDescriptor = FieldDescriptor.of("androidClientInfo");
    public static final FieldDescriptor clientTypeDescriptor = FieldDescriptor.of("clientType");
    public static final ClientInfoEncoder instance = new ClientInfoEncoder();

    @Override
    public void encode(ClientInfo object, ObjectEncoderContext context) throws IOException {
        ClientInfo clientInfo = object;
        // Fields are added in this order, the client type before the nested Android info.
        context.add(clientTypeDescriptor, clientInfo.getClientType());
        context.add(androidClientInfoDescriptor, clientInfo.getAndroidClientInfo());
    }
}
