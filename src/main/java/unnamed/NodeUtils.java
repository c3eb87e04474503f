/*
 * Computes and dispatches bitmask kinds for modifier nodes. nodeKindOf derives a node's bits from
 * the interfaces it implements and caches them per class; kindOf does the same for elements;
 * aggregateMaskOf ORs masks across an aggregate's child chain. propagate walks a node and its
 * aggregated children, and bits in an aggregate's own mask are not passed on to its children.
 * dispatchCallbacks turns each set bit into the matching invalidation, listener count change,
 * focus check or reset on the owning layout node, and invalidateUpdatedNode runs this for every
 * bit with event 0.
 */
package unnamed;

public abstract class NodeUtils {

    /**
     * Class-to-kind cache, filled by nodeKindOf the first time it meets each node class whose
     * kindSet is 0.
     */
    public static final NodeKindCache cache;

    static {
        NodeKindCache emptyCache = NodeKinds.cache;
        cache = new NodeKindCache();
    }

    public static final void propagate(ModifierNode node, int remaining, int event) {
        if (node instanceof AggregateNode) {
            AggregateNode aggregate = (AggregateNode) node;
            // Bits in the aggregate's mask are dispatched on the aggregate itself and removed
            // before recursing. With remaining = -1 and aggregateMask = 0x82, the aggregate gets
            // 0x82 and each child gets every bit except 2 and 128.
            int aggregateHandled = aggregate.aggregateMask & remaining;
            dispatchCallbacks(node, aggregateHandled, event);

            int notHandled = remaining & (~aggregate.aggregateMask);
            ModifierNode next = aggregate.child;
            while (next != null) {
                propagate(next, notHandled, event);
                next = next.next;
            }
        } else {
            // A plain node receives only the bits it declares in kindSet that are also still in
            // remaining.
            dispatchCallbacks(node, node.kindSet & remaining, event);
        }
    }

    public static final void dispatchCallbacks(
            ModifierNode node,
            int kindSet,
            int event
    ) {
        // Event 0 acts only when the node reports requiresUpdate; any nonzero event always
        // dispatches. Event 2 skips the layout-dirty, semantics and positioned-dispatch steps. It
        // is also the only event that invalidates the draw coordinator, decrements listeners or
        // resets a DelegatableNode.
        if (event != 0 || node.requiresUpdate()) {
            if ((kindSet & 2) != 0 && node instanceof LayoutAwareNode) {
                NodeFactory.invalidateDraw((LayoutAwareNode) node);
                if (event == 2) {
                    DrawUtils.coordinatorOf(node, 2).invalidate();
                }
            }

            if ((kindSet & 128) != 0) {
                if (event != 2) {
                    DrawUtils.ownerOf(node).markLayoutDirty();
                }
            }

            if ((kindSet & 0x400000) != 0) {
                if (event != 2) {
                    DrawUtils.ownerOf(node).updateSemantics(false);
                }
            }

            // Event 1 adds one to the owner's listenerCount and event 2 removes one; event 0
            // leaves it unchanged.
            if ((kindSet & 256) != 0
                    && node instanceof EventListener) {
                if (event == 1) {
                    LayoutNode layoutNode = DrawUtils.ownerOf(node);
                    layoutNode.setListenerCount(
                            layoutNode.listenerCount + 1
                    );
                } else if (event == 2) {
                    LayoutNode layoutNode = DrawUtils.ownerOf(node);
                    layoutNode.setListenerCount(
                            layoutNode.listenerCount - 1
                    );
                }
                if (event != 2) {
                    LayoutNode layoutNode = DrawUtils.ownerOf(node);
                    // The node is queued only when no layout, measure or earlier dispatch is
                    // pending. For example, event 1 from count 0 queues the node and sets
                    // positionedDispatchPending, so a second event 1 raising the count to 2 does
                    // not queue it again. A negative count schedules measure and layout without
                    // adding to the queue.
                    if (layoutNode.listenerCount != 0
                            && !layoutNode.isLayoutPending()
                            && !layoutNode.isMeasurePending()
                            && !layoutNode.positionedDispatchPending) {
                        OwnerView owner = (OwnerView) LayoutNodeOwners.requireOwner(layoutNode);
                        PositionedDispatcher dispatcher = owner.measureDelegate.positionedDispatcher;
                        if (layoutNode.listenerCount > 0) {
                            ((NodeVector) dispatcher.nodes).add(layoutNode);
                            layoutNode.positionedDispatchPending = true;
                        }
                        owner.scheduleMeasureAndLayout(null);
                    }
                }
            }

            if ((kindSet & 4) != 0 && node instanceof DrawNode) {
                DrawNodes.notifyAttached((DrawNode) node);
            }

            if ((kindSet & 8) != 0 && node instanceof SemanticsNode) {
                DrawUtils.ownerOf(node).semanticsDirty = true;
            }

            if ((kindSet & 64) != 0
                    && node instanceof ElementNode) {
                NodeCoordinator c =
                        DrawUtils.ownerOf((ElementNode) node).coordinator;
                c.measurer.needsDraw = true;
                MeasureResult mr = c.lookahead;
                if (mr != null) {
                    mr.dirty = true;
                }
            }

            if ((kindSet & 2048) != 0 && node instanceof TraversableNode) {
                TraversableNode traversable = (TraversableNode) node;
                // TraverseState.result is a shared static slot, so it is cleared before traversal;
                // a non-null value afterwards is what starts the focus scan below.
                TraverseState.result = null;

                traversable.traverseChildren(TraverseState.visitor);

                if (TraverseState.result != null) {
                    ModifierNode self = (ModifierNode) traversable;
                    // The scan needs the node's self reference to be attached; otherwise
                    // Diagnostics.fail is called with this message.
                    if (!self.self.attached) {
                        Diagnostics.fail(
                                "visitChildren called on an unattached node"
                        );
                    }
                    NodeVector stack = new NodeVector(
                            new ModifierNode[16]);
                    ModifierNode root = self.self;
                    ModifierNode child = root.next;
                    // The scan starts at the root's next node; a root without one is handed to
                    // DrawUtils.push instead.
                    if (child == null) {
                        DrawUtils.push(stack, root);
                    } else {
                        stack.add(child);
                    }
                    while (stack.size != 0) {
                        ModifierNode top = (ModifierNode)
                                stack.removeAt(stack.size - 1);
                        // A node whose childKindSet lacks bit 1024 is passed to DrawUtils.push
                        // rather than scanned along its next chain.
                        if ((top.childKindSet & 1024) == 0) {
                            DrawUtils.push(stack, top);
                            continue;
                        }
                        // Only the first node along the next chain with bit 1024 in kindSet is
                        // processed, together with any delegates it expands to; the break below
                        // ends the chain walk after it.
                        for (ModifierNode currentChild = top; currentChild != null; currentChild = currentChild.next) {
                            if ((currentChild.kindSet & 1024) != 0) {
                                NodeVector localStack = null;

                                while (currentChild != null) {
                                    if (currentChild instanceof FocusTargetNode) {
                                        FocusTargetNode focusTarget =
                                                (FocusTargetNode) currentChild;

                                        FocusInvalidator invalidator = ((FocusOwnerImpl)
                                                ((OwnerView) DrawUtils.requireOwner(focusTarget))
                                                        .getFocusOwner())
                                                .focusInvalidator;

                                        // A focus target triggers invalidate only when the
                                        // invalidator's validator accepts it.
                                        if (invalidator.validator.isValid(focusTarget)) {
                                            invalidator.invalidate();
                                        }
                                    } else if (
                                            (currentChild.kindSet & 1024) != 0
                                            && currentChild instanceof
                                                    AggregateNode
                                    ) {
                                        ModifierNode delegate =
                                                ((AggregateNode) currentChild).child;
                                        // A lone matching delegate replaces currentChild, and the
                                        // loop continues with it. With two or more matches, the
                                        // current node and each match go onto localStack. For
                                        // delegates A (1024), B (0) and C (1024), A first becomes
                                        // currentChild; C then moves A onto localStack and adds
                                        // itself, and popLast supplies the next node.
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.next) {
                                            if ((delegate.kindSet & 1024) != 0) {
                                                if (++count == 1) {
                                                    // a single matching delegate is visited directly
                                                    currentChild = delegate;
                                                } else {
                                                    if (localStack == null) {
                                                        localStack = new NodeVector(
                                                                new ModifierNode[16]);
                                                    }
                                                    if (currentChild != null) {
                                                        localStack.add(
                                                                currentChild);
                                                        currentChild = null;
                                                    }
                                                    localStack.add(delegate);
                                                }
                                            }
                                        }

                                        if (count == 1) {
                                            continue;
                                        }
                                    }

                                    // Falls back to the nodes saved on localStack; the inner loop
                                    // ends when this yields null.
                                    currentChild =
                                            DrawUtils.popLast(localStack);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            if ((kindSet & 4096) != 0 && node instanceof KeyInputNode) {
                KeyInputNode keyInput = (KeyInputNode) node;

                FocusInvalidator invalidator =
                        ((FocusOwnerImpl) ((OwnerView) DrawUtils.requireOwner(keyInput))
                                .getFocusOwner())
                                .focusInvalidator;

                // Key input nodes are checked with keyValidator rather than validator before focus
                // is invalidated.
                if (
                        invalidator.keyValidator
                                .isValid(keyInput)
                ) {
                    invalidator.invalidate();
                }
            }

            if ((kindSet & 0x200000) != 0) {
                if (node instanceof DelegatableNode) {
                    if (event == 2) {
                        ((DelegatableNode) node).onReset();
                    }
                }
            }
        }
    }

    public static final void invalidateUpdatedNode(ModifierNode node) {
        if (!node.attached) {
            Diagnostics.fail(
                    "autoInvalidateUpdatedNode called on unattached node");
        }

        // Passes all bits (-1) with event 0, so each node reached dispatches only if it reports
        // requiresUpdate.
        propagate(node, -1, 0);
    }

    public static final boolean affectsDrawOrLayout(int nodeKind) {
        // The non-short-circuit | runs both tests. 0x400080 and 0x80 give true, and 0x2 gives
        // false.
        return ((nodeKind & 128) != 0)
                | ((nodeKind & 0x400000) != 0);
    }

    /**
     * Elements always get bit 1, plus bit 2 when they are a LayoutElement, so a LayoutElement that
     * is also a DrawElement gives 3 | 4 = 7. PointerElement sets 8 here, whereas nodeKindOf gives
     * PointerInputNode 16.
     */
    public static final int kindOf(ModifierElement element) {
        int foldedChildKindSet = 0;

        if (element instanceof LayoutElement) {
            foldedChildKindSet |= 3;
        } else {
            foldedChildKindSet |= 1;
        }

        if (element instanceof DrawElement) {
            foldedChildKindSet |= 4;
        }

        if (element instanceof PointerElement) {
            foldedChildKindSet |= 8;
        }

        if (element instanceof FocusElement) {
            foldedChildKindSet |= 16;
        }

        if (element instanceof ParentDataElement) {
            foldedChildKindSet |= 64;
        }

        if (element instanceof ScopedNode) {
            foldedChildKindSet |= 0x80000;
        }

        return foldedChildKindSet;
    }

    public static final int aggregateMaskOf(ModifierNode node) {
        // Recurses through every child chain, so nested aggregates contribute their own masks and
        // their children's kinds; a plain node contributes nodeKindOf.
        if (node instanceof AggregateNode) {
            AggregateNode aggregate = (AggregateNode) node;
            int mask = aggregate.aggregateMask;
            ModifierNode child = aggregate.child;

            while (child != null) {
                mask |= aggregateMaskOf(child);
                child = child.next;
            }

            return mask;
        }

        return nodeKindOf(node);
    }

    public static final int nodeKindOf(ModifierNode node) {
        int cachedKind;
        // A nonzero kindSet on the node takes precedence over the cache and is returned unchanged.
        if (node.kindSet != 0) {
            return node.kindSet;
        }

        Class key = node.getClass();
        // Results are cached per class, so every instance of a class gets the same bits; this is
        // consistent because the bits below depend only on instanceof checks.
        int index = cache.indexOf(key);
        if (index >= 0) {
            return cache.values[index];
        }

        if (node instanceof LayoutAwareNode) {
            cachedKind = 1 | 2;
        } else {
            cachedKind = 1;
        }

        if (node instanceof DrawNode) {
            cachedKind |= 4;
        }

        if (node instanceof SemanticsNode) {
            cachedKind |= 8;
        }

        if (node instanceof PointerInputNode) {
            cachedKind |= 16;
        }

        if (node instanceof FocusAwareNode) {
            cachedKind |= 32;
        }

        if (node instanceof ElementNode) {
            cachedKind |= 64;
        }

        if (node instanceof GlobalPositionNode) {
            // GlobalPositionNode gets 4194432, which is 0x400000 | 128, so affectsDrawOrLayout
            // reports true for it; ParentDataNode alone gets just 128.
            cachedKind |= 4194432;
        } else if (node instanceof ParentDataNode) {
            cachedKind |= 128;
        }

        if (node instanceof EventListener) {
            cachedKind |= 256;
        }

        if (node instanceof FocusTargetNode) {
            cachedKind |= 1024;
        }

        if (node instanceof TraversableNode) {
            cachedKind |= 2048;
        }

        if (node instanceof KeyInputNode) {
            cachedKind |= 4096;
        }

        if (node instanceof SemanticsAware) {
            cachedKind |= 8192;
        }

        if (node instanceof PointerNode) {
            cachedKind |= 16384;
        }

        if (node instanceof CacheableType) {
            cachedKind |= 32768;
        }

        if (node instanceof ModifierNodeGroup) {
            cachedKind |= 262144;
        }

        if (node instanceof ScopedNode) {
            cachedKind |= 524288;
        }

        if (node instanceof DelegatableNode) {
            cachedKind |= 2097152;
        }

        if (node instanceof ObserverNode) {
            cachedKind |= 8388608;
        }

        // The value is stored only after computing, so later calls for this class hit the cache
        // above and skip these checks.
        cache.put(cachedKind, key);
        return cachedKind;
    }
}
