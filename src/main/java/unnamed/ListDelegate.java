/*
 * Wraps the given List by passing it unchanged to ListWrapper.
 */
package unnamed;

import java.util.List;

public class ListDelegate extends ListWrapper {
    public ListDelegate(List list) {
        super(list);
    }
}
