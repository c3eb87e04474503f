// A piece of OperationDispatcher, out of the build: its library bodies (16-22 and 25-28, coroutine
// context, list and integer operations, and the default), merged into the app's class of composable
// labels.
            case 16: {
                ContextChain context = (ContextChain) firstValue;
                ContextElement element = (ContextElement) secondValue;
                ContextChain result = element;
                // Removing the new element's key first means an element already held under that
                // key is replaced, not kept twice.
                ContextChain acc = context.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // Keep the interceptor element outermost so it stays quick to find.
                if (acc != empty) {
                    ContextKey interceptorKey = ContextKey.INTERCEPTOR;
                    ContextInterceptor interceptor = (ContextInterceptor) acc.get(interceptorKey);
                    if (interceptor == null) {
                        result = new ContextPair(element, acc);
                    } else {
                        ContextChain rest = acc.minusKey(interceptorKey);
                        // When the interceptor was the only other element, it is paired directly
                        // with the new element.
                        if (rest == empty) {
                            result = new ContextPair(interceptor, result);
                        } else {
                            // Otherwise the new element is paired with everything but the
                            // interceptor, and the interceptor wraps that pair.
                            result = new ContextPair(interceptor, new ContextPair(element, rest));
                        }
                    }
                }
                return result;
            }
            case 17: {
                // Unboxing throws a NullPointerException if firstValue is null.
                boolean booleanValue = (Boolean) firstValue;
                return booleanValue;
            }
            case 18:
                return ((ContextChain) firstValue).plus((ContextElement) secondValue);
            case 19:
                return ((ContextChain) firstValue).plus((ContextElement) secondValue);
            case 20:
                return ListsKt.concat(firstValue, secondValue);
            case 21: {
                Integer[] integers = new Integer[2];
                // Only secondValue is read; the result is a two-item list of its range's start and
                // end, e.g. a range from 3 to 7 gives [3, 7].
                RangeEntry entry = (RangeEntry) secondValue;
                integers[0] = ((IntHolder) entry.range.start).getInt();
                integers[1] = ((IntHolder) entry.range.end).getInt();
                return ListsKt.listOf(integers);
            }
            case 22: {
                Map map = ((MapSource) secondValue).toMap();
                // An empty map is returned as null, so callers see null rather than an empty map.
                return map.isEmpty() ? null : map;
            }
            case 25:
                return ((IntOperation) firstValue).plus((Integer) secondValue);
            case 26:
                return ((IntOperation) firstValue).minus((Integer) secondValue);
            case 27:
                return ((IntOperation) firstValue).times((Integer) secondValue);
            case 28:
                return ((IntOperation) firstValue).divide((Integer) secondValue);
            default: {
                // Any case number not listed lands here and returns firstValue plus one, e.g. 4
                // gives 5.
                int intValue = (Integer) firstValue;
                return intValue + 1;
            }
