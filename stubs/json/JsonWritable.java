// Stand-in for a Mobile Ads internal JSON writer interface (internal, no app job).
package json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeParams(JsonWriter writer) throws IOException;
}
