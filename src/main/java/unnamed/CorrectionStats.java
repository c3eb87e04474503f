package unnamed;

/** The state BooleanSetter stores its value into. */
public class CorrectionStats {
    public Object value;
}
