/*
 * The appointment object that is posted, validated, stored and returned. Only the annotated fields
 * are bound to XML. Bean validation checks the four required fields on create. The appointment
 * repository queries the stored document by the field paths dateTime, patients.patient and
 * providers.provider, so renaming those fields changes what the queries find.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Only the annotated fields are bound to XML. The messages of the required fields are keys of the
 * validation_messages bundle.
 */
@XmlRootElement(name = "appointment", namespace = "https://staff.mobilehealth.va.gov/vamf/video-visits/1.0")
@XmlAccessorType(XmlAccessType.NONE)
public class Appointment implements Serializable {
	/**
	 * Changing this value makes appointments serialized with the current value unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 2190613471592834018L;

	/**
	 * Spring Data maps a field named id to the document's _id, so this value is the key the
	 * repository saves and finds by.
	 */
	@NotNull(message = "{appointment.id.required}")
	@XmlElement(required = true)
	private String id;
	/**
	 * The repository's date range is compared against this value.
	 */
	@NotNull(message = "{appointment.dateTime.required}")
	@XmlElement(required = true)
	private Date dateTime;
	/**
	 * Left null by the client; create fills it in as REGULAR, as the tests expect.
	 */
	@XmlElement
	private AppointmentType type;
	@XmlElement
	private SchedulingRequestType schedulingRequestType;
	/**
	 * Must be null on create; a cancel sets it to the cancel code.
	 */
	@XmlElement
	private Status status;
	@NotNull(message = "{appointment.patients.required}")
	@XmlElement(required = true)
	private Patients patients;
	@NotNull(message = "{appointment.providers.required}")
	@XmlElement(required = true)
	private Providers providers;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getDateTime() {
		return dateTime;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public AppointmentType getType() {
		return type;
	}

	public void setType(AppointmentType type) {
		this.type = type;
	}

	public SchedulingRequestType getSchedulingRequestType() {
		return schedulingRequestType;
	}

	public void setSchedulingRequestType(SchedulingRequestType schedulingRequestType) {
		this.schedulingRequestType = schedulingRequestType;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Patients getPatients() {
		return patients;
	}

	public void setPatients(Patients patients) {
		this.patients = patients;
	}

	public Providers getProviders() {
		return providers;
	}

	public void setProviders(Providers providers) {
		this.providers = providers;
	}
}
