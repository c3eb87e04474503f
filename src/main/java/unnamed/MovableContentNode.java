/*
 * Operation with four object arguments and no int arguments, shared as a single instance. execute
 * reads the parent, the composition and two content references. It then asks the composition to
 * resolve the source reference and raises the unresolved-state error.
 */
package unnamed;

public final class MovableContentNode extends OperationBase {

  public MovableContentNode(int intArgCount, int objectArgCount, int flags) {
    super(intArgCount, objectArgCount, flags);
  }

  public static final MovableContentNode INSTANCE = new MovableContentNode(0, 4, 1);

  @Override
  public final void execute(
    OperationArgs arguments,
    NodeApplier applier,
    SlotEditor applierScope,
    RememberTracker rememberManager,
    OperationContext executionScope
  ) {
    // Slots 0 to 3 hold the parent, composition, source and destination, matching the four object
    // arguments declared for INSTANCE.
    ContentReference from = (ContentReference) arguments.getArg(2);
    ContentReference to = (ContentReference) arguments.getArg(3);
    CompositionModel composition = (CompositionModel) arguments.getArg(1);
    ContentOwner nextParent = (ContentOwner) arguments.getArg(0);

    // Resolving the state always ends in the failure below.
    composition.resolveState(from);
    RuntimeErrors.fail("Could not resolve state for movable content");
    NothingValues.unreachable();
  }
}
