/*
 * Describes a callable declaration through its parameters, type parameters, dispatch, extension
 * and context receivers, return type, overridden members and suspend flag, and allows substitution
 * with a TypeSubstitutor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionInfo extends Declaration, Annotated, Typed {
    List getParameters();

    ReceiverType getDispatchReceiver();

    ReceiverType getExtensionReceiver();

    List getContextReceivers();

    FunctionInfo getOriginal();

    Collection getOverridden();

    KotlinType getReturnType();

    List getTypeParameters();

    Object substitute(TypeSubstitutor typeSubstitutor);

    boolean isSuspend();
}
