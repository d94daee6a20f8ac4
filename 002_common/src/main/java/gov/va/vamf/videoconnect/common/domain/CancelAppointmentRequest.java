/*
 * The body of a cancel request, put to the appointment's own path.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The id of the appointment to cancel and the cancel status to give it.
 */
@XmlRootElement(name = "cancelAppointmentRequest", namespace = "https://staff.mobilehealth.va.gov/vamf/video-visits/1.0")
@XmlAccessorType(XmlAccessType.NONE)
public class CancelAppointmentRequest implements Serializable {
	private static final long serialVersionUID = -6419225520163528471L;

	/**
	 * A missing id fails validation with the same message key as Appointment's id.
	 */
	@NotNull(message = "{appointment.id.required}")
	@XmlElement(required = true)
	private String id;
	/**
	 * Bean validation does not check this field, yet the cancel succeeds only with a cancel code
	 * here; CHECKED_OUT, for example, is refused.
	 */
	@XmlElement
	private Status status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
