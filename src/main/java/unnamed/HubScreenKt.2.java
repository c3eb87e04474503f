// A piece of HubScreenKt, out of the build: handleMatchUpdate, the loader of a match's new status
// after Complete or Reopen. Its loader, MatchProgressLoader, takes state flows where this passes the
// screen's states, and its other mode waits on the create-match wizard's createMatch; the home
// screen's ConfirmActionTask writes the status and reloads the lists itself meanwhile.
    /**
     * Starts a background load that moves a match between the active and completed lists and
     * reports through the given states.
     */
    public static final void handleMatchUpdate(CoroutineScope scope, MutableState busyState, MutableState listState, MutableState otherListState, MutableState errorState, MutableState loadingState, ActionSheet sheet) {
        // Re-entrancy guard. While a previous update is in flight, further calls are ignored.
        if ((Boolean) busyState.getValue()) {
            return;
        }
        // busy is set before the launch, so a second tap in the same frame is also dropped. The
        // loader receives busyState as well.
        busyState.setValue(Boolean.TRUE);
        // Ordinal 0 maps to "completed" and ordinal 1 to "active". Any other status is rejected
        // before anything is launched.
        int ordinal = sheet.status.ordinal();
        String status;
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenBranches.fail();
                return;
            }
            status = "active";
        } else {
            status = "completed";
        }
        SupervisorFlag flag = SupervisorFlag.Instance;
        JobLauncherKt.launch(scope, DispatchersMain.Main, null, new MatchProgressLoader(sheet, status, listState, otherListState, errorState, loadingState, busyState, null), 2);
    }

