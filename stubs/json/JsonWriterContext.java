// Stand-in for firebase-encoders-json's internal encoder context.
package json;

import android.util.JsonWriter;

import java.io.Writer;
import java.util.Map;

public class JsonWriterContext {
    public final JsonWriter jsonWriter;

    public JsonWriterContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
    }

    /**
     * Writes nothing in this stub; the library's context encodes the object as JSON.
     */
    public JsonWriterContext add(Object obj) {
        return this;
    }

    public void close() {
    }
}
