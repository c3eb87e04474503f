/*
 * Declares protobuf extension descriptors for several message types and adds them to a
 * caller-supplied collector. Eleven extend their message with an ExtensionPayload field.
 * sizeExtension is an int32 field, and rangeExtension carries a RangePayload. Most use field
 * number 150; reusing a number across different extended messages is allowed, but the four
 * extensions on OwnerMessage use 150, 151, 152 and 153 so they stay distinct. registerExtensions
 * must run on a collector before it can recognise any of these fields.
 */
package unnamed;

public abstract class ExtensionRegistry {

  /**
   * Int32 extension on SizeMessage at number 151, with default value 0 and null as the third
   * argument.
   */
  public static final ProtoExtension sizeExtension =
      ProtoExtensions.newExtension(
          SizeMessage.DEFAULT_INSTANCE,
          0,
          null,
          151,
          ProtoFieldType.INT32,
          Integer.class);

  public static final ProtoExtension rootExtension =
      ProtoExtensions.newMessageExtension(RootMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension childExtension =
      ProtoExtensions.newMessageExtension(ChildMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension cursorExtension =
      ProtoExtensions.newMessageExtension(CursorMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);


  /**
   * OwnerMessage carries four extensions here: 150, 152 and 153 below, and range at 151. A new
   * extension on OwnerMessage needs a number none of these use.
   */
  public static final ProtoExtension ownerExtension =
      ProtoExtensions.newMessageExtension(OwnerMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension nameExtension =
      ProtoExtensions.newMessageExtension(OwnerMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 152, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension lineExtension =
      ProtoExtensions.newMessageExtension(OwnerMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 153, ProtoFieldType.MESSAGE, ExtensionPayload.class);


  /**
   * Built with newExtension rather than newMessageExtension, passing RangePayload.DEFAULT_INSTANCE
   * both as the default value and as the message default.
   */
  public static final ProtoExtension rangeExtension =
      ProtoExtensions.newExtension(
          OwnerMessage.DEFAULT_INSTANCE,
          RangePayload.DEFAULT_INSTANCE,
          RangePayload.DEFAULT_INSTANCE,
          151,
          ProtoFieldType.MESSAGE,
          RangePayload.class);

  public static final ProtoExtension widgetExtension =
      ProtoExtensions.newMessageExtension(WidgetMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension styleExtension =
      ProtoExtensions.newMessageExtension(StyleMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension gridExtension =
      ProtoExtensions.newMessageExtension(GridMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  public static final ProtoExtension pointExtension =
      ProtoExtensions.newMessageExtension(PointMessage.DEFAULT_INSTANCE, ExtensionPayload.DEFAULT_INSTANCE, 150, ProtoFieldType.MESSAGE, ExtensionPayload.class);

  /**
   * Adds each of the twelve descriptors once. A descriptor left out here is unknown to that
   * collector, even though the static field still exists.
   */
  public static void registerExtensions(ExtensionCollector registry) {
    registry.add(sizeExtension);
    registry.add(rootExtension);
    registry.add(childExtension);
    registry.add(cursorExtension);
    registry.add(ownerExtension);
    registry.add(nameExtension);
    registry.add(lineExtension);
    registry.add(rangeExtension);
    registry.add(widgetExtension);
    registry.add(styleExtension);
    registry.add(gridExtension);
    registry.add(pointExtension);
  }
}
