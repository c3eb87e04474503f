/*
 * Base for callers that wrap a reflected member together with its return type and parameter types.
 * When a receiver class is given, it becomes the first parameter type. Argument checks and callers
 * therefore treat the receiver as an ordinary leading argument.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ReflectedMember implements Caller {
    public final Class receiverClass;
    /**
     * For example, a receiver class C with declared types int and String gives the list C, int,
     * String. Without a receiver the list is just the declared types.
     */
    public final List parameterTypes;
    public final Member member;
    public final Type returnType;

    public ReflectedMember(Member member, Type type, Class cls, Type[] typeArr) {
        this.member = member;
        this.returnType = type;
        this.receiverClass = cls;
        List list;
        if (cls != null) {
            // The receiver class comes first, followed by the declared parameter types.
            SpreadList spread = new SpreadList(2);
            spread.add(cls);
            spread.addSpread(typeArr);
            ArrayList items = spread.items;
            list = CommonHelpers.listOf(items.toArray(new Type[items.size()]));
        } else {
            list = ArraysKt.asList(typeArr);
        }
        this.parameterTypes = list;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    public void checkArguments(Object[] args) {
        TypeUtil.checkArguments(this, args);
    }

    /**
     * Accepts only a non-null instance of the member's declaring class. A null or any other object
     * goes to ArgumentChecks.fail.
     */
    public final void checkObjectInstance(Object obj) {
        if (obj != null && this.member.getDeclaringClass().isInstance(obj)) {
            return;
        }
        ArgumentChecks.fail("An object member requires the object instance passed as the first argument.");
    }
}
