/*
 * A no-argument function over a FocusAwareNode, chosen by $r8$classId: 0 returns the node's
 * target, and any other value returns a focus rectangle for focusNode, or null. A rect is computed
 * only while that node is attached. A focused node supplies its own rect; otherwise the owner's
 * active target supplies its rect relative to the node's coordinates.
 */
package unnamed;

public final class FocusedOwnerProvider implements Factory {
    public final int $r8$classId;
    public final FocusAwareNode this$0;

    public FocusedOwnerProvider(FocusAwareNode this$0, int i) {
        this.$r8$classId = i;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.this$0.target;
            default:
                FocusAwareNode this$0 = this.this$0;
                FocusTarget focusedChild = this$0.focusNode;
                Rect2 focusRect = null;
                if (((NodeHolder) focusedChild).node.isAttached) {
                    FocusStateKind focusState = focusedChild.getFocusState();
                    int i = focusState.ordinal();
                    switch (i) {
                        case 0:
                        case 1:
                        case 2:
                            // Ordinals 0 to 2 share this path. If the owner has no active target,
                            // control falls through to case 3 and the result stays null, just as
                            // it does for ordinal 3 or a detached node.
                            if (focusState.isFocused()) {
                                focusRect = focusedChild.focusRect(null);
                                break;
                            } else {
                                FocusTarget ownerFocus = ((FocusController) ((ComposeOwner) DrawUtils.requireOwner(focusedChild)).getFocusOwner()).activeTarget();
                                if (ownerFocus != null) {
                                    focusRect = ownerFocus.focusRect(DrawUtils.coordinatesOf(focusedChild));
                                    break;
                                }
                            }
                        case 3:
                            break;
                        default:
                            FillContent.unreachable();
                    }
                }
                return focusRect;
        }
    }
}
