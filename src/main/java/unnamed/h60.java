package unnamed;

/** Base of SlotHolder. */
public abstract class h60 {
}
