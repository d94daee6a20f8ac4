package gov.va.vamf.videoconnect.services.exceptions;

import gov.va.vamf.videoconnect.common.domain.ValidationError;

import java.util.List;

/**
 * An appointment id, patient or conference that is missing or not found, or a status given on create. The errors are sent back as the body of the 400 answer.
 */
public class InvalidAppointmentException extends RuntimeException {
	/**
	 * Fixed because RuntimeException is Serializable.
	 */
	private static final long serialVersionUID = 4871862281657305113L;

	private final List<ValidationError> errors;

	/**
	 * The list is kept as given, not copied. It becomes the body of the 400 answer, even when
	 * empty.
	 */
	public InvalidAppointmentException(List<ValidationError> errors) {
		this.errors = errors;
	}

	public List<ValidationError> getErrors() {
		return errors;
	}
}
