/*
 * Checked exception that carries only a text message, passed to Exception.
 */
package net.quatafen.tcp.exception;

public class ServiceException extends Exception {
	public ServiceException(String msg){
		super(msg);
	}
}
