package gov.va.vamf.videoconnect.services.exceptions;

import gov.va.vamf.videoconnect.common.domain.ValidationError;

import java.util.List;

/**
 * A cancel request for an appointment that does not exist. The errors are sent back as the body of the 400 answer.
 */
public class AppointmentNotFoundException extends RuntimeException {
	/**
	 * Fixed because RuntimeException is Serializable.
	 */
	private static final long serialVersionUID = -5916398770716094628L;

	private final List<ValidationError> errors;

	/**
	 * The list is kept as given, not copied. It becomes the body of the 400 answer.
	 */
	public AppointmentNotFoundException(List<ValidationError> errors) {
		this.errors = errors;
	}

	public List<ValidationError> getErrors() {
		return errors;
	}
}
