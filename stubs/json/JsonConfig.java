// Stand-in for firebase-encoders-json's internal encoder configuration.
package json;

import java.util.Map;

public class JsonConfig {
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
