/*
 * Wraps the validation errors found for a request together with that request, for return as XML.
 * Only annotated members are bound, so error, requestObject and object-type are the sole elements
 * written.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XML modeled entity for validation errors on the original request.
 */
@XmlRootElement (name="validationErrors",namespace="https://staff.mobilehealth.va.gov/vamf/video-visits/1.0")
@XmlSeeAlso({Appointment.class, CancelAppointmentRequest.class})
@XmlAccessorType(XmlAccessType.NONE)
public class ValidationErrors<T> implements Serializable {

	private static final long serialVersionUID = -8674522177519030220L;
	
	@XmlElement (name="error")
	private List<ValidationError> errors;

	@XmlElement (name="requestObject")
	private T requestObject;

	// Starting with an empty list means getErrors and addIfNotNull never see a null list.
	public ValidationErrors () {
		this.errors = new ArrayList<ValidationError>();
	}

	public T getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(T requestObject) {
		this.requestObject = requestObject;
	}
	
	public List<ValidationError> getErrors() {
		return errors;
	}
	
	// Reports the runtime class name, normally "ValidationErrors"; the erased type T is not part
	// of it.
	@XmlElement (name="object-type")
	public String getObjectType() {
		return this.getClass().getSimpleName();
	}
	
	// Null arguments are skipped, so this method never adds null entries to the list.
	public void addIfNotNull (ValidationError e) {
		if (null != e) {
			errors.add(e);
		}
	}

	@Override
	public String toString() {
		return "ValidationErrors [errors=" + errors + ", requestObject="
				+ requestObject + "]";
	}
}
