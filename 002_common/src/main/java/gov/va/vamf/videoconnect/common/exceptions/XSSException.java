package gov.va.vamf.videoconnect.common.exceptions;

/**
 * This exception is created to define XSS keyword based illegal pattern searching
 * and to notify the origin callee service about the same
 */
public class XSSException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * This constructor is replicated from the base class
	 * @param message is received while calling from the exception caller
	 */

	public XSSException(String message){
		// Only the message is kept; no cause is attached.
		super(message);
	}
}
