/*
 * Abstract base type that implements Check and adds no members.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.util.Check;

public abstract class BaseRule
    implements Check {
}
