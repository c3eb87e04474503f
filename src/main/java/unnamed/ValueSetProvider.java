/*
 * Single-method interface for anything that supplies a Set of values.
 */
package unnamed;

import java.util.Set;

public interface ValueSetProvider {
    Set values();
}
