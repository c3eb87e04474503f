package unnamed;

public interface ThemeProvider extends ContextElement {
   /**
    * Shared empty instance, reachable through the interface itself.
    */
   ThemeEmpty empty = ThemeEmpty.INSTANCE;
}
