/*
 * Node that passes each ValueReceiver it is given straight to the stored content callback, adding
 * no logic of its own.
 */
package unnamed;

public final class ContentWrapper extends NodeBase implements ReceivingNode
{
    public final Callback content;

    public ContentWrapper(final Callback content) {
        this.content = content;
    }

    @Override
    public final void receive(final ValueReceiver valueReceiver) {
        this.content.invoke(valueReceiver);
    }
}
