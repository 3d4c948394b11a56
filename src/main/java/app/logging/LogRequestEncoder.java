package app.logging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Only the wrapped logRequests list is written, under the key "logRequest". Because of the cast,
 * only LogRequestImpl instances can be encoded.
 */
public final class LogRequestEncoder implements ObjectEncoder<LogRequest> {
    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final FieldDescriptor logRequestDescriptor = FieldDescriptor.of("logRequest");

    @Override
    public void encode(LogRequest object, ObjectEncoderContext context) throws IOException {
        context.add(logRequestDescriptor, ((LogRequestImpl) object).logRequests);
    }
}
