package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's test finders: reads what a screen shows, in order (each text, field and
 * button), and acts on it as its user would: taps a button by its text, types into a field by its
 * label. Buttons read as [label], fields as {label}: value, checkboxes as [x] or [ ], a hosted web
 * page as its address.
 */
public final class ScreenReader {
    private ScreenReader() {
    }

    public static List<String> lines(View root) {
        List<String> lines = new ArrayList<>();
        dump(root, lines, false);
        return lines;
    }

    private static void dump(View view, List<String> lines, boolean inClickable) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            boolean password = (field.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            String value = field.getText().toString();
            lines.add("{" + (field.getHint() == null ? "" : field.getHint()) + "}: " + (password ? value.replaceAll(".", "\u2022") : value));
            return;
        }
        if (view instanceof android.webkit.WebView) {
            lines.add("<web page " + ((android.webkit.WebView) view).getUrl() + ">");
            return;
        }
        if (view instanceof CheckBox) {
            lines.add(((CheckBox) view).isChecked() ? "[x]" : "[ ]");
            return;
        }
        if (view.isClickable()) {
            lines.add("[" + label(view) + "]");
            inClickable = true;
        } else if (view instanceof TextView) {
            if (!inClickable) {
                lines.add(((TextView) view).getText().toString());
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), lines, inClickable);
            }
        }
    }

    /** The texts inside a clickable view (not inside clickables nested in it), or its icon's description. */
    static String label(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        if (texts.isEmpty()) {
            collectDescriptions(view, texts);
        }
        return String.join(" \u00b7 ", texts);
    }

    private static void collect(View view, List<String> texts, boolean top) {
        if (view.getVisibility() != View.VISIBLE || (!top && view.isClickable())) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, false);
            }
        }
    }

    private static void collectDescriptions(View view, List<String> texts) {
        if (view.getContentDescription() != null) {
            texts.add(view.getContentDescription().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectDescriptions(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the clickable whose label is text (else the first whose label contains it; text#n: the n-th that contains it); false if none. */
    public static boolean tap(View root, String text) {
        List<View> clickables = new ArrayList<>();
        find(root, clickables);
        int n = ordinal(text);
        if (n > 0) {
            String part = text.substring(0, text.lastIndexOf('#')).toLowerCase();
            clickables.removeIf(view -> !label(view).toLowerCase().contains(part));
            return clickables.size() >= n && clickables.get(n - 1).performClick();
        }
        for (View view : clickables) {
            if (label(view).equalsIgnoreCase(text)) {
                return view.performClick();
            }
        }
        for (View view : clickables) {
            if (label(view).toLowerCase().contains(text.toLowerCase())) {
                return view.performClick();
            }
        }
        return false;
    }

    private static void find(View view, List<View> clickables) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.isEnabled() && !(view instanceof EditText)) {
            clickables.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), clickables);
            }
        }
    }

    /** Types text into the field labelled label (the first still empty of several, as a form is filled in; replacing what it held); false if there is none. */
    public static boolean type(View root, String label, String text) {
        int n = ordinal(label);
        if (n > 0) {
            List<EditText> fields = new ArrayList<>();
            String part = label.substring(0, label.lastIndexOf('#'));
            for (EditText found; (found = field(root, part, false, fields)) != null; ) {
                fields.add(found);
            }
            if (fields.size() < n) {
                return false;
            }
            fields.get(n - 1).setText(text);
            return true;
        }
        EditText field = field(root, label, true);
        if (field == null) {
            field = field(root, label, false);
        }
        if (field == null) {
            return false;
        }
        field.setText(text);
        return true;
    }

    /** n of a label or text that ends in #n (the n-th of several alike), else 0. */
    private static int ordinal(String text) {
        int hash = text.lastIndexOf('#');
        return hash > 0 && text.substring(hash + 1).matches("[1-9][0-9]{0,3}") ? Integer.parseInt(text.substring(hash + 1)) : 0;
    }

    private static EditText field(View view, String label, boolean empty) {
        return field(view, label, empty, java.util.Collections.emptyList());
    }

    /** The first field labelled label (an empty one if empty) that is not among skip. */
    private static EditText field(View view, String label, boolean empty, List<EditText> skip) {
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            return hint != null && hint.toString().toLowerCase().startsWith(label.toLowerCase()) && (!empty || ((EditText) view).length() == 0)
                    && !skip.contains(view) ? (EditText) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = field(group.getChildAt(i), label, empty, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
