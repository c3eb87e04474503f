package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for material3's OutlinedTextField: an editable field, its label shown as the hint. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, Object textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        UiNode node = Nodes.emit(composer, UiNode.FIELD, modifier, n -> {
            n.text = value;
            n.onValueChange = onValueChange;
            n.enabled = (defaults & 8) != 0 || enabled;
            // Any visualTransformation marks the field as a password field, whereas material3
            // applies the given transformation to the shown text.
            n.password = visualTransformation != null;
        }, () -> {
            Nodes.run(label, composer);
            Nodes.run(placeholder, composer);
        });
        node.label = node.children.size() > 0 ? node.children.get(0).text : null;
        node.placeholder = node.children.size() > 1 ? node.children.get(1).text : null;
    }
}
