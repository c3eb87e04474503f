/*
 * A handler that attaches its context's impl when built from a context; copyFrom does nothing and
 * setEvent only delegates.
 */
package unnamed;

public class DefaultHandler extends BaseHandler {
    public DefaultHandler(HandlerContext context) {
        super(context);
        // Runs after super(context). The no-argument constructor never attaches anything.
        context.impl.attach();
    }

    @Override
    public void copyFrom(HandlerContext toClean) {}

    @Override
    public void setEvent(int callType, Event event) {
        super.setEvent(callType, event);
    }

    public DefaultHandler() {
        super();
    }
}
