package u2;

import app.dispatch.IndexEntry;
import app.dispatch.f2_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics SDK's serializer of sender index entries: a count, then one key each. */
public class IndexEntrySerializer implements f2_2 {
    @Override
    public void j(OutputStream outputStream, Object obj) throws IOException {
        DataOutputStream out = new DataOutputStream(outputStream);
        List entries = (List) obj;
        out.writeShort(entries.size());
        for (Object entry : entries) {
            out.writeUTF(((IndexEntry) entry).key);
        }
        out.flush();
    }

    @Override
    public Object p(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        int count = in.readUnsignedShort();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(new IndexEntry(in.readUTF()));
        }
        return list;
    }
}
