/*
 * A suspend lambda that takes a Boolean and enables or disables WorkManager's RescheduleReceiver
 * component for the given context. create copies the context into a fresh instance and stores the
 * Boolean. invoke runs that instance's invokeSuspend, which rethrows a failed result before
 * toggling the component.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RescheduleReceiverToggle extends SuspendLambda implements Function2 {
	public final Context context;
	public boolean enabled;

	public RescheduleReceiverToggle(Context context, Continuation continuation) {
		super(2, continuation);
		this.context = context;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		RescheduleReceiverToggle toggle = new RescheduleReceiverToggle(this.context, continuation);
		// Each call gets its own instance, so the flag for one invocation never leaks into
		// another.
		toggle.enabled = ((Boolean) value).booleanValue();
		return toggle;
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
		((Boolean) value).booleanValue();
		// A non-Boolean argument fails the cast here, before any component state changes.
		return ((RescheduleReceiverToggle) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultUtil.throwOnFailure(result);
		boolean enabled = this.enabled;
		// Turns the reschedule receiver component on or off
		PackageManagerHelper.setComponentEnabled(this.context, RescheduleReceiver.class, enabled);
		return Unit.INSTANCE;
	}
}
