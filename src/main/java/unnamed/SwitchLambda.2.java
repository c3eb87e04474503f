/*
 * Packs many unrelated one-argument functions into one class. Each instance holds one captured
 * object and a case index, and invoke switches on that index, casts the captured object and the
 * argument to the types that case expects, and returns either a computed value or
 * UnitValue.INSTANCE. The cases cover text for collections, maps and edit commands; binding and
 * handle callbacks; border drawing backed by a lazily built cache; drag scrolling; predicates;
 * serialization descriptors; recomposer shutdown; snapshot storing; and nested JSON writing. Case
 * 27 creates index-28 instances of this same class, so one call fans out into several. Indexes
 * with no case, such as 14 to 16 and 26, reach the final exception.
 */
package unnamed;

/**
 * The cases R8 merged into SwitchLambda other than the app's JSON writers: collection and map toString, view
 * binding, handles, border drawing, scroll, text commands, predicates, the match-group collection (17),
 * serialization descriptors (19, 20), the recomposer shutdown (22), snapshots, and the per-target shot stats
 * JSON (27, 28) whose ShooterStats/ShotStats no built code makes.
 * Split off SwitchLambda.java so that its JSON cases (squad with shooters, shooter, correction log, ELR target)
 * build; this piece stays out of the build (README).
 */
final class SwitchLambda {
    /**
     * The one object a case closes over. Each case casts it to its own type, so the index and the
     * captured type must agree, or invoke throws ClassCastException.
     */
    private final Object captured;
    /**
     * Picks the branch in invoke. It is set once in the constructor, so a given instance always
     * runs the same case.
     */
    private final int caseIndex;

    SwitchLambda(Object captured, int caseIndex) {
        this.captured = captured;
        this.caseIndex = caseIndex;
    }

    /**
     * Runs the case chosen by caseIndex on the argument. Cases that only change state return
     * UnitValue.INSTANCE. An index without a case falls out of the switch and throws
     * IllegalStateException.
     */
    public Object invoke(Object object) {
        // Default answer for the predicate cases 13 and 25 when no predicate is held, so a missing
        // predicate matches every argument.
        boolean result = true;
        // Amount case 12 reports as used. It stays 0 when the drag is refused at an end, so
        // nothing is consumed.
        float consumed = 0f;
        // Position case 12 moves to. It is left null when the current position or the anchor
        // cannot be shifted.
        ContinuationStub cont = null;
        switch(this.caseIndex) {
            case 0: {
                CollectionBase collection = (CollectionBase)this.captured;
                // Swaps a self reference for a marker, so printing a collection that contains
                // itself does not recurse forever. Every other element, null included, goes
                // through String.valueOf.
                return object == collection ? "(this Collection)" : String.valueOf(object);
            }
            case 1: {
                MapBase map = (MapBase)this.captured;
                Map.Entry entry = (Map.Entry)object;
                Object key = entry.getKey();
                // Key and value are each checked against the map itself, so an entry mapping the
                // map to itself prints as (this Map)=(this Map).
                StringBuilder builder = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                ViewBinder vb = (ViewBinder)this.captured;
                ViewState bindingNode = (ViewState)object;
                // Hands the node to the binder's update callback, together with the value
                // currently held for LocalKeys.binding as seen from the binder.
                vb.onUpdate.invoke(bindingNode, NodeLocals.currentValueOf(vb, LocalKeys.binding));
                return UnitValue.INSTANCE;
            }
            case 3: {
                EventSource pd = (EventSource)this.captured;
                ValueReceiver bindingAdapter = (ValueReceiver)object;
                // Publishes a middle-anchored cursor handle at the source's current position under
                // HandleKeys.info, with the last flag set.
                bindingAdapter.deliver(HandleKeys.info, new CursorState(HandleType.Cursor, pd.position(), HandleAnchor.Middle, true));
                return UnitValue.INSTANCE;
            }
            case 4: {
                ToggleHolder holder = (ToggleHolder)this.captured;
                Source bindingAdapter = (Source)object;
                // The holder is switched on before the Binding is built, so the returned Binding
                // always wraps an active holder.
                holder.setActive(true);
                return new Binding(bindingAdapter, holder);
            }
            case 5: {
                Invalidator invalidator = (Invalidator)this.captured;
                // Calls nothing on the invalidator here; it returns a new Thunk over it.
                return new Thunk(invalidator, 3);
            }
            case 6: {
                BorderPainter brushPainter = (BorderPainter)this.captured;
                CanvasScope drawScope = (CanvasScope)object;
                // Width is in dp. The test below needs a non-negative width in pixels and a target
                // whose smaller side is above zero. Otherwise the else branch draws nothing.
                float width = brushPainter.width;
                DrawHandle drawResult;
                if(drawScope.getDensity() * width >= 0.0f && SizeUtil.minDimension(drawScope.target.getSize()) > 0.0f) {
                    float strokeWidthPx;
                    // A zero width still draws one pixel. Any other width is scaled by density and
                    // rounded up: 1.5dp at density 2 gives ceil(3.0) = 3px, and 1.2dp at density 2
                    // gives ceil(2.4) = 3px.
                    if(DpUtil.dpEquals(brushPainter.width, 0.0f)) {
                        strokeWidthPx = 1.0f;
                    }
                    else {
                        float currentWidth = brushPainter.width;
                        strokeWidthPx = (float)Math.ceil(drawScope.getDensity() * currentWidth);
                    }

                    // The stroke is capped at half the smaller side, rounded up. On a 10x4 target
                    // a 5px stroke becomes min(5, ceil(2)) = 2.
                    float roundedStrokeWidth = Math.min(strokeWidthPx, (float)Math.ceil(SizeUtil.minDimension(drawScope.target.getSize()) / 2.0f));
                    // Half the stroke is the inset. A stroke centred on the inset rectangle's edge
                    // then reaches exactly to the target's edge.
                    float halfStroke = roundedStrokeWidth / 2.0f;
                    // Offsets and sizes are packed as two float bit patterns in one long.
                    long topLeft = (long)Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    // High 32 bits of the packed size hold the width and low bits the height. Each
                    // loses a full stroke, half on each side. A 100x40 target with a 4px stroke
                    // gives 96x36.
                    float insetWidth = Float.intBitsToFloat((int)(drawScope.target.getSize() >> 32)) - roundedStrokeWidth;
                    float insetHeight = Float.intBitsToFloat((int)(drawScope.target.getSize() & 0xffffffffL)) - roundedStrokeWidth;
                    long widthBits = Float.floatToRawIntBits(insetWidth);
                    // Packs the inset size as width high and height low, the same layout as
                    // topLeft and the target size. Despite the name, later branches use it as a
                    // size.
                    long cornerRadius = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                    float doubleStroke = roundedStrokeWidth * 2.0f;
                    boolean isRounded;
                    // When twice the stroke exceeds the smaller side, no inside is left. For
                    // example, a 3px stroke on a 5px-high target gives 6 > 5. The branches below
                    // then draw a filled form instead of a ring.
                    if(doubleStroke > SizeUtil.minDimension(drawScope.target.getSize())) {
                        isRounded = true;
                    }
                    else {
                        isRounded = false;
                    }

                    // The outline is made for the full target size, layout direction and density,
                    // so its coordinates share the draw scope's frame.
                    Outline outline = brushPainter.shape.createOutline(drawScope.target.getSize(), drawScope.target.getLayoutDirection(), drawScope);
                    if(outline instanceof PathOutline) {
                        SolidColor brush = brushPainter.brush;
                        PathOutline po = (PathOutline)outline;
                        PathWrapper path = po.path;
                        // With no inside left, the outline path is drawn directly through
                        // BranchLambda, and no mask bitmap is built.
                        if(isRounded) {
                            drawResult = drawScope.drawWith(new BranchLambda(4, po, brush));
                        }
                        else {
                            int bitmapConfig;
                            TintFilter tint;
                            // A solid brush gives mask config 1 and a tint of the brush colour
                            // forced to full alpha. With no brush, config 0 and no tint are used.
                            if(brush != null) {
                                long opaqueColor = Colors.withAlpha(1.0f, brush.value);
                                tint = new TintFilter(5, opaqueColor);
                                bitmapConfig = 1;
                            }
                            else {
                                bitmapConfig = 0;
                                tint = null;
                            }

                            // The path bounds set the mask bitmap's extent and the translation
                            // that brings the path to the bitmap origin.
                            Bounds bounds = path.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The cache and the border path, rect, bitmap, canvas and draw scope
                            // it holds are created lazily and kept on the painter, so later draws
                            // reuse them. The path is reset before each use.
                            BorderCache composerPath = brushPainter.cache;
                            if(composerPath == null) {
                                composerPath = new BorderCache();
                                brushPainter.cache = composerPath;
                            }

                            PathWrapper borderPath = composerPath.borderPath;
                            if(borderPath == null) {
                                borderPath = PathFactory.create();
                                composerPath.borderPath = borderPath;
                            }

                            borderPath.reset();
                            float rectLeft = bounds.left;
                            float rectBottom = bounds.bottom;
                            float rectRight = bounds.right;
                            float rectTop = bounds.top;
                            // A NaN edge is reported through PathFactory before the rectangle is
                            // set.
                            if(Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                PathFactory.reportError("Invalid rectangle, make sure no value is NaN");
                            }

                            RectF rect = borderPath.rect;
                            if(rect == null) {
                                rect = new RectF();
                                borderPath.rect = rect;
                            }

                            rect.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path androidPath = borderPath.path;
                            RectF pathRect = borderPath.rect;
                            // The bounding rectangle goes into the border path first. It is then
                            // combined with the outline path using operation 0, and the combined
                            // path is drawn into the mask second.
                            androidPath.addRect(pathRect, Path.Direction.CCW);
                            borderPath.combine(borderPath, path, 0);
                            ValueRef bitmapRef = new ValueRef();
                            // The mask size is the bounds rounded up to whole pixels, packed as
                            // width high and height low. Bounds from 0.2 to 10.5 across give
                            // ceil(10.3) = 11.
                            int bitmapWidth = (int)(float)Math.ceil(bounds.right - left);
                            long bitmapSize = (int)(float)Math.ceil(bounds.bottom - top) & 0xffffffffL | (long)bitmapWidth << 32;
                            BorderCache currentCache = brushPainter.cache;
                            BitmapHolder bitmap = currentCache.bitmap;
                            CanvasHolder canvas = currentCache.canvas;
                            BitmapConfig config;
                            if(bitmap != null) {
                                int configValue = bitmap.config();
                                config = new BitmapConfig(configValue);
                            }
                            else {
                                config = null;
                            }

                            int configMatches;
                            // configMatches is 1 when the cached bitmap's config is 0 or equals
                            // the wanted config. It is 0 when no bitmap is cached or the configs
                            // differ.
                            if(config == null || config.value != 0) {
                                BitmapConfig currentConfig;
                                if(bitmap != null) {
                                    int configValue = bitmap.config();
                                    currentConfig = new BitmapConfig(configValue);
                                }
                                else {
                                    currentConfig = null;
                                }

                                if(currentConfig == null || bitmapConfig != currentConfig.value) {
                                    configMatches = 0;
                                }
                                else {
                                    configMatches = 1;
                                }
                            }
                            else {
                                configMatches = 1;
                            }

                            // Reuse the cached bitmap unless it is missing, too small or of another config.
                            reuse: {
                                if(bitmap != null && canvas != null) {
                                    // The cached bitmap's sides are compared with the target size.
                                    // A new bitmap, though, takes the rounded-up path bounds, and
                                    // it replaces both the bitmap and canvas entries in the cache.
                                    float targetWidth = Float.intBitsToFloat((int)(drawScope.target.getSize() >> 32));
                                    Bitmap androidBitmap = bitmap.bitmap;
                                    if(!(targetWidth > androidBitmap.getWidth()) && !(Float.intBitsToFloat((int)(drawScope.target.getSize()
                                            & 0xffffffffL)) > androidBitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }

                                bitmap = Outline.createBitmap((int)(bitmapSize >> 32), (int)(bitmapSize & 0xffffffffL), bitmapConfig);
                                currentCache.bitmap = bitmap;
                                Canvas emptyCanvas = CanvasDefaults.empty;
                                canvas = new CanvasHolder();
                                canvas.canvas = new Canvas(Bitmaps.asAndroidBitmap(bitmap));
                                currentCache.canvas = canvas;
                            }

                            CachedDrawScope cachedScope = currentCache.scope;
                            if(cachedScope == null) {
                                cachedScope = new CachedDrawScope();
                                currentCache.scope = cachedScope;
                            }

                            DrawState drawState = cachedScope.drawContext;
                            DrawSettings params = cachedScope.drawParams;
                            long drawSize = KtExtensions.toSize(bitmapSize);
                            LayoutDir layoutDirection = drawScope.target.getLayoutDirection();
                            DrawingScope scope = cachedScope;
                            // The shared scope's density, layout direction, canvas and size are
                            // saved and pointed at the mask, and they are restored after drawing.
                            // Other users of the cached scope therefore see it unchanged.
                            DensityScope previousDensity = params.density;
                            LayoutDir previousDirection = params.layoutDirection;
                            DrawCanvas previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = drawScope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            // Fills the whole mask with black before the outline is drawn on it.
                            DrawingScope.drawRectDefault(scope, Colors.black, drawSize, 58);
                            // Translating by the negated bounds origin moves the path's top-left
                            // to the bitmap's 0,0. The outer finally undoes it even if drawing
                            // throws.
                            float offsetX = -left;
                            float offsetY = -top;
                            ((DrawHandle)drawState.transform).translate(offsetX, offsetY);
                            try {
                                // Strokes the outline at twice the stroke width. A stroke is
                                // centred on its path, so this reaches one full stroke width to
                                // each side.
                                DrawingScope.drawPathDefault(scope, po.path, brush, 0.0f, new StrokeStyle(doubleStroke, 0.0f, 0, 0, 30), 52);
                                // Scales the drawing up by one pixel per axis about its centre. A
                                // width of 10 gives 11/10 = 1.1. The canvas and size are restored
                                // in finally.
                                float scaleX = (Float.intBitsToFloat((int)(scope.getSize() >> 32)) + 1.0f)
                                        / Float.intBitsToFloat((int)(scope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) + 1.0f)
                                        / Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL));
                                long center = scope.getCenter();
                                long savedSize = drawState.getSize();
                                drawState.getCanvas().save();
                                try {
                                    ((DrawHandle)drawState.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPathDefault(scope, borderPath, brush, 0.0f, null, 28);
                                }
                                finally {
                                    drawState.getCanvas().restore();
                                    drawState.setSize(savedSize);
                                }
                            }
                            finally {
                                ((DrawHandle)drawState.transform).translate(-offsetX, -offsetY);
                            }

                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // Readies the finished bitmap for drawing, then hands it in a ValueRef
                            // to the draw callback, along with the bounds, mask size and optional
                            // tint.
                            bitmap.bitmap.prepareToDraw();
                            bitmapRef.element = bitmap;
                            drawResult = drawScope.drawWith(new BitmapBorderDraw(bounds, bitmapRef, bitmapSize, tint));
                        }
                    }
                    else if(outline instanceof RoundedOutline) {
                        SolidColor brush = brushPainter.brush;
                        CornerRect rc = ((RoundedOutline)outline).roundRect;
                        // A round rect that RoundRects.isSimple accepts is drawn by
                        // ClippedRoundRect from its top-left radius alone. Any other round rect
                        // gets a path built from its four radii.
                        if(RoundRects.isSimple(rc)) {
                            long referenceBounds2 = rc.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(roundedStrokeWidth, 0.0f, 0, 0, 30);
                            drawResult = drawScope.drawWith(new ClippedRoundRect(isRounded, brush, referenceBounds2, halfStroke, roundedStrokeWidth, topLeft, cornerRadius, stroke));
                        }
                        else {
                            BorderCache composerPath = brushPainter.cache;
                            if(composerPath == null) {
                                composerPath = new BorderCache();
                                brushPainter.cache = composerPath;
                            }

                            PathWrapper borderPath = composerPath.borderPath;
                            if(borderPath == null) {
                                borderPath = PathFactory.create();
                                composerPath.borderPath = borderPath;
                            }

                            borderPath.reset();
                            PathWrapper.addRoundRect(borderPath, rc);
                            // Unless the stroke leaves no inside, an inner round rect is combined
                            // with the outer one. The inner rect is inset by the stroke, and each
                            // radius is shrunk by it. A 100x40 rect with a 4px stroke gives an
                            // inner rect from 4 to 96 and 4 to 36.
                            if(!isRounded) {
                                PathWrapper innerPath = PathFactory.create();
                                float innerRight = rc.right - rc.left - roundedStrokeWidth;
                                float innerBottom = rc.bottom - rc.top - roundedStrokeWidth;
                                long topLeftRadius = Radii.shrink(roundedStrokeWidth, rc.topLeftRadius);
                                long topRightRadius = Radii.shrink(roundedStrokeWidth, rc.topRightRadius);
                                long bottomLeftRadius = Radii.shrink(roundedStrokeWidth, rc.bottomLeftRadius);
                                long bottomRightRadius = Radii.shrink(roundedStrokeWidth, rc.bottomRightRadius);
                                PathWrapper.addRoundRect(innerPath, new CornerRect(roundedStrokeWidth, roundedStrokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.combine(borderPath, innerPath, 0);
                            }

                            drawResult = drawScope.drawWith(new BranchLambda(3, borderPath, brush));
                        }
                    }
                    else if(outline instanceof KeyWrapper) {
                        SolidColor brush = brushPainter.brush;
                        // A plain outline is filled over the whole target from 0,0 when the stroke
                        // is too thick. Otherwise it is stroked from the half-stroke inset over
                        // the inset size.
                        long referenceBounds2 = isRounded ? 0L : topLeft;
                        long drawSize = isRounded ? drawScope.target.getSize() : cornerRadius;
                        DrawStyle style = isRounded ? DrawDefaults.fill : new StrokeStyle(roundedStrokeWidth, 0.0f, 0, 0, 30);
                        drawResult = drawScope.drawWith(new BrushDraw(brush, referenceBounds2, drawSize, style));
                    }
                    else {
                        // Any other outline type goes to FillContent.fail, and drawResult is left
                        // null.
                        FillContent.fail();
                        drawResult = null;
                    }
                }
                else {
                    // A negative or NaN pixel width, or a target with a zero side, draws nothing
                    // through NoOpDraw.
                    drawResult = drawScope.drawWith(new NoOpDraw(3));
                }

                return drawResult;
            }
            case 7: {
                Action signal = (Action)this.captured;
                // Runs the captured action; the argument is not read.
                signal.invoke();
                return UnitValue.INSTANCE;
            }
            case 8: {
                EditCommand ec = (EditCommand)this.captured;
                EditCommand command = (EditCommand)object;
                // Marks the captured command with " > " and every other command with three spaces
                // of the same width, so a listing stays aligned.
                String prefix = ec == command ? " > " : "   ";
                String description;
                StringBuilder builder;
                int newCursorPosition;
                // Commit and composing commands print the text length and cursor position, never
                // the text itself. Committing "abc" with cursor 1 prints length 3 and position 1.
                if(command instanceof CommitTextCommand) {
                    builder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commit = (CommitTextCommand)command;
                    builder.append(commit.text.text.length());
                    builder.append(", newCursorPosition=");
                    newCursorPosition = commit.newCursorPosition;
                    description = StringHelpers.appendAndClose(builder, newCursorPosition, ')');
                }
                else if(!(command instanceof SetComposingTextCommand)) {
                    if(command instanceof DeleteTextCommand) {
                        description = ((DeleteTextCommand)command).toString();
                    }
                    else if(command instanceof SetSelectionCommand) {
                        description = ((SetSelectionCommand)command).toString();
                    }
                    else if(command instanceof MoveCursorCommand) {
                        description = ((MoveCursorCommand)command).toString();
                    }
                    else if(command instanceof DeleteSurroundingCommand) {
                        description = ((DeleteSurroundingCommand)command).toString();
                    }
                    else if(command instanceof FinishComposingTextCommand) {
                        description = "FinishComposingTextCommand()";
                    }
                    else if(command instanceof DeleteAllCommand) {
                        description = "DeleteAllCommand()";
                    }
                    else {
                        // Any other subclass is named by its Kotlin simple name. That name is null
                        // for anonymous classes, hence the fallback text.
                        Class commandClass = command.getClass();
                        String simpleName = Reflection.factory.getOrCreateKotlinClass(commandClass).getSimpleName();
                        description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                    }
                }
                else {
                    builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composing = (SetComposingTextCommand)command;
                    builder.append(composing.text.text.length());
                    builder.append(", newCursorPosition=");
                    newCursorPosition = composing.newCursorPosition;
                    description = StringHelpers.appendAndClose(builder, newCursorPosition, ')');
                }

                return prefix.concat(description);
            }
            case 9: {
                PaletteRequestHandler prh = (PaletteRequestHandler)this.captured;
                PaletteRequest pre = (PaletteRequest)object;
                Palette palette = pre.palette;
                int style = pre.style;
                int synthesis = pre.synthesis;
                Object key = pre.key;
                // Rebuilds the request with a null first field, keeping the palette, style,
                // synthesis and key. It resolves that request and returns the result's value.
                return prh.resolve(new PaletteRequest(null, palette, style, synthesis, key)).value;
            }
            case 10: {
                ElementProvider provider = (ElementProvider)this.captured;
                return new Thunk(provider, 6);
            }
            case 11: {
                ElementFactory factory = (ElementFactory)this.captured;
                return new Thunk(factory, 8);
            }
            case 12: {
                IntBounds bounds = (IntBounds)this.captured;
                // The incoming delta is negated here, and the consumed amount is negated again on
                // return. The caller therefore sees the same sign it sent.
                float delta = -(Float)object;
                // A move toward an end that cannot move further is refused and returns 0.
                if((!(delta < 0.0f) || bounds.canMoveBackward()) && (!(delta > 0.0f) || bounds.canMoveForward())) {
                    if(!(Math.abs(bounds.pendingScroll) <= 0.5f)) {
                        Logs.error("entered drag with non-zero pending scroll");
                    }

                    bounds.dragging = true;
                    // Deltas accumulate in pendingScroll. A whole-step shift happens only once the
                    // total passes half a step: 0.3 then 0.4 gives 0.7, which rounds to 1 step.
                    if(Math.abs(bounds.pendingScroll += delta) > 0.5f) {
                        float pending = bounds.pendingScroll;
                        int steps = Math.round(pending);
                        // The position shifts by the rounded steps, reversed unless reverse is
                        // set. If an anchor exists it must shift too; when it cannot, cont stays
                        // null and the move is dropped.
                        ContinuationStub next = ((ContinuationStub)bounds.state.getValue()).shift(steps, !bounds.reverse);
                        if(next != null) {
                            ContinuationStub anchor = bounds.anchor;
                            if(anchor != null) {
                                ContinuationStub shiftedAnchor = anchor.shift(steps, true);
                                if(shiftedAnchor != null) {
                                    bounds.anchor = shiftedAnchor;
                                    cont = next;
                                }
                            }
                            else {
                                cont = next;
                            }
                        }
                        else {
                            cont = next;
                        }

                        if(cont != null) {
                            // On success the new position is stored and changeSignal is set.
                            // applyScroll then gets the amount by which pendingScroll changed
                            // during update.
                            bounds.update(cont, bounds.reverse, true);
                            bounds.changeSignal.setValue(UnitValue.INSTANCE);
                            bounds.applyScroll(pending - bounds.pendingScroll, cont);
                        }
                        else {
                            // When no shift is possible, any scrollable is cancelled and the
                            // remainder is applied at the current position.
                            Scrollable scrollable = bounds.scrollable;
                            if(scrollable != null) {
                                scrollable.cancel();
                            }

                            bounds.applyScroll(pending - bounds.pendingScroll, bounds.current());
                        }
                    }

                    // Pending scroll still above half a step is not reported as consumed. It is
                    // taken off the delta and cleared.
                    if(!(Math.abs(bounds.pendingScroll) <= 0.5f)) {
                        delta -= bounds.pendingScroll;
                        bounds.pendingScroll = 0.0f;
                    }

                    consumed = delta;
                }

                return -consumed;
            }
            case 13: {
                Predicate ep = (Predicate)this.captured;
                // A null predicate means every argument matches.
                return ep != null ? ep.matches(object) : result;
            }
            case 17: {
                // The argument is the group index, passed straight to getGroup.
                return ((MatchGroupCollection)this.captured).getGroup((Integer)object);
            }
            case 18: {
                Finisher finisher = (Finisher)this.captured;
                // Finishes with a null argument.
                finisher.finish(null);
                return UnitValue.INSTANCE;
            }
            case 19: {
                MultiNames descriptor = (MultiNames)this.captured;
                int index = (Integer)object;
                // Joins the element's name at that index with its descriptor's name, separated by
                // ": ".
                return descriptor.names[index] + ": " + descriptor.elementDescriptor(index).name();
            }
            case 20: {
                PolymorphicDescriptor pd = (PolymorphicDescriptor)this.captured;
                DescriptorBuilder b = (DescriptorBuilder)object;
                // Describes a polymorphic value as two elements: "type", using TextSerializer's
                // descriptor, and a contextual "value". The contextual descriptor's name embeds
                // the base class's simple name, so a base class Shape gives Polymorphic<Shape>.
                DescriptorBuilder.addElement(b, "type", TextSerializer.descriptor);
                DescriptorBuilder.addElement(b, "value",
                        DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + pd.baseClass.getSimpleName() + ">", ContextualKind.INSTANCE, new SerialDescriptor[0]));
                return UnitValue.INSTANCE;
            }
            case 21: {
                ((Sink)this.captured).push(object);
                return UnitValue.INSTANCE;
            }
            case 22: {
                Recomposer recomposer = (Recomposer)this.captured;
                Throwable cause = (Throwable)object;
                // The cause is wrapped in a CancellationException with a fixed message. The
                // branches below use it to cancel the runner or store it as the close cause.
                CancellationException ce = NodeFactory.cancellation("Recomposer effect job completed", cause);
                // runnerJob and state change together under stateLock, so other code holding the
                // lock never sees one without the other.
                synchronized(recomposer.stateLock) {
                    JobHandle sej = recomposer.runnerJob;
                    // If a runner job is still held, the state moves to ShuttingDown, the job is
                    // cancelled with the cause, and shutdown finishes when the job completes.
                    // Otherwise the cause is recorded and the state goes straight to ShutDown.
                    if(sej != null) {
                        MutableStateFlow msf = recomposer.state;
                        msf.updateState(null, RecomposerState.ShuttingDown);
                        sej.cancel(ce);
                        // runnerJob is cleared before the completion handler is added. The handler
                        // gets the recomposer and the raw cause.
                        recomposer.runnerJob = null;
                        sej.invokeOnCompletion(new DispatchLambda(11, recomposer, cause));
                    }
                    else {
                        // The wrapped exception, not the raw cause, is stored as closeCause.
                        recomposer.closeCause = ce;
                        MutableStateFlow msf3 = recomposer.state;
                        msf3.updateState(null, RecomposerState.ShutDown);
                    }
                }

                return UnitValue.INSTANCE;
            }
            case 23: {
                ((EditCommandSink)this.captured).apply(((EditCommand)object));
                return UnitValue.INSTANCE;
            }
            case 24: {
                ((SnapshotHolder)this.captured).snapshot = ((Snapshot)object);
                return UnitValue.INSTANCE;
            }
            case 25: {
                // The predicate is read from the holder at call time, so later changes to the
                // holder are seen. As in case 13, a null predicate matches everything.
                Predicate ep2 = ((PredicateHolder)this.captured).predicate;
                return ep2 != null ? ep2.matches(object) : result;
            }
            case 27: {
                ShooterStats ss = (ShooterStats)this.captured;
                JsonObjectBuilder jsonBuilder2 = (JsonObjectBuilder)object;
                // Writes one nested object per target. The number key is cut to a long and written
                // in decimal, so 3 becomes "3". A case-28 instance over that target's ShotStats
                // fills each object.
                for(Map.Entry entry : (Set<Map.Entry>)ss.targets.entrySet()) {
                    long target2 = ((Number)entry.getKey()).longValue();
                    ShotStats ss2 = (ShotStats)entry.getValue();
                    KtExtensions.putJsonObject(jsonBuilder2, String.valueOf(target2), new SwitchLambda(ss2, 28));
                }

                return UnitValue.INSTANCE;
            }
            case 28: {
                UnitValue unit = UnitValue.INSTANCE;
                ShotStats ss2 = (ShotStats)this.captured;
                JsonObjectBuilder jsonBuilder2 = (JsonObjectBuilder)object;
                // Writes hits, misses and not_taken first, then shots and time. For example:
                // {"hits":2,"misses":1,"not_taken":0,"shots":["A","B"],"time":null}.
                KtExtensions.putNumber(jsonBuilder2, "hits", ss2.hits);
                KtExtensions.putNumber(jsonBuilder2, "misses", ss2.misses);
                KtExtensions.putNumber(jsonBuilder2, "not_taken", ss2.notTaken);
                ArrayList shotList = new ArrayList<>();
                for(String shot : (ArrayList<String>)ss2.shots) {
                    kotlinx.serialization.json.d shotElement = JsonPrimitives.ofString(shot);
                    shotList.add(shotElement);
                }

                // The shots array is always written, in list order, and is empty when there are no
                // shots.
                jsonBuilder2.put("shots", new JsonArray(shotList));
                Double time = ss2.time;
                // A missing time is written as JSON null rather than left out, so every target
                // object has the same keys.
                if(time != null) {
                    KtExtensions.putNumber(jsonBuilder2, "time", time);
                }
                else {
                    jsonBuilder2.put("time", JsonNull.INSTANCE);
                }

                return unit;
            }
        }
        // Indexes with no case, such as 14 to 16 and 26, end here.
        throw new IllegalStateException("Unknown case index " + this.caseIndex);
    }
}
