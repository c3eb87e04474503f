package unnamed;

// Combines the ck0 and dk0 interfaces into one type.
public interface CompositeInterface extends ck0, dk0 {
}
