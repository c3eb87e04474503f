/*
 * Reads the config.trace system property once, when the class loads, and turns it into two
 * read-only flags. The property is a comma-separated list of topics, and each recognised topic
 * switches its flag on.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConfigTrace {
    public static final boolean traceLoads;
    public static final boolean traceSubstitutions;

    static {
        HashMap map = new HashMap();
        map.put("loads", Boolean.FALSE);
        map.put("substitutions", Boolean.FALSE);
        String property = System.getProperty("config.trace");
        // Without the property, both flags keep their false defaults.
        if (property != null) {
            // Example: "loads,foo" sets traceLoads, prints a warning naming foo on standard error,
            // and leaves traceSubstitutions false.
            for (String topic : property.split(",")) {
                if (topic.equals("loads")) {
                    map.put("loads", Boolean.TRUE);
                } else if (topic.equals("substitutions")) {
                    map.put("substitutions", Boolean.TRUE);
                } else {
                    System.err.println("config.trace property contains unknown trace topic '" + topic + "'");
                }
            }
        }
        traceLoads = ((Boolean) map.get("loads")).booleanValue();
        traceSubstitutions = ((Boolean) map.get("substitutions")).booleanValue();
    }
}
