/*
 * Callback that the receive loop calls with each parsed message or message-back Datagram.
 */
package net.quatafen.tcp.inf;

import net.quatafen.tcp.model.Datagram;

public interface MessageProcessor {
	public void messageHandle(Datagram datagram);
}
