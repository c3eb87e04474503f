/*
 * Recognises descriptors of the four unsigned inline primitives. isInlinePrimitive requires the
 * descriptor to be inline and also to be found by the set's contains among those four entries.
 */
package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerialDescriptors {

  public static final Set<SerialDescriptor>
      inlinePrimitiveDescriptors = SetBuilders.toSet(new SerialDescriptor[] {
          UIntDescriptorHolder.descriptor,
          ULongDescriptorHolder.descriptor,
          UByteDescriptorHolder.descriptor, 
          UShortDescriptorHolder.descriptor});

  public static final boolean isInlinePrimitive(SerialDescriptor descriptor) {
    return descriptor.isInline() && inlinePrimitiveDescriptors.contains(descriptor);
  }

}
