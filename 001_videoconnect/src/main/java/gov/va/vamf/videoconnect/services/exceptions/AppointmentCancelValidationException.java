package gov.va.vamf.videoconnect.services.exceptions;

import gov.va.vamf.videoconnect.common.domain.ValidationError;

import java.util.List;

/**
 * A cancel request that fails bean validation or has no cancel status. The errors are sent back as the body of the 400 answer.
 */
public class AppointmentCancelValidationException extends RuntimeException {
	/**
	 * Fixed because RuntimeException is Serializable.
	 */
	private static final long serialVersionUID = 2330853106785416432L;

	private final List<ValidationError> errors;

	/**
	 * The list is kept as given, not copied. It becomes the body of the 400 answer.
	 */
	public AppointmentCancelValidationException(List<ValidationError> errors) {
		this.errors = errors;
	}

	public List<ValidationError> getErrors() {
		return errors;
	}
}
