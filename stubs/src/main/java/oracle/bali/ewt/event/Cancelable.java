// Stand-in for the host IDE's cancelable event: an event whose handling a listener can cancel.
package oracle.bali.ewt.event;

public interface Cancelable
{
  public void cancel();
}
