package unnamed;

/** What a ViewHost owns: it hands out the focus owner. */
public interface FocusOwnerHost {
    Object getFocusOwner();
}
