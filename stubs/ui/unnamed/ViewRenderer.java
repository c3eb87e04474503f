/*
 * Unlike Compose, which measures and draws its nodes itself, each node here gets an Android view,
 * made once and kept on the node. Each render binds properties and modifier onto it and rebuilds a
 * container's children only when they differ, lifting dialog, menu and sheet nodes out to follow
 * the content in the host.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's AndroidComposeView and node applier: shows a node tree as Android views. Each node keeps its
 * view across passes; a pass updates the
 * views' properties and puts the children back in order. Dialogs, menus and sheets are laid over
 * the content in the host, after it.
 */
final class ViewRenderer {
    /**
     * Tag on a ScrollView naming the layout inside it, which takes the children.
     */
    private static final int TAG_INNER = 0x7f0f0001;
    /**
     * Set during bind, so field and checkbox listeners don't report the node's own writes back
     * through onValueChange.
     */
    private static final int TAG_UPDATING = 0x7f0f0002;

    private ViewRenderer() {
    }

    static void render(UiNode root, FrameLayout host) {
        Context context = host.getContext();
        List<UiNode> overlays = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (UiNode child : root.children) {
            views.add(view(child, context, overlays));
        }
        for (int i = 0; i < overlays.size(); i++) {
            views.add(overlays.get(i).view);
        }
        setChildren(host, views);
        for (View v : views) {
            // The first root.children.size() views are content and fill the host; the lifted
            // overlays after them take their content's height.
            v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    views.indexOf(v) < root.children.size() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static boolean isOverlay(UiNode node) {
        return node.kind == UiNode.DIALOG || node.kind == UiNode.MENU || node.kind == UiNode.SHEET;
    }

    private static View view(UiNode node, Context context, List<UiNode> overlays) {
        if (node.view == null) {
            node.view = create(node, context);
        }
        bind(node, context);
        ViewGroup container = container(node);
        if (container != null) {
            List<View> views = new ArrayList<>();
            for (UiNode child : node.children) {
                View childView = view(child, context, overlays);
                if (isOverlay(child)) {
                    overlays.add(child);
                } else {
                    views.add(childView);
                }
            }
            setChildren(container, views);
            // Overlay children are left out of views, so index i need not match node.children;
            // indexOfView maps each view back to its node.
            for (int i = 0; i < views.size(); i++) {
                layout(node.children.get(indexOfView(node, views.get(i))), container, context);
            }
        }
        return node.view;
    }

    private static int indexOfView(UiNode node, View view) {
        for (int i = 0; i < node.children.size(); i++) {
            if (node.children.get(i).view == view) {
                return i;
            }
        }
        return -1;
    }

    private static ViewGroup container(UiNode node) {
        Object inner = node.view.getTag(TAG_INNER);
        if (inner instanceof ViewGroup) {
            return (ViewGroup) inner;
        }
        if (node.kind == UiNode.VIEW || !(node.view instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) node.view;
    }

    private static void setChildren(ViewGroup group, List<View> views) {
        // Leaves the group alone when it already holds these views in this order; otherwise it
        // rebuilds, detaching each view from any old parent, since addView rejects a view that has
        // one.
        boolean same = group.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = group.getChildAt(i) == views.get(i);
        }
        if (same) {
            return;
        }
        group.removeAllViews();
        for (View v : views) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
            group.addView(v);
        }
    }

    private static View create(UiNode node, Context context) {
        switch (node.kind) {
            case UiNode.TEXT:
                return new TextView(context);
            case UiNode.SPACER:
            case UiNode.ICON:
            case UiNode.DIVIDER:
                return new View(context);
            case UiNode.FIELD: {
                EditText field = new EditText(context);
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (field.getTag(TAG_UPDATING) == null && node.onValueChange != null) {
                            node.onValueChange.invoke(s.toString());
                        }
                    }
                });
                return field;
            }
            case UiNode.CHECKBOX: {
                CheckBox box = new CheckBox(context);
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (box.getTag(TAG_UPDATING) == null && node.onValueChange != null) {
                        node.onValueChange.invoke(checked);
                    }
                });
                return box;
            }
            case UiNode.PROGRESS:
                return new ProgressBar(context);
            case UiNode.VIEW:
                return (View) node.factory.invoke(context);
            case UiNode.BOX:
                return scrolling(node, context, new FrameLayout(context));
            case UiNode.ROW:
            case UiNode.BUTTON:
            case UiNode.TOP_BAR: {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                return scrolling(node, context, row);
            }
            default: {
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                return scrolling(node, context, column);
            }
        }
    }

    /** A node that scrolls shows as a ScrollView holding its layout. */
    private static View scrolling(UiNode node, Context context, ViewGroup layout) {
        // LIST always scrolls, other kinds only with a VerticalScroll element present when the
        // view is first made.
        if (node.kind != UiNode.LIST && node.modifier.find(ModifierElements.VerticalScroll.class) == null) {
            return layout;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.setTag(TAG_INNER, layout);
        return scroll;
    }

    private static int px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private static float dp(float value) {
        return Float.isNaN(value) ? 0f : value;
    }

    private static void bind(UiNode node, Context context) {
        View view = node.view;
        view.setTag(TAG_UPDATING, Boolean.TRUE);
        try {
            bindKind(node, context, view);
            bindModifier(node, context, view);
        } finally {
            view.setTag(TAG_UPDATING, null);
        }
    }

    private static void bindKind(UiNode node, Context context, View view) {
        switch (node.kind) {
            case UiNode.TEXT: {
                TextView text = (TextView) view;
                text.setText(node.text);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, node.textSize);
                text.setTextColor(node.color != 0L ? (int) node.color : (int) ColorsKt.White);
                text.setTypeface(null, node.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
                break;
            }
            case UiNode.ICON:
                view.setBackgroundColor((int) node.color);
                view.setContentDescription(node.label);
                break;
            case UiNode.DIVIDER:
                view.setBackgroundColor((int) node.color);
                break;
            case UiNode.FIELD: {
                EditText field = (EditText) view;
                if (!field.getText().toString().equals(node.text == null ? "" : node.text)) {
                    field.setText(node.text);
                }
                field.setHint(node.label != null ? node.label : node.placeholder);
                field.setContentDescription(node.label);
                field.setInputType(node.password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
                field.setEnabled(node.enabled);
                break;
            }
            case UiNode.CHECKBOX:
                ((CheckBox) view).setChecked(node.checked);
                view.setEnabled(node.enabled);
                break;
            case UiNode.BUTTON:
                view.setOnClickListener(node.onClick == null ? null : v -> node.onClick.invoke());
                view.setClickable(node.onClick != null);
                view.setEnabled(node.enabled);
                ((LinearLayout) view).setGravity(Gravity.CENTER);
                background(view, context, node.background, 12f, null);
                break;
            case UiNode.CARD:
            case UiNode.SCAFFOLD:
            case UiNode.TOP_BAR:
            case UiNode.DIALOG:
            case UiNode.MENU:
            case UiNode.SHEET:
                background(view, context, node.background, node.kind == UiNode.CARD ? 16f : 0f, null);
                if (node.kind == UiNode.TOP_BAR) {
                    ((LinearLayout) view).setGravity(Gravity.CENTER_VERTICAL);
                }
                break;
            case UiNode.ROW:
            case UiNode.COLUMN: {
                ViewGroup inner = container(node);
                if (inner instanceof LinearLayout && node.policy != null) {
                    Object alignment = node.policy.alignment;
                    int gravity = alignment instanceof HorizontalAlignment ? ((HorizontalAlignment) alignment).gravity
                            : alignment instanceof VerticalAlignment ? ((VerticalAlignment) alignment).gravity : Gravity.NO_GRAVITY;
                    ((LinearLayout) inner).setGravity(gravity);
                }
                break;
            }
            default:
                break;
        }
    }

    private static void bindModifier(UiNode node, Context context, View view) {
        Modifier modifier = node.modifier;
        float start = 0, top = 0, end = 0, bottom = 0;
        for (Object element : modifier.elements()) {
            if (element instanceof BoundsModifierElement) {
                BoundsModifierElement p = (BoundsModifierElement) element;
                start += dp(p.getStartX());
                top += dp(p.getStartY());
                end += dp(p.getEndX());
                bottom += dp(p.getEndY());
            }
        }
        // Buttons keep the platform's padding unless the modifier sets some; other views always
        // take the sum, so dropped padding resets to 0.
        if (start + top + end + bottom > 0 || node.kind != UiNode.BUTTON) {
            view.setPadding(px(context, start), px(context, top), px(context, end), px(context, bottom));
        }
        ModifierElements.Background background = modifier.find(ModifierElements.Background.class);
        BorderStroke border = modifier.find(BorderStroke.class);
        if (background != null) {
            CornerShape shape = background.shape instanceof CornerShape ? (CornerShape) background.shape : null;
            background(view, context, background.color, shape != null ? shape.radius : 0f, border);
        } else if (border != null) {
            background(view, context, node.background, border.shape != null ? border.shape.radius : 16f, border);
        }
        ModifierElements.Clickable clickable = modifier.find(ModifierElements.Clickable.class);
        if (clickable != null) {
            view.setOnClickListener(v -> clickable.onClick.invoke());
            view.setClickable(clickable.enabled);
        } else if (node.kind != UiNode.BUTTON && node.kind != UiNode.FIELD && node.kind != UiNode.CHECKBOX && node.kind != UiNode.VIEW) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }

    private static void background(View view, Context context, long color, float radius, BorderStroke border) {
        if (color == 0L && border == null) {
            view.setBackground(null);
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor((int) color);
        drawable.setCornerRadius(px(context, Math.min(radius, 1000f)));
        if (border != null && border.brush != null) {
            drawable.setStroke(px(context, border.width), (int) border.brush.value);
        }
        view.setBackground(drawable);
    }

    /** Layout params of a child from its modifier: size, fill and weight. */
    private static void layout(UiNode node, ViewGroup parent, Context context) {
        Modifier modifier = node.modifier;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float weight = 0f;
        LinearMeasurePolicy fill = modifier.find(LinearMeasurePolicy.class);
        if (fill != null) {
            width = fill.orientation != Orientation.Vertical ? ViewGroup.LayoutParams.MATCH_PARENT : width;
            height = fill.orientation != Orientation.Horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        }
        if (node.kind == UiNode.ICON) {
            width = height = px(context, 24f);
        }
        if (node.kind == UiNode.DIVIDER) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = px(context, 1f);
        }
        if (node.kind == UiNode.VIEW || node.kind == UiNode.SCAFFOLD) {
            width = height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        for (Object element : modifier.elements()) {
            if (element instanceof SizeValue) {
                SizeValue size = (SizeValue) element;
                if (!Float.isNaN(size.width)) {
                    width = px(context, size.width);
                }
                if (!Float.isNaN(size.height)) {
                    height = px(context, size.height);
                }
            } else if (element instanceof ModifierElements.Weight) {
                weight = ((ModifierElements.Weight) element).weight;
            }
        }
        ViewGroup.LayoutParams params;
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(width, height, weight);
            // A weighted child gets 0 on the main axis, so LinearLayout splits leftover space by
            // weight: weights 1 and 2 take a third and two thirds.
            if (weight > 0f) {
                if (((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
                    linear.width = 0;
                } else {
                    linear.height = 0;
                }
            }
            params = linear;
        } else {
            params = new FrameLayout.LayoutParams(width, height);
        }
        node.view.setLayoutParams(params);
    }
}
