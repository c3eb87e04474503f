// A piece of ComposableLambdas, out of the build: its library bodies (case 0, a lazy-list item
// prefetch measure; case 3, a labelled text field; the default, a text field's selection gestures)
// and the constructor of case 3, merged into the app's lambda class with the home screen's menu
// (case 4), the join-hub content (case 1) and the mode chooser (case 2).
	public ComposableLambdas(Function2 firstCapture, LabelOwner secondCapture, Function3 thirdCapture, Function0 fourthCapture) {
		// Constructor for case 3. caseIndex selects the body invoke runs, and case 3 casts the
		// four captures back in this order: label provider, label owner, content, action.
		this.caseIndex = 3;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
		this.thirdCapture = thirdCapture;
		this.fourthCapture = fourthCapture;
	}

			/**
			 * Case 0 renders a subcompose layout whose measure policy draws items through a
			 * remembered content factory. When a prefetch state is present, it also sets up a
			 * scheduler, a disposable prefetch effect and a prefetch modifier.
			 */
			case 0: {
				PrefetchState state = (PrefetchState) this.firstCapture;
				Modifier modifier = (Modifier) this.secondCapture;
				LayoutMeasurePolicy holder = (LayoutMeasurePolicy) this.thirdCapture;
				MutableState valueState = (MutableState) this.fourthCapture;
				SaveableStateHolder owner = (SaveableStateHolder) receiver;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).getClass();
				// rememberedValue returns emptyMarker only on the first composition at this slot,
				// so the factory is built once and reused; its StateLambda wraps valueState.
				Object factoryValue = composer.rememberedValue();
				if (factoryValue == emptyMarker) {
					factoryValue = new ItemContentFactory(owner, new StateLambda(valueState, 5));
					composer.updateRememberedValue(factoryValue);
				}
				ItemContentFactory contentFactory = (ItemContentFactory) factoryValue;
				Object subcomposeValue = composer.rememberedValue();
				// Remembered without keys, like the factory above, so the two are built together
				// once and stay paired for the life of this slot.
				if (subcomposeValue == emptyMarker) {
					subcomposeValue = new SubcomposeState(new ItemReusePolicy(contentFactory));
					composer.updateRememberedValue(subcomposeValue);
				}
				SubcomposeState subcomposeState = (SubcomposeState) subcomposeValue;
				// Each branch opens and closes its own replace group with a distinct key, so the
				// composer can tell the branches apart when state switches between null and
				// non-null.
				if (state != null) {
					composer.startReplaceGroup(1743490539);
					composer.startReplaceGroup(887527095);
					// A scheduler from PrefetchSchedulerHolder.current is used as it is. Only when
					// it is null is one taken from the current view.
					PrefetchScheduler scheduler = PrefetchSchedulerHolder.current;
					if (scheduler != null) {
						composer.startReplaceGroup(1345554384);
					} else {
						composer.startReplaceGroup(1345603457);
						View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
						boolean viewChanged = composer.changed(view);
						Object schedulerValue = composer.rememberedValue();
						// The scheduler is looked up again only on first composition or when the
						// view instance changes; otherwise the remembered one is reused.
						if (viewChanged || schedulerValue == emptyMarker) {
							// One scheduler per view, cached in the view's tag
							Object tag = view.getTag(2131099698);
							PrefetchScheduler cached;
							// A tag of any other type counts as absent and is overwritten by a new
							// ViewPrefetchScheduler.
							if (tag instanceof PrefetchScheduler) {
								cached = (PrefetchScheduler) tag;
							} else {
								cached = null;
							}
							if (cached == null) {
								schedulerValue = new ViewPrefetchScheduler(view);
								view.setTag(2131099698, schedulerValue);
							} else {
								schedulerValue = cached;
							}
							composer.updateRememberedValue(schedulerValue);
						}
						scheduler = (PrefetchScheduler) schedulerValue;
					}
					// The two ends close the scheduler branch group and the group opened before
					// reading the holder. The outer state group stays open until the effect is
					// registered.
					composer.end(false);
					composer.end(false);
					Object[] keys = new Object[]{state, contentFactory, subcomposeState, scheduler};
					// This uses bitwise | rather than ||, so every changed call runs and updates
					// its slot even after an earlier key reports a change. Short-circuiting would
					// leave later slots unchecked.
					boolean keysChanged = composer.changed(state) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
					Object effectValue = composer.rememberedValue();
					// The effect lambda is rebuilt when any key changes, and disposableEffect
					// receives the same four keys, so it disposes and restarts with them.
					if (keysChanged || effectValue == emptyMarker) {
						effectValue = new PrefetchEffectLambda((PrefetchState) state, contentFactory, subcomposeState, scheduler, 3);
						composer.updateRememberedValue(effectValue);
					}
					ComposeUtils.disposableEffect(keys, (Function1) effectValue, composer);
					composer.end(false);
				} else {
					composer.startReplaceGroup(1744076749);
					composer.end(false);
				}
				int defaultFlags = LayoutDefaults.DEFAULT_FLAGS;
				// With a null state the modifier passes through unchanged; withPrefetch replaces
				// it only when non-null.
				if (state != null) {
					Modifier withPrefetch = modifier.then(new PrefetchModifierElement((PrefetchState) state));
					if (withPrefetch != null) {
						modifier = withPrefetch;
					}
				}
				// The policy is rebuilt when either the factory or the holder changes, so the
				// layout always measures with the current holder.
				boolean policyChanged = composer.changed(contentFactory) | composer.changed(holder);
				Object policyValue = composer.rememberedValue();
				if (policyChanged || policyValue == emptyMarker) {
					policyValue = new MeasurePolicyLambda(8, contentFactory, holder);
					composer.updateRememberedValue(policyValue);
				}
				SubcomposeLayouts.subcomposeLayout(subcomposeState, modifier, (Function2) policyValue, composer, 8);
				return unit;
			}

			/**
			 * Case 3 renders labelled content in an item scope. The label is produced by invoking
			 * labelProvider with this composer.
			 */
			case 3: {
				Function2 labelProvider = (Function2) this.firstCapture;
				LabelOwner labelOwner = (LabelOwner) this.secondCapture;
				Function3 content = (Function3) this.thirdCapture;
				Function0 action = (Function0) this.fourthCapture;
				ItemScope scope = (ItemScope) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				// When bits 1-2 are both zero, the scope's change state is unknown, so the
				// composer is asked: 4 means changed, 2 means unchanged. Example: flags 0 with a
				// changed scope becomes 4.
				if ((flags & 6) == 0) {
					flags |= composer.changed(scope) ? 4 : 2;
				}
				// The body is skipped only when flags & 19 equals 18, for example flags 18, which
				// leads to skipToGroupEnd. Flags 4 gives 4 & 19 = 4, so the body runs.
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					String label = (String) labelProvider.invoke(composer, 0);
					// A label that Strings.isBlank accepts is rejected through
					// Preconditions.illegalArgument before anything is rendered.
					if (Strings.isBlank(label)) {
						Preconditions.illegalArgument("Label must not be blank");
					}
					labelOwner.getClass();
					// The flags are shifted left by nine and masked with 7168, keeping only bits
					// 10-12. Example: flags 4 becomes 2048.
					UiFunctions.labeledContent.render(label, Boolean.TRUE, scope, content, action, composer, flags << 9 & 7168);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}

			/**
			 * The default body returns the receiver with selection gestures added when the window
			 * is focused, the manager is enabled, the selection is collapsed and spec.flags is not
			 * 16. Otherwise it returns emptyModifier, not the receiver.
			 */
			default: {
				TextFieldSpec spec = (TextFieldSpec) this.firstCapture;
				SelectionManager manager = (SelectionManager) this.secondCapture;
				TextFieldValue fieldValue = (TextFieldValue) this.thirdCapture;
				long selection = fieldValue.selection;
				TextLayoutState layoutState = (TextLayoutState) this.fourthCapture;
				Modifier modifier = (Modifier) receiver;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).getClass();
				Modifier base = emptyModifier;
				composer.startReplaceGroup(-84507373);
				boolean enabled = (Boolean) composer.consume(CompositionLocals.LOCAL_CONTEXT_MENU);
				boolean enabledChanged = composer.changedBoolean(enabled);
				Object menuValue = composer.rememberedValue();
				// The context menu state is rebuilt only when the enabled value read from the
				// composition local flips.
				if (enabledChanged || menuValue == emptyMarker) {
					menuValue = new ContextMenuState(enabled);
					composer.updateRememberedValue(menuValue);
				}
				ContextMenuState menuState = (ContextMenuState) menuValue;
				// Exactly 16 disables the gestures; any other flags value allows them.
				boolean allowed = spec.flags == 16L ? false : true;
				if (((Boolean) ((WindowInfoImpl) ((WindowInfo) composer.consume(CompositionLocals.LOCAL_WINDOW_INFO))).focused.getValue()).booleanValue() && manager.isEnabled() && TextRangeUtils.isCollapsed(selection) && allowed) {
					composer.startReplaceGroup(-707487962);
					AnnotatedString text = fieldValue.text;
					TextRangeUtils range = new TextRangeUtils(selection);
					boolean stateChanged = composer.changedInstance(menuState);
					Object taskValue = composer.rememberedValue();
					if (stateChanged || taskValue == emptyMarker) {
						taskValue = new ContextMenuLambda(menuState, null, 11);
						composer.updateRememberedValue(taskValue);
					}
					Function2 task = (Function2) taskValue;
					CoroutineContext effectContext = composer.effectContext;
					// The launched task restarts when the text or the selection range changes,
					// while the task lambda itself is rebuilt only for a new menuState instance.
					boolean textChanged = composer.changed(text) | composer.changed(range);
					Object launchedValue = composer.rememberedValue();
					if (textChanged || launchedValue == emptyMarker) {
						launchedValue = new LaunchedTask(effectContext, task);
						composer.updateRememberedValue(launchedValue);
					}
					LaunchedTask launchedTask = (LaunchedTask) launchedValue;
					// Bitwise | again, so each of the five changed calls records its slot.
					boolean gestureChanged = composer.changedInstance(menuState) | composer.changedInstance(layoutState) | composer.changed(fieldValue) | composer.changedInstance(manager) | composer.changed(spec);
					Object gestureValue = composer.rememberedValue();
					if (gestureChanged || gestureValue == emptyMarker) {
						gestureValue = new SelectionGestureLambda(menuState, layoutState, fieldValue, manager, spec);
						composer.updateRememberedValue(gestureValue);
					}
					base = PointerInputs.pointerInput(modifier, (Function1) gestureValue);
					composer.end(false);
				} else {
					composer.startReplaceGroup(-705473241);
					composer.end(false);
				}
				// Closes the group opened before the context menu read, after either branch has
				// closed its own.
				composer.end(false);
				return base;
			}
