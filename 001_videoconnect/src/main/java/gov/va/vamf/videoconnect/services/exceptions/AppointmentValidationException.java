package gov.va.vamf.videoconnect.services.exceptions;

import gov.va.vamf.videoconnect.common.domain.ValidationError;

import java.util.List;

/**
 * An appointment that fails bean validation on create. The errors are sent back as the body of the 400 answer.
 */
public class AppointmentValidationException extends RuntimeException {
	/**
	 * Fixed because RuntimeException is Serializable.
	 */
	private static final long serialVersionUID = -1470624108553893217L;

	private final List<ValidationError> errors;

	/**
	 * The list is kept as given, not copied. It becomes the body of the 400 answer.
	 */
	public AppointmentValidationException(List<ValidationError> errors) {
		this.errors = errors;
	}

	public List<ValidationError> getErrors() {
		return errors;
	}
}
