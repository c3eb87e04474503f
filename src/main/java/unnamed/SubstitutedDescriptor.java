/*
 * Describes a substituted callable whose substitute step can rename value parameters after the
 * base substitution. newCopy builds a fresh instance over the given container and original.
 * substitute first lets BaseDescriptor substitute. It then takes a name from each parameter's type
 * and, when a name is found and differs from the current ones, applies a second base substitution
 * with the renamed parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubstitutedDescriptor extends BaseDescriptor {

    public SubstitutedDescriptor(Container parent, SubstitutedDescriptor original, int taskMask, boolean isReload) {

        // Uses a fixed key, kind and origin, and always sets isOperator and clears hasStableNames.
        super(parent, original, ContextKey.EMPTY, Kind.DEFAULT, taskMask, Origin.NONE);

        isOperator = true;
        this.isReload = isReload;
        hasStableNames = false;
    }


    @Override
    public final Descriptor newCopy(int state, Owner fragment, Container scope, Substitution channel, Name name, Origin container) {

        // The getClass calls force a NullPointerException on null arguments, and a zero state
        // fails the same way.
        scope.getClass();

        if (state == 0) {
            throw null;
        }

        fragment.getClass();

        return new SubstitutedDescriptor(scope, (SubstitutedDescriptor) channel, state, isReload);
    }


    @Override
    public final boolean isCopyable() {

        return false;
    }


    @Override
    public final boolean isExternal() {

        return false;
    }


    @Override
    public final boolean isInline() {

        return false;
    }

    @Override
    public final Descriptor substitute(Substitutor substitutor) {

        SubstitutedDescriptor substitutedDescriptor = (SubstitutedDescriptor) super.substitute(substitutor);

        Descriptor copy = substitutedDescriptor;

        // A null from the base substitution passes straight through.
        if (copy == null) {

            return null;
        }

        List parameters = copy.getValueParameters();

        parameters.getClass();

        if (!parameters.isEmpty()) {

            Iterator parameter = parameters.iterator();

            KotlinType type;

            // nothing to rename unless some parameter type carries a name
            do {

                if (!parameter.hasNext()) {

                    return copy;
                }

                type = ((ValueParameter) parameter.next()).getType();

                type.getClass();

            } while (Dimens.unwrap(type) == null);

            Iterable forEach = copy.getValueParameters();

            forEach.getClass();

            // Holds one entry per parameter, in order, with null where the type carries no name.
            ArrayList names = new ArrayList<>(CollectionUtils.sizeOr(forEach, 10));

            for (ValueParameter valueParameter : (Iterable<ValueParameter>) forEach) {

                KotlinType parameterType = valueParameter.getType();

                parameterType.getClass();
                names.add(Dimens.unwrap(parameterType));
            }

            int offset = copy.getValueParameters().size() - names.size();

            // When the name count equals the parameter count, names are paired with parameters,
            // and the copy is returned unchanged if every pair matches.
            if (offset == 0) {

                List current = copy.getValueParameters();

                current.getClass();

                ArrayList list = Lists.zip(current, names);

                if (list.isEmpty()) {

                    return copy;
                }

                Iterator pairs = list.iterator();

                LongPair pair;

                do {

                    if (!pairs.hasNext()) {

                        return copy;
                    }

                    pair = (LongPair) pairs.next();

                } while (CloseableUtil.matches((Name) pair.first, ((ValueParameter) pair.second).getName()));
            }

            Iterable forRename = copy.getValueParameters();

            forRename.getClass();

            ArrayList renamed = new ArrayList<>(CollectionUtils.sizeOr(forRename, 10));

            for (ValueParameter rename : (Iterable<ValueParameter>) forRename) {

                Name name = rename.getName();

                name.getClass();

                int index = rename.index;

                // The parameter at index k takes names[k - offset] when that slot exists and is
                // non-null, otherwise it keeps its own name. Example: names [x, null] over
                // parameters a and b with offset 0 yields x and b.
                int trimmedIndex = index - offset;

                if (trimmedIndex >= 0) {

                    Name element = (Name) names.get(trimmedIndex);

                    if (element != null) {

                        name = element;
                    }
                }

                // Each copy is owned by substitutedDescriptor and keeps its original index.
                renamed.add(rename.copy(substitutedDescriptor, name, index));
            }

            Substitutor additionalProperties = copy.newSubstitutor(Substitutions.EMPTY);

            boolean hasMissingNames = false;

            // The result is flagged as having synthesized names if any parameter type gave no
            // name, as with b in the example above.
            for (Object o : names) {

                if ((Name) o == null) {

                    hasMissingNames = true;

                    break;
                }
            }

            additionalProperties.hasSynthesizedParameterNames = hasMissingNames;
            additionalProperties.parameters = renamed;
            additionalProperties.original = substitutedDescriptor.getOriginal();
            // Goes through superSubstitute, so the second pass uses BaseDescriptor.substitute and
            // does not re-enter this renaming.
            Descriptor substituted = ((SubstitutedDescriptor) copy).superSubstitute(additionalProperties);

            substituted.getClass();
            copy = substituted;
        }

        return copy;
    }

    /**
     * Calls the base substitute directly, bypassing this class's override.
     */
    private Descriptor superSubstitute(Substitutor substitutor) {

        return super.substitute(substitutor);
    }
}
