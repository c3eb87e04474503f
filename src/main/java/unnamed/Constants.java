/*
 * Holds one shared default Settings instance, built once at class load.
 */
package unnamed;

public abstract class Constants {
   public static final Settings DEFAULT;

   static {
      DefaultSpec v0 = DefaultSpec.INSTANCE;
      DEFAULT = new Settings(false, -1759434350, v0);
   }
}
