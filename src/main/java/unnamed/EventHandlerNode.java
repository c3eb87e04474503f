/*
 * Node modifier that forwards each incoming NodeEvent to its handler effect.
 */
package unnamed;

public final class EventHandlerNode extends ModifierNode implements NodeEventHandler {
   public EffectHandle handler;

   @Override
   public final void onEvent(final NodeEvent event) {
      this.handler.invoke(event);
   }
}
