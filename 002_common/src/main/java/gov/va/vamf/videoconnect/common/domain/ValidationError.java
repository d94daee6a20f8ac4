/*
 * One error as the service returns it in a 400 body, with its message and the field it concerns.
 * The test reads these back as a list and joins them as "fieldName: message".
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One error found in a request: its message and the field it concerns.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.NONE)
public class ValidationError implements Serializable {
	private static final long serialVersionUID = -3345937470935183226L;

	@XmlElement
	private String message;
	@XmlElement
	private String fieldName;

	/**
	 * Binding needs this no-argument constructor to read an error from a response body.
	 */
	public ValidationError() {
	}

	/**
	 * The message comes first and the field name second, the reverse of how the test prints them.
	 */
	public ValidationError(String message, String fieldName) {
		this.message = message;
		this.fieldName = fieldName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
