package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

// Combines the StateFlow and MutableSharedFlow interfaces into one type.
public interface CompositeInterface extends StateFlow, MutableSharedFlow {
}
