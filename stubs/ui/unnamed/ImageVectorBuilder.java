package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's ImageVector.Builder: collects an icon's paths and builds the ImageVector by its name. */
public final class ImageVectorBuilder {
    private final String name;
    private final List<Object> paths = new ArrayList<>();

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode,
            boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List nodes, SolidColor fill) {
        builder.paths.add(nodes);
        return builder;
    }

    public ImageVector build() {
        return new ImageVector(name);
    }
}
