// A piece of MatchScreenLambda, out of the build: its case 0, a library body (material3's default
// drag handle of a bottom sheet, receiving an ActionScope) merged into the app's lambda class. The
// stand-in's bottom sheet draws no drag handle, so nothing reaches this case.
            case 0: {
                ActionScope scope = (ActionScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                // Worked case: with flags 0, a changed scope gives 0 | 4 = 4 and an unchanged one
                // gives 0 | 2 = 2. If bit 2 or bit 4 was already set, the flags stay as passed.
                int i = 2;
                // Record whether the scope changed when the caller left it undecided.
                if ((intValue & 6) == 0) {
                    if (composer.changed(scope)) {
                        i = 4;
                    }
                    intValue |= i;
                }
                // The second argument is false only when bits 16 and 2 are set and bit 1 is clear.
                // For example, 18 & 19 = 18 gives false, 19 & 19 = 19 gives true, and 4 & 19 = 0
                // gives true. When shouldExecute returns false, the group is skipped instead of
                // drawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // The modifier chain is built innermost first: sized defaults, then base, then
                    // padding by the default stroke, then a background of scope.content over the
                    // surface color.
                    BoxKt.Box(Backgrounds.background(ComposableLambdaKt.padding(CoroutineBuilders.sizedDefault(EmptyModifier.INSTANCE, 0.0f, UiDefaults.defaultSpacing, 1).then(EmptyModifier.INSTANCE), UiDefaults.defaultStroke), scope.content, ColorFactory.surfaceColor), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
