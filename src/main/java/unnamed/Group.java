package unnamed;

import java.util.Collection;

/** A group of items, each listed by getAll (CompositeCollection gathers several). */
public interface Group {
    Collection getAll();
}
