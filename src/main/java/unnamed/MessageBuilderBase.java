/*
 * Abstract base for message builders: it holds the unknown fields and leaves parsing and merging,
 * from coded input or another message, to subclasses.
 */
package unnamed;

public abstract class MessageBuilderBase implements Cloneable, MessageContract
{
    public UnknownFields unknownFields;
    
    public MessageBuilderBase() {
        // Starts at the shared UnknownFields.EMPTY, so the field is non-null from construction.
        this.unknownFields = UnknownFields.EMPTY;
    }

    public abstract MessageParser getParser();
    
    /**
     * Declared to throw MalformedMessageException, so callers merging raw input must handle bad
     * data.
     */
    public abstract MessageBuilderBase mergeFrom(final CodedInput p0, final ExtensionRegistryRef p1) throws MalformedMessageException;
    
    public abstract MessageBuilderBase mergeFromMessage(final SourceMessage p0);
}
