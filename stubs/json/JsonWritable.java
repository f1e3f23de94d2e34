// Stand-in for a Mobile Ads internal JSON writer interface (internal, the app never reaches it).
package json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeParams(JsonWriter writer) throws IOException;
}
