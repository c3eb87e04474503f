package unnamed;

import java.util.List;

/** Base of ListDelegate: holds the list it is given. */
public class ListWrapper {
    public final List list;

    public ListWrapper(List list) {
        this.list = list;
    }
}
