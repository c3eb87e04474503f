/*
 * Holds several Compose content lambdas in one Function3 class. caseIndex picks which body invoke
 * runs, and four untyped slots hold the values that body captured. Case 1 lays out a column for
 * joining a hub: a list of discovered address/port pairs or a scanning indicator, then a manual
 * address field and a connect button. Case 2 lays out a scrolling column of four deployment-mode
 * cards, and case 4 emits menu items inside a column scope. Each body reads the changed flags to
 * decide whether to run or skip. It caches its callbacks in the composer's remembered slots, so
 * they are rebuilt only when their inputs change.
 */
package unnamed;

import android.view.View;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ComposableLambdas implements Function3 {
	/**
	 * Fixed at construction. invoke switches on it, and any value other than 1, 2 or 4 reaches the
	 * fail branch.
	 */
	public final int caseIndex;
	/**
	 * Each case casts these slots to the types it expects, so the constructor arguments must match
	 * the caseIndex or invoke throws ClassCastException.
	 */
	public final Object firstCapture;
	public final Object secondCapture;
	public final Object thirdCapture;
	public final Object fourthCapture;

	/**
	 * Always builds case 4. The third argument goes into fourthCapture and the fourth into
	 * thirdCapture. Case 4 reads them back in that crossed order, so the first MutableState passed
	 * becomes the state shared by every menu action.
	 */
	public ComposableLambdas(Function0 firstCapture, Function0 secondCapture, MutableValue fourthCapture, MutableValue thirdCapture) {
		this.caseIndex = 4;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
		this.fourthCapture = fourthCapture;
		this.thirdCapture = thirdCapture;
	}

	/**
	 * Builds case 1 or 2. Cases 0 and 3 and the default body are library bodies, out of the build
	 * in ComposableLambdas.0.java; any other caseIndex fails.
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
		Modifier emptyModifier = EmptyModifier.INSTANCE;
		Unit unit = Unit.INSTANCE;
		// rememberedValue returns this marker for a slot that has never been written, so comparing
		// against it detects the first composition.
		EmptyMarker emptyMarker = ComposerDefaults.Empty;
		// Several lambda bodies share this class; caseIndex selects the body to run.
		switch (this.caseIndex) {
			case 1: {
				StateList devices = (StateList) this.firstCapture;
				Function1 onSelect = (Function1) this.secondCapture;
				KeyboardController keyboard = (KeyboardController) this.thirdCapture;
				MutableState valueState = (MutableState) this.fourthCapture;
				ContentPadding padding = (ContentPadding) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				// Forces a NullPointerException immediately if the padding receiver is null.
				padding.getClass();
				// When neither bit 2 nor bit 4 is set, the padding's change state is worked out
				// here. Bit 4 is recorded if the composer reports it changed, otherwise bit 2.
				if ((flags & 6) == 0) {
					flags |= !composer.changed(padding) ? 2 : 4;
				}
				// Example: flags 16 with unchanged padding becomes 18, and 18 & 19 is 18, so the
				// second argument is false. Changed padding gives 20, and 20 & 19 is 16, so the
				// second argument is true. When shouldExecute returns false, the whole body is
				// skipped.
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					// Fills the available size, applies the scaffold padding, then a further 24 on
					// every side. The column stacks its children from the top and centers them
					// horizontally.
					Modifier modifier = ComposableLambdaKt.padding(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding), 24.0f);
					LayoutPolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.CenterHorizontally, composer, 48);
					int hashCode = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localMap = composer.currentLocalMap();
					Modifier materialized = RowMeasureKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion.getClass();
					ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
					// Node setup runs in a fixed order: start a reusable node, create it on first
					// insertion or reuse the existing one, then set the measure policy, locals,
					// key hash, init and modifier. The composer.end(true) at the bottom of this
					// branch closes the node.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, measurePolicy);
					ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap);
					Integer integer = Integer.valueOf(hashCode);
					ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, integer);
					ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
					ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 32.0f));
					ImageVector icon = Icons.joinHub();
					long iconTint = ColorKt.color(0xFF8B5CF6L);
					IconPainter.Icon(icon, null, LayoutModifiers.size(emptyModifier, 64.0f), iconTint, composer, 3504, 0);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 16.0f));
					ProvidableCompositionLocal typographyLocal = LocalTheme.Local;
					TextStyle headline = ((ThemeValues) composer.consume(typographyLocal)).headlineStyle;
					FontWeight bold = FontWeights.Bold;
					TextStyle headerStyle = TextStyle.copy(headline, 0L, 0L, bold, null, 0L, 0L, null, 16777211);
					TextKt.Text("Connect to Hub", null, ColorsKt.White, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 390, 0, 131066);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 8.0f));
					TextStyle bodyStyle = ((ThemeValues) composer.consume(typographyLocal)).bodyStyle;
					long secondaryColor = HubScreenKt.MutedTextColor;
					TextKt.Text("Searching for nearby hubs, or enter an IP manually", null, secondaryColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 130042);
					// A non-empty list shows a header and one card per hub. An empty list shows a
					// spinner and a scanning message instead.
					if (!devices.isEmpty()) {
						// Each branch opens a replace group with its own key. Switching between
						// list and spinner therefore replaces the group instead of reusing the
						// other branch's slots, and both branches close it with end(false).
						composer.startReplaceGroup(1471224115);
						SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 24.0f));
						TextStyle labelStyle = ((ThemeValues) composer.consume(typographyLocal)).labelStyle;
						TextKt.Text("Discovered Hubs", null, ColorKt.color(0xFF8B5CF6L), 0L, bold, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573254, 0, 131002);
						SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 8.0f));
						// The list is walked through its own iterator type, and each element is
						// unpacked as an address string plus a numeric port.
						ListIterator iterator = devices.listIterator();
						while (true) {
							StateListIterator hubs = (StateListIterator) iterator;
							if (!hubs.hasNext()) {
								break;
							}
							Pair2 hub = (Pair2) hubs.next();
							String address = (String) hub.first;
							int port = ((Number) hub.second).intValue();
							Modifier cardModifier = ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 0.0f, 4.0f, 1);
							CardColors cardColors = ColorKt.cardColors(HubScreenKt.CardColor, composer);
							CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(12.0f);
							// The click callback is keyed on both onSelect and this card's
							// address. A card whose address changes gets a new callback instead of
							// one that selects the old address.
							boolean selectChanged = composer.changed(onSelect) | composer.changed(address);
							Object clickValue = composer.rememberedValue();
							if (selectChanged || clickValue == emptyMarker) {
								clickValue = new CallbackLambda(15, onSelect, address);
								composer.updateRememberedValue(clickValue);
							}
							// The card body receives the port and address through HubItemContent,
							// while the remembered callback handles the click.
							MaterialComponents.clickableCard((Function0) clickValue, cardModifier, false, shape, cardColors, null, ComposableLambdaKt.composableLambda(1811740600, new HubItemContent(port, 0, address), composer), composer, 100663344);
						}
						composer.end(false);
					} else {
						composer.startReplaceGroup(1472722903);
						SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 16.0f));
						ProgressIndicators.circular(LayoutModifiers.size(emptyModifier, 24.0f), ColorKt.color(0xFF8B5CF6L), 2.0f, 0L, 0, 0.0f, composer, 438, 56);
						SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 8.0f));
						TextKt.Text("Scanning network...", null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(typographyLocal)).captionStyle, composer, 390, 0, 131066);
						composer.end(false);
					}
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 24.0f));
					ProvidableCompositionLocal typographyLocal2 = LocalTheme.Local;
					TextStyle sectionStyle = ((ThemeValues) composer.consume(typographyLocal2)).labelStyle;
					TextKt.Text("Or enter IP manually", null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 390, 0, 131066);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 8.0f));
					// The text field shows the current contents of valueState. Its change callback
					// writes back into the same state, which drives recomposition.
					String value = (String) valueState.getValue();
					KeyboardOptions keyboardOptions = new KeyboardOptions(5, 2, 115);
					// The keyboard submit callback is rebuilt whenever the keyboard controller
					// instance or onSelect changes.
					boolean submitChanged = composer.changedInstance(keyboard) | composer.changed(onSelect);
					Object submitValue = composer.rememberedValue();
					if (submitChanged || submitValue == emptyMarker) {
						submitValue = new SubmitIpLambda((KeyboardController) keyboard, onSelect, (MutableState) valueState, 9);
						composer.updateRememberedValue(submitValue);
					}
					Function1 onDone = (Function1) submitValue;
					KeyboardActions keyboardActions = new KeyboardActions(null, onDone, 61);
					Modifier fillWidth = LayoutModifiers.FillMaxWidth;
					long focusedBorder = ColorKt.color(0xFF8B5CF6L);
					long unfocusedBorder = ColorKt.color(0xFF1E3A5FL);
					long focusedLabel = ColorKt.color(0xFF8B5CF6L);
					long unfocusedLabel = ColorKt.color(0xFF64748BL);
					long cursor = ColorKt.color(0xFF8B5CF6L);
					TextFieldColors fieldColors = TextFieldDefaults.colors(ColorsKt.White, ColorsKt.White, cursor, focusedBorder, unfocusedBorder, 0L, 0L, 0L, 0L, focusedLabel, unfocusedLabel, composer, 2122311420);
					// This callback has no keys and captures only valueState, so it is created
					// once on first composition and reused afterwards.
					Object changeValue = composer.rememberedValue();
					if (changeValue == emptyMarker) {
						changeValue = new StateSetterLambda((MutableState) valueState, 7);
						composer.updateRememberedValue(changeValue);
					}
					ResultKt.outlinedTextField(value, (Function1) changeValue, fillWidth, false, null, ComposableSingletons.IP_LABEL, ComposableSingletons.IP_PLACEHOLDER, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldColors, composer, 14156208, 12779520, 3964728);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 16.0f));
					boolean hasAddress = !StringsKt.isBlank((String) valueState.getValue());
					ContentPadding contentPadding = ButtonStyles.CONTENT_PADDING;
					ButtonColors buttonColors = ButtonStyles.filledColors(ColorKt.color(0xFF8B5CF6L), composer);
					CornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(12.0f);
					boolean connectChanged = composer.changed(onSelect);
					Object connectValue = composer.rememberedValue();
					// The connect callback is keyed only on onSelect. It reads valueState when
					// clicked, so it sees the latest typed address without being rebuilt.
					if (connectChanged || connectValue == emptyMarker) {
						connectValue = new ConnectClickLambda(onSelect, (MutableState) valueState, 0);
						composer.updateRememberedValue(connectValue);
					}
					Controls.button((Function0) connectValue, fillWidth, hasAddress, buttonShape, buttonColors, null, null, null, ComposableSingletons.CONNECT_LABEL, composer, 0x30000030, 480);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 16.0f));
					TextStyle hintStyle = ((ThemeValues) composer.consume(typographyLocal2)).captionStyle;
					TextKt.Text("Both devices must be on the same WiFi network or connected via hotspot.", null, ColorKt.color(0xFF64748BL), 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 130042);
					// Closes the node started by startReusableNode above.
					composer.end(true);
				} else {
					// Reached when shouldExecute returns false. It keeps the previous output of
					// this group unchanged.
					composer.skipToGroupEnd();
				}
				return unit;
			}

			case 2: {
				DeploymentMode currentMode = (DeploymentMode) this.firstCapture;
				DeploymentMode selectedMode = (DeploymentMode) this.secondCapture;
				Function1 onModeSelected = (Function1) this.thirdCapture;
				String wifiName = (String) this.fourthCapture;
				ContentPadding padding = (ContentPadding) receiver;
				Composer composer = (Composer) composerArg;
				int flags = (Integer) changedArg;
				// Same null check and padding flag derivation as case 1. The skip test that
				// follows uses the same bit masks.
				padding.getClass();
				if ((flags & 6) == 0) {
					flags |= !composer.changed(padding) ? 2 : 4;
				}
				if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
					// The column applies the scaffold padding, then becomes vertically scrollable
					// with a remembered scroll state, then gets a further 24/16 padding. Its
					// children align to the start edge.
					Modifier modifier = ComposableLambdaKt.paddingHV(ScrollModifiers.verticalScroll(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding), ComposeEffects.rememberScrollState(composer)), 24.0f, 16.0f);
					LayoutPolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0);
					int hashCode = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localMap = composer.currentLocalMap();
					Modifier materialized = RowMeasureKt.materializeModifier(composer, modifier);
					ComposeUiNode.Companion.getClass();
					ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, measurePolicy);
					ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap);
					Integer integer = Integer.valueOf(hashCode);
					ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, integer);
					ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
					ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
					ProvidableCompositionLocal typographyLocal = LocalTheme.Local;
					TextStyle headerStyle = TextStyle.copy(((ThemeValues) composer.consume(typographyLocal)).titleStyle, 0L, 0L, FontWeights.Bold, null, 0L, 0L, null, 16777211);
					TextKt.Text("How do you want to score on this device?", null, ColorsKt.White, 0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 390, 0, 131066);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 4.0f));
					// A null currentMode selects the first-time subtitle. Any existing mode
					// selects the reminder that it can be changed later.
					String subtitle = currentMode != null ? "You can change this any time from the menu." : "Pick the option that matches your connection.";
					TextStyle captionStyle = ((ThemeValues) composer.consume(typographyLocal)).captionStyle;
					TextKt.Text(subtitle, null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 384, 0, 131066);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 20.0f));
					// The label callback is keyed on the mode's ordinal. Null maps to -1 so that
					// going from no mode to the first mode (ordinal 0) still counts as a change.
					boolean modeChanged = composer.changedInt(currentMode == null ? -1 : currentMode.ordinal());
					Object labelValue = composer.rememberedValue();
					if (modeChanged || labelValue == emptyMarker) {
						labelValue = new ModeLabelLambda(currentMode, 14);
						composer.updateRememberedValue(labelValue);
					}
					Function1 label = (Function1) labelValue;
					ImageVector cloudIcon = Icons.cloud();
					long cloudColor = ColorKt.color(0xFF3B82F6L);
					DeploymentMode cloud = DeploymentMode.CLOUD;
					// A card is shown as selected only when its mode is the same instance as
					// selectedMode. With a null selectedMode, no card is selected.
					boolean cloudSelected = selectedMode == cloud;
					boolean cloudChanged = composer.changed(onModeSelected);
					Object cloudClick = composer.rememberedValue();
					if (cloudChanged || cloudClick == emptyMarker) {
						// Each card's click callback carries a different index (0 cloud, 1
						// standalone, 2 hub, 3 join). All four are keyed on the same
						// onModeSelected.
						cloudClick = new ModeSelectLambda(0, onModeSelected);
						composer.updateRememberedValue(cloudClick);
					}
					// The last text argument comes from the remembered label callback applied to
					// this card's mode.
					HubScreenKt.StatusCard(cloudIcon, "Cloud", "Real-time sync via internet to scoresync.example", cloudColor, cloudSelected, (ComposableSlot) cloudClick, null, (String) label.invoke(cloud), composer, 0xDB0, 64);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 10.0f));
					ImageVector standaloneIcon = Icons.standalone();
					long standaloneColor = HubScreenKt.AccentColor;
					DeploymentMode standalone = DeploymentMode.STANDALONE;
					boolean standaloneSelected = selectedMode == standalone;
					boolean standaloneChanged = composer.changed(onModeSelected);
					Object standaloneClick = composer.rememberedValue();
					if (standaloneChanged || standaloneClick == emptyMarker) {
						standaloneClick = new ModeSelectLambda(1, onModeSelected);
						composer.updateRememberedValue(standaloneClick);
					}
					HubScreenKt.StatusCard(standaloneIcon, "Standalone", "Everything on this device, no internet needed", standaloneColor, standaloneSelected, (ComposableSlot) standaloneClick, null, (String) label.invoke(standalone), composer, 0xDB0, 64);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 10.0f));
					ImageVector hubIcon = Icons.hub();
					long hubColor = ColorKt.color(0xFF10B981L);
					DeploymentMode hub = DeploymentMode.HUB;
					boolean hubSelected = selectedMode == hub;
					boolean hubChanged = composer.changed(onModeSelected);
					Object hubClick = composer.rememberedValue();
					if (hubChanged || hubClick == emptyMarker) {
						hubClick = new ModeSelectLambda(2, onModeSelected);
						composer.updateRememberedValue(hubClick);
					}
					// Only the hub card shows an extra line, "WiFi: " plus the name, unless the
					// name equals "Not connected". wifiName must be non-null because equals is
					// called on it.
					HubScreenKt.StatusCard(hubIcon, "Hub", "This device is the score server for other tablets", hubColor, hubSelected, (ComposableSlot) hubClick, !wifiName.equals("Not connected") ? "WiFi: " + wifiName : null, (String) label.invoke(hub), composer, 0xDB0, 0);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 10.0f));
					ImageVector joinIcon = Icons.joinHub();
					long joinColor = ColorKt.color(0xFF8B5CF6L);
					DeploymentMode hubClient = DeploymentMode.HUB_CLIENT;
					boolean joinSelected = selectedMode == hubClient;
					boolean joinChanged = composer.changed(onModeSelected);
					Object joinClick = composer.rememberedValue();
					if (joinChanged || joinClick == emptyMarker) {
						joinClick = new ModeSelectLambda(3, onModeSelected);
						composer.updateRememberedValue(joinClick);
					}
					HubScreenKt.StatusCard(joinIcon, "Join hub", "Connect to another device on the same WiFi", joinColor, joinSelected, (ComposableSlot) joinClick, null, (String) label.invoke(hubClient), composer, 0xDB0, 64);
					SpacerKt.Spacer(composer, LayoutModifiers.height(emptyModifier, 24.0f));
					composer.end(true);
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
				// Forces a NullPointerException immediately if the column scope receiver is null.
				scope.getClass();
				// This body has no receiver-dependent flag derivation, so the skip test masks with
				// 17. Example: flags 16 gives false, and flags 17 gives true.
				if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
					ComposableContent firstLabel = ComposableSingletons.FIRST_ITEM_TEXT;
					// The first item's callback is rebuilt only when firstAction changes. Besides
					// the action, it captures the menu state.
					boolean firstChanged = composer.changed(firstAction);
					Object firstClick = composer.rememberedValue();
					if (firstChanged || firstClick == emptyMarker) {
						firstClick = new MenuActionLambda(firstAction, menuState, 7);
						composer.updateRememberedValue(firstClick);
					}
					Menus.menuItem(firstLabel, (Function0) firstClick, null, ComposableSingletons.FIRST_ITEM_ICON, false, null, null, composer, 3078);
					// The second item appears only when a second action was supplied. The replace
					// group keeps the slots of the two layouts apart.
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
						// Without a second action, an empty group with a different key is opened
						// so the end(false) below closes a group in either branch.
						composer.startReplaceGroup(1902356912);
					}
					composer.end(false);
					float alpha = 0.5f;
					// Draws a divider at half opacity between the action items and the final item.
					MaterialComponents.divider(null, 0.0f, ColorsKt.withAlpha(alpha, ColorKt.color(0xFF1E3A5FL)), composer, 0x180, 3);
					ComposableContent thirdLabel = ComposableSingletons.THIRD_ITEM_TEXT;
					// The final item's callback captures only the two states and no keys, so it is
					// created once on first composition.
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

			// Any caseIndex other than 1, 2 or 4 ends here; WhenBranches.fail() is called before
			// the null return.
			default:
				WhenBranches.fail();
				return null;
		}
	}
}
