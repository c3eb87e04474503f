package unnamed;

import java.util.Map;

/** The filter DefaultFilterHolder builds from an empty map. */
public class kx0 {
    public final Map values;

    public kx0(Map values) {
        this.values = values;
    }
}
