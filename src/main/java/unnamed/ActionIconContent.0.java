// A piece of ActionIconContent, out of the build: its case 0, a library body (folding coroutine
// context elements into a string), merged into the app's class of labels and icons.
            case 0: {
                // Joins context elements with ", ". An empty accumulator yields the element's text
                // alone. Example: "" and A give "A", then "A" and B give "A, B".
                String acc = (String) first;
                ContextElement element = (ContextElement) second;
                // These calls exist only to throw NullPointerException on a null argument, and
                // their results are discarded.
                acc.getClass();
                element.getClass();
                if (acc.length() == 0) {
                    return element.toString();
                }
                return new StringBuilder(acc).append(", ").append(element).toString();
            }
