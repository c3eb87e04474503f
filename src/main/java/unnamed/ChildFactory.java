/*
 * A Flow that can build a child flow from a context, a capacity and an element.
 */
package unnamed;

public interface ChildFactory
extends Flow {
    Flow createChild(ContextChain context, int capacity, ContextElement element);
}
