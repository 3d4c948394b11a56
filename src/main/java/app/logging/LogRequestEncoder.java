/*
 * Encodes a BatchedLogRequest as a single field, logRequest, holding the batch's list of log
 * requests. Only the list is passed here; the context encodes its elements. The encoder keeps no
 * state, so one static instance serves every call.
 */
package app.logging;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder<BatchedLogRequest> {
    public static final LogRequestEncoder instance = new LogRequestEncoder();
    public static final FieldDescriptor logRequestDescriptor = FieldDescriptor.of("logRequest");

    @Override
    public void encode(BatchedLogRequest object, ObjectEncoderContext context) throws IOException {
        context.add(logRequestDescriptor, object.getLogRequests());
    }
}
