package gov.va.vamf.videoconnect.common.domain;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * gov.va.vamf.videoconnect.common.domain package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * This namespace and local name must match the XmlElementDecl on
	 * createAppointment(Appointment), since both describe the same element.
	 */
	private final static QName _Appointment_QNAME = new QName("https://staff.mobilehealth.va.gov/vamf/video-visits/1.0", "appointment");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: gov.va.vamf.videoconnect.common.domain
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Appointment }
	 *
	 */
	public Appointment createAppointment() {
		// Each create method returns a fresh, empty instance with all fields unset.
		return new Appointment();
	}

	/**
	 * Create an instance of {@link PersonIdentifier }
	 *
	 */
	public PersonIdentifier createPersonIdentifier() {
		return new PersonIdentifier();
	}

	/**
	 * Create an instance of {@link ContactInformation }
	 *
	 */
	public ContactInformation createContactInformation() {
		return new ContactInformation();
	}

	/**
	 * Create an instance of {@link Clinic }
	 *
	 */
	public Clinic createClinic() {
		return new Clinic();
	}

	/**
	 * Create an instance of {@link Status }
	 *
	 */
	public Status createStatus() {
		return new Status();
	}

	/**
	 * Create an instance of {@link Location }
	 *
	 */
	public Location createLocation() {
		return new Location();
	}

	/**
	 * Create an instance of {@link Provider }
	 *
	 */
	public Provider createProvider() {
		return new Provider();
	}

	/**
	 * Create an instance of {@link VirtualMeetingRoom }
	 *
	 */
	public VirtualMeetingRoom createVirtualMeetingRoom() {
		return new VirtualMeetingRoom();
	}

	/**
	 * Create an instance of {@link PersonName }
	 *
	 */
	public PersonName createPersonName() {
		return new PersonName();
	}

	/**
	 * Create an instance of {@link Patients }
	 *
	 */
	public Patients createPatients() {
		return new Patients();
	}

	/**
	 * Create an instance of {@link Patient }
	 *
	 */
	public Patient createPatient() {
		return new Patient();
	}

	/**
	 * Create an instance of {@link Providers }
	 *
	 */
	public Providers createProviders() {
		return new Providers();
	}

	/**
	 * Create an instance of {@link Facility }
	 *
	 */
	public Facility createFacility() {
		return new Facility();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link Appointment }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "https://staff.mobilehealth.va.gov/vamf/video-visits/1.0", name = "appointment")
	public JAXBElement<Appointment> createAppointment(Appointment value) {
		// The null scope marks the element as global rather than local to another type.
		return new JAXBElement<Appointment>(_Appointment_QNAME, Appointment.class, null, value);
	}

}
