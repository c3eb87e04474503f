package unnamed;

import android.view.View;

import java.util.ListIterator;

/**
 * One Function3 carrying several composable bodies. The four captures have a different type in
 * each case, so a value must go in the slot its case reads it from.
 */
public final class ComposableLambdas implements Function3 {
	public final int caseIndex;
	public final Object firstCapture;
	public final Object secondCapture;
	public final Object thirdCapture;
	public final Object fourthCapture;

	/**
	 * Builds case 4. The third argument lands in fourthCapture, which case 4 reads as the menu
	 * state, and the fourth lands in thirdCapture.
	 */
	public ComposableLambdas(Function0 firstCapture, Function0 secondCapture, MutableState fourthCapture, MutableState thirdCapture) {
		this.caseIndex = 4;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
		this.fourthCapture = fourthCapture;
		this.thirdCapture = thirdCapture;
	}

	/**
	 * Builds case 3 with the label provider, label owner, content and action, in capture order.
	 */
	public ComposableLambdas(Function2 firstCapture, LabelOwner secondCapture, Function3 thirdCapture, Function0 fourthCapture) {
		this.caseIndex = 3;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
		this.thirdCapture = thirdCapture;
		this.fourthCapture = fourthCapture;
	}

	/**
	 * Any caseIndex outside 0 to 4 runs the default body, which expects a TextFieldSpec,
	 * SelectionManager, TextFieldValue and TextLayoutState, in that order.
	 */
	public ComposableLambdas(Object first, Object second, Object third, Object fourth, int caseIndex) {
		this.caseIndex = caseIndex;
		this.firstCapture = first;
		this.secondCapture = second;
		this.thirdCapture = third;
		this.fourthCapture = fourth;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
		Modifier emptyModifier = ModifierCompanion.INSTANCE;
		Unit unit = Unit.INSTANCE;
		// rememberedValue() returns this sentinel for a slot that was never written. Each remember
		// below compares against it to build its value on first composition.
		EmptySentinel emptyMarker = ComposerCompanion.EMPTY;
		// Several lambda bodies share this class; caseIndex selects the body to run.
		switch (this.caseIndex) {
			case 0: {
				PrefetchState state = (PrefetchState) this.firstCapture;
				Modifier modifier = (Modifier) this.secondCapture;
				LayoutMeasurePolicy holder = (LayoutMeasurePolicy) this.thirdCapture;
				MutableState valueState = (MutableState) this.fourthCapture;
				SaveableStateHolder owner = (SaveableStateHolder) receiver;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).getClass();
				// Remembered with no keys, so the factory is built once and keeps the owner and
				// valueState from first composition.
				Object factoryValue = composer.rememberedValue();
				if (factoryValue == emptyMarker) {
					factoryValue = new ItemContentFactory(owner, new StateLambda(valueState, 5));
					composer.updateRememberedValue(factoryValue);
				}
				ItemContentFactory contentFactory = (ItemContentFactory) factoryValue;
				// Must stay after the factory remember, because slots are read in call order and
				// the reuse policy wraps the factory built just above.
				Object subcomposeValue = composer.rememberedValue();
				if (subcomposeValue == emptyMarker) {
					subcomposeValue = new SubcomposeState(new ItemReusePolicy(contentFactory));
					composer.updateRememberedValue(subcomposeValue);
				}
				SubcomposeState subcomposeState = (SubcomposeState) subcomposeValue;
				// Each branch opens a replace group with its own key and closes it, so the
				// composer can tell which branch ran last time.
				if (state != null) {
					composer.startReplaceGroup(1743490539);
					composer.startReplaceGroup(887527095);
					PrefetchScheduler scheduler = PrefetchSchedulerHolder.current;
					// A scheduler from the holder wins, and the view-tag fallback runs only when
					// none is set.
					if (scheduler != null) {
						composer.startReplaceGroup(1345554384);
					} else {
						composer.startReplaceGroup(1345603457);
						View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
						boolean viewChanged = composer.changed(view);
						Object schedulerValue = composer.rememberedValue();
						if (viewChanged || schedulerValue == emptyMarker) {
							// One scheduler per view, cached in the view's tag
							Object tag = view.getTag(2131099698);
							PrefetchScheduler cached;
							// A tag holding anything other than a PrefetchScheduler is overwritten
							// by the new scheduler.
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
					// Closes the two groups opened before the scheduler lookup. The outer branch
					// group closes after the effect.
					composer.end(false);
					composer.end(false);
					Object[] keys = new Object[]{state, contentFactory, subcomposeState, scheduler};
					// Bitwise | makes every changed() call run on each pass. Short-circuiting
					// would skip calls and shift the slot reads that follow.
					boolean keysChanged = composer.changed(state) | composer.changedInstance(contentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
					Object effectValue = composer.rememberedValue();
					if (keysChanged || effectValue == emptyMarker) {
						effectValue = new PrefetchEffectLambda((PrefetchState) state, contentFactory, subcomposeState, scheduler, 3);
						composer.updateRememberedValue(effectValue);
					}
					// The effect is disposed and started again whenever any of the four keys
					// changes.
					ComposeUtils.disposableEffect(keys, (Function1) effectValue, composer);
					composer.end(false);
				} else {
					composer.startReplaceGroup(1744076749);
					composer.end(false);
				}
				int defaultFlags = LayoutDefaults.DEFAULT_FLAGS;
				// The prefetch modifier is chained only when a prefetch state exists. A null state
				// leaves the caller's modifier unchanged.
				if (state != null) {
					Modifier withPrefetch = modifier.then(new PrefetchModifierElement((PrefetchState) state));
					if (withPrefetch != null) {
						modifier = withPrefetch;
					}
				}
				// The measure policy is rebuilt when either the factory or the holder changes.
				boolean policyChanged = composer.changed(contentFactory) | composer.changed(holder);
				Object policyValue = composer.rememberedValue();
				if (policyChanged || policyValue == emptyMarker) {
					policyValue = new MeasurePolicyLambda(8, contentFactory, holder);
					composer.updateRememberedValue(policyValue);
				}
				SubcomposeLayouts.subcomposeLayout(subcomposeState, modifier, (Function2) policyValue, composer, 8);
				return unit;
			}

			case 1: {
				StateList devices = (StateList) this.firstCapture;
				Function1 onSelect = (Function1) this.secondCapture;
				KeyboardController keyboard = (KeyboardController) this.thirdCapture;
				MutableState valueState = (MutableState) this.fourthCapture;
				PaddingValues padding = (PaddingValues) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				padding.getClass();
				// Bits 1-3 of flags describe the padding. When they are 0 the state is unknown and
				// changed() decides: 4 for changed, 2 for same.
				if ((flags & 6) == 0) {
					flags |= !composer.changed(padding) ? 2 : 4;
				}
				// The body may be skipped only when flags & 19 == 18, meaning the padding is known
				// same (2), bit 16 is set and bit 1 is clear. For example, 18 may skip, while 19
				// or 20 runs the body.
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					Modifier modifier = LayoutFunctions.padding(LayoutFunctions.paddingValues(SizeModifiers.FILL_SIZE, padding), 24.0f);
					MeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 48);
					int hashCode = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localMap = composer.currentLocalMap();
					Modifier materialized = UiFunctions.materializeModifier(composer, modifier);
					UiNode.COMPANION.getClass();
					NodeFactory factory = UiNodeSetters.FACTORY;
					// Emits the column node: a new node while inserting, otherwise the existing
					// one. It then sets the policy, locals, key hash and modifier, and end(true)
					// closes it.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Updater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
					Updater.set(UiNodeSetters.SET_LOCAL_MAP, composer, localMap);
					Integer integer = Integer.valueOf(hashCode);
					Updater.set(UiNodeSetters.SET_KEY_HASH, composer, integer);
					Updater.update(composer, UiNodeSetters.UPDATE_KEY_HASH);
					Updater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 32.0f));
					ImageVector icon = NetworkIcons.joinHubIcon();
					long iconTint = Colors.color(0xFF8B5CF6L);
					Icons.icon(icon, null, SizeModifiers.size(emptyModifier, 64.0f), iconTint, composer, 3504, 0);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0f));
					CompositionLocal typographyLocal = TypographyLocal.LOCAL;
					TextStyle headline = ((Typography) composer.consume(typographyLocal)).headlineStyle;
					FontWeight bold = FontWeight.BOLD;
					TextStyle headerStyle = TextStyle.copy(headline, 0L, 0L, bold, null, 0L, 0L, null, 16777211);
					Texts.text("Connect to Hub", null, ColorUtils.WHITE, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 390, 0, 131066);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0f));
					TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).bodyStyle;
					long secondaryColor = ModeScreen.TEXT_SECONDARY;
					Texts.text("Searching for nearby hubs, or enter an IP manually", null, secondaryColor, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 130042);
					// An empty list shows a spinner and scanning text instead of hub rows. Each
					// branch has its own group key.
					if (!devices.isEmpty()) {
						composer.startReplaceGroup(1471224115);
						Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 24.0f));
						TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).labelStyle;
						Texts.text("Discovered Hubs", null, Colors.color(0xFF8B5CF6L), 0L, bold, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573254, 0, 131002);
						Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0f));
						// Rows have no key group, so remembered slots follow list position. Keying
						// the click on address rebuilds it when a different hub moves into that
						// position.
						ListIterator iterator = devices.listIterator();
						while (true) {
							StateListIterator hubs = (StateListIterator) iterator;
							if (!hubs.hasNext()) {
								break;
							}
							Pair hub = (Pair) hubs.next();
							String address = (String) hub.first;
							int port = ((Number) hub.second).intValue();
							Modifier cardModifier = LayoutFunctions.paddingSymmetricDefault(SizeModifiers.FILL_WIDTH, 0.0f, 4.0f, 1);
							CardColors cardColors = Colors.cardColors(ModeScreen.CARD_BACKGROUND, composer);
							RoundedShape shape = Shapes.rounded(12.0f);
							boolean selectChanged = composer.changed(onSelect) | composer.changed(address);
							Object clickValue = composer.rememberedValue();
							if (selectChanged || clickValue == emptyMarker) {
								clickValue = new CallbackLambda(15, onSelect, address);
								composer.updateRememberedValue(clickValue);
							}
							MaterialComponents.clickableCard((Function0) clickValue, cardModifier, false, shape, cardColors, null, LayoutFunctions.composableLambda(1811740600, new HubItemContent(port, 0, address), composer), composer, 100663344);
						}
						composer.end(false);
					} else {
						composer.startReplaceGroup(1472722903);
						Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0f));
						ProgressIndicators.circular(SizeModifiers.size(emptyModifier, 24.0f), Colors.color(0xFF8B5CF6L), 2.0f, 0L, 0, 0.0f, composer, 438, 56);
						Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0f));
						Texts.text("Scanning network...", null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).captionStyle, composer, 390, 0, 131066);
						composer.end(false);
					}
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 24.0f));
					CompositionLocal typographyLocal2 = TypographyLocal.LOCAL;
					TextStyle sectionStyle = ((Typography) composer.consume(typographyLocal2)).labelStyle;
					Texts.text("Or enter IP manually", null, ModeScreen.TEXT_SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 390, 0, 131066);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0f));
					// Read at each composition, so typing recomposes this body.
					String value = (String) valueState.getValue();
					KeyboardOptions keyboardOptions = new KeyboardOptions(5, 2, 115);
					// The done action is rebuilt when the keyboard controller or onSelect changes.
					// valueState is not a key.
					boolean submitChanged = composer.changedInstance(keyboard) | composer.changed(onSelect);
					Object submitValue = composer.rememberedValue();
					if (submitChanged || submitValue == emptyMarker) {
						submitValue = new SubmitIpLambda((KeyboardController) keyboard, onSelect, (MutableState) valueState, 9);
						composer.updateRememberedValue(submitValue);
					}
					Function1 onDone = (Function1) submitValue;
					KeyboardActions keyboardActions = new KeyboardActions(null, onDone, 61);
					FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
					long focusedBorder = Colors.color(0xFF8B5CF6L);
					long unfocusedBorder = Colors.color(0xFF1E3A5FL);
					long focusedLabel = Colors.color(0xFF8B5CF6L);
					long unfocusedLabel = Colors.color(0xFF64748BL);
					long cursor = Colors.color(0xFF8B5CF6L);
					TextFieldColors fieldColors = TextFieldDefaults.colors(ColorUtils.WHITE, ModeScreen.TEXT_PRIMARY, cursor, focusedBorder, unfocusedBorder, 0L, 0L, 0L, 0L, focusedLabel, unfocusedLabel, composer, 2122311420);
					// Remembered once with no keys, so it always writes to the valueState captured
					// at first composition.
					Object changeValue = composer.rememberedValue();
					if (changeValue == emptyMarker) {
						changeValue = new StateSetterLambda((MutableState) valueState, 7);
						composer.updateRememberedValue(changeValue);
					}
					ResultKt.outlinedTextField(value, (Function1) changeValue, fillWidth, false, null, ComposableSingletons.IP_LABEL, ComposableSingletons.IP_PLACEHOLDER, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldColors, composer, 14156208, 12779520, 3964728);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0f));
					// Connect is enabled only when the entered text is not blank. Spaces alone
					// keep it disabled.
					boolean hasAddress = !Strings.isBlank((String) valueState.getValue());
					ButtonPadding contentPadding = ButtonDefaults.CONTENT_PADDING;
					ButtonColors buttonColors = ButtonDefaults.buttonColors(Colors.color(0xFF8B5CF6L), composer);
					RoundedShape buttonShape = Shapes.rounded(12.0f);
					boolean connectChanged = composer.changed(onSelect);
					Object connectValue = composer.rememberedValue();
					if (connectChanged || connectValue == emptyMarker) {
						// Rebuilt only when onSelect changes.
						connectValue = new ConnectClickLambda(onSelect, (MutableState) valueState, 0);
						composer.updateRememberedValue(connectValue);
					}
					Buttons.button((Function0) connectValue, fillWidth, hasAddress, buttonShape, buttonColors, null, null, null, ComposableSingletons.CONNECT_LABEL, composer, 0x30000030, 480);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0f));
					TextStyle hintStyle = ((Typography) composer.consume(typographyLocal2)).captionStyle;
					Texts.text("Both devices must be on the same WiFi network or connected via hotspot.", null, Colors.color(0xFF64748BL), 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 130042);
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}

			case 2: {
				ScoringMode currentMode = (ScoringMode) this.firstCapture;
				ScoringMode selectedMode = (ScoringMode) this.secondCapture;
				Function1 onModeSelected = (Function1) this.thirdCapture;
				String wifiName = (String) this.fourthCapture;
				PaddingValues padding = (PaddingValues) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				padding.getClass();
				// Same padding change bits as in case 1.
				if ((flags & 6) == 0) {
					flags |= !composer.changed(padding) ? 2 : 4;
				}
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					Modifier modifier = LayoutFunctions.paddingSymmetric(ComposeUtils.verticalScroll(LayoutFunctions.paddingValues(SizeModifiers.FILL_SIZE, padding), ComposeUtils.rememberScrollState(composer)), 24.0f, 16.0f);
					MeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
					int hashCode = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localMap = composer.currentLocalMap();
					Modifier materialized = UiFunctions.materializeModifier(composer, modifier);
					UiNode.COMPANION.getClass();
					NodeFactory factory = UiNodeSetters.FACTORY;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Updater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
					Updater.set(UiNodeSetters.SET_LOCAL_MAP, composer, localMap);
					Integer integer = Integer.valueOf(hashCode);
					Updater.set(UiNodeSetters.SET_KEY_HASH, composer, integer);
					Updater.update(composer, UiNodeSetters.UPDATE_KEY_HASH);
					Updater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
					CompositionLocal typographyLocal = TypographyLocal.LOCAL;
					TextStyle headerStyle = TextStyle.copy(((Typography) composer.consume(typographyLocal)).titleStyle, 0L, 0L, FontWeight.BOLD, null, 0L, 0L, null, 16777211);
					Texts.text("How do you want to score on this device?", null, ColorUtils.WHITE, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 390, 0, 131066);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 4.0f));
					// The subtitle depends only on whether currentMode is null.
					String subtitle = currentMode != null ? "You can change this any time from the menu." : "Pick the option that matches your connection.";
					TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).captionStyle;
					Texts.text(subtitle, null, ModeScreen.TEXT_SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 384, 0, 131066);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 20.0f));
					// Keyed on the ordinal, with -1 for null, so the label function is rebuilt
					// whenever the current mode changes, including to or from null.
					boolean modeChanged = composer.changedInt(currentMode == null ? -1 : currentMode.ordinal());
					Object labelValue = composer.rememberedValue();
					if (modeChanged || labelValue == emptyMarker) {
						labelValue = new ModeLabelLambda(currentMode, 14);
						composer.updateRememberedValue(labelValue);
					}
					Function1 label = (Function1) labelValue;
					ImageVector cloudIcon = ComposeUtils.cloudIcon();
					long cloudColor = Colors.color(0xFF3B82F6L);
					ScoringMode cloud = ScoringMode.CLOUD;
					// Compared by identity with the enum constant. A null selectedMode leaves
					// every option unselected.
					boolean cloudSelected = selectedMode == cloud;
					// Each option's click has its own remember slot, rebuilt when onModeSelected
					// changes.
					boolean cloudChanged = composer.changed(onModeSelected);
					Object cloudClick = composer.rememberedValue();
					if (cloudChanged || cloudClick == emptyMarker) {
						cloudClick = new ModeSelectLambda(0, onModeSelected);
						composer.updateRememberedValue(cloudClick);
					}
					ModeScreen.modeOption(cloudIcon, "Cloud", "Real-time sync via internet to scoresync.example", cloudColor, cloudSelected, (Function0) cloudClick, null, (String) label.invoke(cloud), composer, 0xDB0, 64);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 10.0f));
					ImageVector standaloneIcon = DeviceIcons.standaloneIcon();
					long standaloneColor = ModeScreen.STANDALONE_COLOR;
					ScoringMode standalone = ScoringMode.STANDALONE;
					boolean standaloneSelected = selectedMode == standalone;
					boolean standaloneChanged = composer.changed(onModeSelected);
					Object standaloneClick = composer.rememberedValue();
					if (standaloneChanged || standaloneClick == emptyMarker) {
						standaloneClick = new ModeSelectLambda(1, onModeSelected);
						composer.updateRememberedValue(standaloneClick);
					}
					ModeScreen.modeOption(standaloneIcon, "Standalone", "Everything on this device, no internet needed", standaloneColor, standaloneSelected, (Function0) standaloneClick, null, (String) label.invoke(standalone), composer, 0xDB0, 64);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 10.0f));
					ImageVector hubIcon = HubIcons.hubIcon();
					long hubColor = Colors.color(0xFF10B981L);
					ScoringMode hub = ScoringMode.HUB;
					boolean hubSelected = selectedMode == hub;
					boolean hubChanged = composer.changed(onModeSelected);
					Object hubClick = composer.rememberedValue();
					if (hubChanged || hubClick == emptyMarker) {
						hubClick = new ModeSelectLambda(2, onModeSelected);
						composer.updateRememberedValue(hubClick);
					}
					// The WiFi line is shown unless wifiName is exactly "Not connected". A null
					// wifiName throws here.
					ModeScreen.modeOption(hubIcon, "Hub", "This device is the score server for other tablets", hubColor, hubSelected, (Function0) hubClick, !wifiName.equals("Not connected") ? "WiFi: " + wifiName : null, (String) label.invoke(hub), composer, 0xDB0, 0);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 10.0f));
					ImageVector joinIcon = NetworkIcons.joinHubIcon();
					long joinColor = Colors.color(0xFF8B5CF6L);
					ScoringMode hubClient = ScoringMode.HUB_CLIENT;
					boolean joinSelected = selectedMode == hubClient;
					boolean joinChanged = composer.changed(onModeSelected);
					Object joinClick = composer.rememberedValue();
					if (joinChanged || joinClick == emptyMarker) {
						joinClick = new ModeSelectLambda(3, onModeSelected);
						composer.updateRememberedValue(joinClick);
					}
					ModeScreen.modeOption(joinIcon, "Join hub", "Connect to another device on the same WiFi", joinColor, joinSelected, (Function0) joinClick, null, (String) label.invoke(hubClient), composer, 0xDB0, 64);
					Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 24.0f));
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}

			case 3: {
				Function2 labelProvider = (Function2) this.firstCapture;
				LabelOwner labelOwner = (LabelOwner) this.secondCapture;
				Function3 content = (Function3) this.thirdCapture;
				Function0 action = (Function0) this.fourthCapture;
				ItemScope scope = (ItemScope) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				// Same outcome as cases 1 and 2 with the ternary reversed: 4 when the scope
				// changed, 2 when it is the same.
				if ((flags & 6) == 0) {
					flags |= composer.changed(scope) ? 4 : 2;
				}
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					String label = (String) labelProvider.invoke(composer, 0);
					// A blank label, including one of only spaces, goes to
					// Preconditions.illegalArgument before anything renders.
					if (Strings.isBlank(label)) {
						Preconditions.illegalArgument("Label must not be blank");
					}
					// getClass() throws NullPointerException when labelOwner is null. The value
					// has no other use here.
					labelOwner.getClass();
					// flags << 9 & 7168 moves the 3-bit field at bits 1-3 up to bits 10-12 and
					// drops everything else. For example, 4 becomes 2048 and 21 also becomes 2048.
					UiFunctions.labeledContent.render(label, Boolean.TRUE, scope, content, action, composer, flags << 9 & 7168);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}

			case 4: {
				Function0 firstAction = (Function0) this.firstCapture;
				Function0 secondAction = (Function0) this.secondCapture;
				MutableState menuState = (MutableState) this.fourthCapture;
				MutableState otherState = (MutableState) this.thirdCapture;
				ColumnScope scope = (ColumnScope) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				scope.getClass();
				// No receiver change bits are checked here. The body may be skipped only when
				// flags & 17 == 16.
				if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
					ComposableContent firstLabel = ComposableSingletons.FIRST_ITEM_TEXT;
					boolean firstChanged = composer.changed(firstAction);
					Object firstClick = composer.rememberedValue();
					if (firstChanged || firstClick == emptyMarker) {
						firstClick = new MenuActionLambda(firstAction, menuState, 7);
						composer.updateRememberedValue(firstClick);
					}
					Menus.menuItem(firstLabel, (Function0) firstClick, null, ComposableSingletons.FIRST_ITEM_ICON, false, null, null, composer, 3078);
					// The second item exists only when secondAction is non-null. Both branches
					// open a group with its own key, and the shared end() closes it.
					if (secondAction != null) {
						composer.startReplaceGroup(1957342170);
						ComposableContent secondLabel = ComposableSingletons.SECOND_ITEM_TEXT;
						boolean secondChanged = composer.changed(secondAction);
						Object secondClick = composer.rememberedValue();
						if (secondChanged || secondClick == emptyMarker) {
							secondClick = new MenuActionLambda(secondAction, menuState, 8);
							composer.updateRememberedValue(secondClick);
						}
						Menus.menuItem(secondLabel, (Function0) secondClick, null, ComposableSingletons.SECOND_ITEM_ICON, false, null, null, composer, 3078);
					} else {
						composer.startReplaceGroup(1902356912);
					}
					composer.end(false);
					float alpha = 0.5f;
					MaterialComponents.divider(null, 0.0f, ColorUtils.withAlpha(alpha, Colors.color(0xFF1E3A5FL)), composer, 0x180, 3);
					ComposableContent thirdLabel = ComposableSingletons.THIRD_ITEM_TEXT;
					// Remembered once with no keys, since it captures only the two states fixed at
					// construction.
					Object thirdClick = composer.rememberedValue();
					if (thirdClick == emptyMarker) {
						thirdClick = new MenuDismissLambda(menuState, otherState, 4);
						composer.updateRememberedValue(thirdClick);
					}
					Menus.menuItem(thirdLabel, (Function0) thirdClick, null, ComposableSingletons.THIRD_ITEM_ICON, false, null, null, composer, 3126);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}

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
				// Opened here and closed by the last end() before returning.
				composer.startReplaceGroup(-84507373);
				boolean enabled = (Boolean) composer.consume(CompositionLocals.LOCAL_CONTEXT_MENU);
				boolean enabledChanged = composer.changedBoolean(enabled);
				Object menuValue = composer.rememberedValue();
				// A change in the context-menu local rebuilds the menu state and drops the old
				// one.
				if (enabledChanged || menuValue == emptyMarker) {
					menuValue = new ContextMenuState(enabled);
					composer.updateRememberedValue(menuValue);
				}
				ContextMenuState menuState = (ContextMenuState) menuValue;
				// spec.flags equal to 16 disables the gesture branch. Any other value allows it.
				boolean allowed = spec.flags == 16L ? false : true;
				// The pointer gesture is added only when the window has focus, the manager is
				// enabled, the selection is collapsed and allowed is true. Otherwise base stays
				// the empty modifier.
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
					boolean textChanged = composer.changed(text) | composer.changed(range);
					Object launchedValue = composer.rememberedValue();
					// Recreated, and so restarted, when the text or the selection range changes.
					if (textChanged || launchedValue == emptyMarker) {
						launchedValue = new LaunchedTask(effectContext, task);
						composer.updateRememberedValue(launchedValue);
					}
					LaunchedTask launchedTask = (LaunchedTask) launchedValue;
					// Bitwise | keeps all five changed() calls running so the slot order stays
					// fixed.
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
				composer.end(false);
				return base;
			}
		}
	}
}
