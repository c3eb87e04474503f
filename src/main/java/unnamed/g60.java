package unnamed;

/** The slot a SlotHolder holds. */
public interface g60 {
}
