/*
 * An h60 subclass that adds one mutable g60 field, slot.
 */
package unnamed;

public final class SlotHolder extends h60 {
    public g60 slot;
}
